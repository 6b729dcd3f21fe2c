/*
 * Implements the AlertBottonDialog dismiss callback on OK: it finishes owner.this$0 and then calls
 * openMainScreenIfClosed on that same object. The owner is a TaxiFinalActivity$3 supplied once at
 * construction.
 */
package app.listeners.finalscreen;

import com.ixromex.multiserviceoperator.activity.finalscreen.TaxiFinalActivity$3;
import com.ixromex.multiserviceoperator.dialogs.AlertBottonDialog;

public final class TaxiFinalDismissListener implements AlertBottonDialog.OnAlertDialogDismissListener {
     public final TaxiFinalActivity$3 owner;

    public TaxiFinalDismissListener(TaxiFinalActivity$3 owner) {
        this.owner = owner;
    }

    @Override
    public void onOkClick() {
        // finish() only marks the activity for closing and returns, so the next line still runs on
        // the same instance.
        owner.this$0.finish();
        owner.this$0.openMainScreenIfClosed();
    }
}
