/*
 * Button that flips a boolean on each click, relabels itself with the new state and passes "ON" or
 * "OFF" to an optional listener.
 */
package com.ixromex.multiserviceoperator.customviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Turns the driver's go-to-home mode on and off, telling the listener each new state.
 */
public class GoToHomeButton extends AppCompatButton {
    public interface OnGoToHomeButtonListeners {
        void onButtonStateChange(String state);
    }

    private OnGoToHomeButtonListeners listener;
    /**
     * Starts false, matching the "Home: OFF" label set in the constructor.
     */
    private boolean on;

    public GoToHomeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("Home: OFF");
        setOnClickListener(v -> {
            on = !on;
            String state = on ? "ON" : "OFF";
            setText("Home: " + state);
            // The label changes even with no listener; the field stays null until
            // setOnGoToHomeButtonListeners is called.
            if (listener != null) listener.onButtonStateChange(state);
        });
    }

    /**
     * Replaces any earlier listener; passing null stops the notifications.
     */
    public void setOnGoToHomeButtonListeners(OnGoToHomeButtonListeners listener) {
        this.listener = listener;
    }
}
