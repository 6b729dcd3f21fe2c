/*
 * No-internet retry handler that repeats fetchSegments on the activity reached through
 * owner.this$0, passing the segmentId captured when the listener was built.
 */
package app.segment.callbacks;

import com.ixromex.multiserviceoperator.activity.segmentsetup.SegmentSetupActivity$8;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

public final class SegmentFetchRetryListener implements NoInternetbottomDialog.OnNoInternetConnectionListener {
    public final SegmentSetupActivity$8 owner;
    /**
     * Fixed at construction, so every retry requests the same id, including null if null was
     * passed in.
     */
    public final String segmentId;

    public SegmentFetchRetryListener(SegmentSetupActivity$8 owner, String segmentId) {
        this.owner = owner;
        this.segmentId = segmentId;
    }

    @Override
    public final void onRetry() {
        owner.this$0.fetchSegments(segmentId);
    }
}
