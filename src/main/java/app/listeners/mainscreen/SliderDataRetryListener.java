/*
 * Answers the no-internet dialog's retry by calling fetchSliderData again on owner.this$0, where
 * owner is the MainActivity$8 given at construction.
 */
package app.listeners.mainscreen;

import com.ixromex.multiserviceoperator.activity.mainactivity.MainActivity$8;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

public final class SliderDataRetryListener implements NoInternetbottomDialog.OnNoInternetConnectionListener {
     public final MainActivity$8 owner;

    public SliderDataRetryListener(MainActivity$8 owner) {
        this.owner = owner;
    }

    @Override
    public void onRetry() {
        owner.this$0.fetchSliderData();
    }
}
