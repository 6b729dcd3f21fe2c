/*
 * Answers the no-internet dialog's retry by calling fetchSegmentConfiguration again on
 * owner.this$0, where owner is the MainActivity$7 fixed at construction.
 */
package app.listeners.mainscreen;

import com.ixromex.multiserviceoperator.activity.mainactivity.MainActivity$7;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

public final class SegmentConfigRetryListener implements NoInternetbottomDialog.OnNoInternetConnectionListener {
     public final MainActivity$7 owner;

    public SegmentConfigRetryListener(MainActivity$7 owner) {
        this.owner = owner;
    }

    @Override
    public void onRetry() {
        owner.this$0.fetchSegmentConfiguration();
    }
}
