/*
 * Answers the no-internet dialog's retry by calling fetchSliderData again on owner.this$0, where
 * owner is the MainActivity$9 passed to the constructor.
 */
package app.listeners.mainscreen;

import com.ixromex.multiserviceoperator.activity.mainactivity.MainActivity$9;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

public final class SliderDataReloadListener implements NoInternetbottomDialog.OnNoInternetConnectionListener {
     public final MainActivity$9 owner;

    public SliderDataReloadListener(MainActivity$9 owner) {
        this.owner = owner;
    }

    @Override
    public void onRetry() {
        owner.this$0.fetchSliderData();
    }
}
