/*
 * No-internet retry handler for drive-mode tracking that calls fetchCancelReasons again on the
 * activity reached through owner.this$0 each time retry is pressed.
 */
package app.taxi.tracking.listeners;

import com.ixromex.multiserviceoperator.activity.tracking.DriveModeTrackingActivity$10;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

public final class DriveModeCancelReasonsRetryListener implements NoInternetbottomDialog.OnNoInternetConnectionListener {
    public final DriveModeTrackingActivity$10 owner;

    public DriveModeCancelReasonsRetryListener(DriveModeTrackingActivity$10 owner) {
        this.owner = owner;
    }

    @Override
    public final void onRetry() {
        owner.this$0.fetchCancelReasons();
    }
}
