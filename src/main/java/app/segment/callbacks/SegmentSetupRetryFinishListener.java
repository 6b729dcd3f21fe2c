/*
 * No-internet callback whose retry repeats no request: pressing retry finishes the activity
 * reached through owner.this$0 instead, leaving the setup screen.
 */
package app.segment.callbacks;

import com.ixromex.multiserviceoperator.activity.segmentsetup.SegmentSetupActivity$3;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

public final class SegmentSetupRetryFinishListener implements NoInternetbottomDialog.OnNoInternetConnectionListener {
    public final SegmentSetupActivity$3 owner;

    public SegmentSetupRetryFinishListener(SegmentSetupActivity$3 owner) {
        this.owner = owner;
    }

    @Override
    public final void onRetry() {
        owner.this$0.finish();
    }
}
