package com.ixromex.multiserviceoperator.customviews.mapview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Plain stand-in for the map renderer, which is not rebuilt here: an empty frame where the map
 * would be drawn.
 */
public class MultiMapView extends FrameLayout {
    public MultiMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
