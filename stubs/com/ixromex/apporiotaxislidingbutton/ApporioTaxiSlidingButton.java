// Stand-in for the maker's sliding button (not served): a SeekBar that the driver slides to the
// end to confirm; a slide that stops short springs back, and reset() puts it back at the start.
package com.ixromex.apporiotaxislidingbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class ApporioTaxiSlidingButton extends SeekBar {

    public interface OnSlideCompleteListener {
        void onSlideComplete();
    }

    private OnSlideCompleteListener listener;

    public ApporioTaxiSlidingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(100);
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (getProgress() < getMax()) {
                    reset();
                } else if (listener != null) {
                    setEnabled(false);
                    listener.onSlideComplete();
                }
            }
        });
    }

    public void setOnSlideCompleteListener(OnSlideCompleteListener listener) {
        this.listener = listener;
    }

    public void reset() {
        setProgress(0);
        setEnabled(true);
    }
}
