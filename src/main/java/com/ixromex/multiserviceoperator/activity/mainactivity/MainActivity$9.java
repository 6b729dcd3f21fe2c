package com.ixromex.multiserviceoperator.activity.mainactivity;

/**
 * Holder for SliderDataReloadListener, which repeats SliderDataRetryListener's retry of fetchSliderData.
 */
public class MainActivity$9 {
    public final MainActivity this$0;

    public MainActivity$9(MainActivity this$0) {
        this.this$0 = this$0;
    }
}
