/*
 * Continue-setup dialog callback that finishes the activity reached through owner.this$0 when the
 * dialog reports option index 0.
 */
package app.segment.callbacks;

import com.ixromex.multiserviceoperator.activity.segmentsetup.SegmentSetupActivity$3;
import com.ixromex.multiserviceoperator.dialogs.ContinueSetupDialog;

import java.util.Objects;

public final class SegmentSetupContinueListenerAlt implements ContinueSetupDialog.OnContinueSetupListener {
    public final SegmentSetupActivity$3 owner;

    public SegmentSetupContinueListenerAlt(SegmentSetupActivity$3 owner) {
        this.owner = owner;
    }

    @Override
    public final void onOkClick(int index) {
        Objects.requireNonNull(owner);
        // Index 0 is the only value acted on; every other index falls through and the setup
        // activity stays open.
        if (index == 0) {
            owner.this$0.finish();
        }
    }
}
