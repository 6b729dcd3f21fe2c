/*
 * Builds a filled rounded-rectangle drawable from a colour string.
 */
package com.ixromex.multiserviceoperator.utils;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

public class StatusUtil {
    public static GradientDrawable getRoundCornerBackground(String colour) {
        GradientDrawable drawable = new GradientDrawable();
        // Color.parseColor throws IllegalArgumentException for an unparseable string; "#RRGGBB"
        // and "#AARRGGBB" forms work.
        drawable.setColor(Color.parseColor(colour));
        drawable.setCornerRadius(24f);
        return drawable;
    }
}
