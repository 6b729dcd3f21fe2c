/*
 * OK callback that finishes the activity reached through owner.this$0, closing the segment setup
 * screen as soon as OK is clicked.
 */
package app.segment.callbacks;

import com.ixromex.multiserviceoperator.activity.segmentsetup.SegmentSetupActivity$8;
import com.ixromex.multiserviceoperator.common.OnOkListener;

public final class SegmentSetupFinishListener implements OnOkListener {
    public final SegmentSetupActivity$8 owner;

    public SegmentSetupFinishListener(SegmentSetupActivity$8 owner) {
        this.owner = owner;
    }

    @Override
    public final void onOkClick() {
        owner.this$0.finish();
    }
}
