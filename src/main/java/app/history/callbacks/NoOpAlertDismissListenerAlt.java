/*
 * Alert-dismiss callback with an empty OK handler, exposed as one shared stateless INSTANCE for
 * any caller that needs no follow-up.
 */
package app.history.callbacks;

import com.ixromex.multiserviceoperator.dialogs.AlertBottonDialog;

public final class NoOpAlertDismissListenerAlt implements AlertBottonDialog.OnAlertDialogDismissListener {
    public static final NoOpAlertDismissListenerAlt INSTANCE = new NoOpAlertDismissListenerAlt();

    @Override
    public final void onOkClick() {
    }
}
