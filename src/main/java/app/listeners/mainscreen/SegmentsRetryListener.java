/*
 * Answers the no-internet dialog's retry by calling fetchSegments on owner.this$0. It passes the
 * segmentId captured at construction, so the retry repeats the same segment request.
 */
package app.listeners.mainscreen;

import com.ixromex.multiserviceoperator.activity.mainactivity.MainActivity$13;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

public final class SegmentsRetryListener implements NoInternetbottomDialog.OnNoInternetConnectionListener {
     public final MainActivity$13 owner;
     public final String segmentId;

    public SegmentsRetryListener(MainActivity$13 owner, String segmentId) {
        this.owner = owner;
        this.segmentId = segmentId;
    }

    @Override
    public void onRetry() {
        owner.this$0.fetchSegments(segmentId);
    }
}
