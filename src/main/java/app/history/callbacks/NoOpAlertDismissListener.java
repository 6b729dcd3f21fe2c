/*
 * Alert-dismiss callback that ignores the OK click; the single stateless INSTANCE is shared
 * wherever no follow-up action is wanted.
 */
package app.history.callbacks;

import com.ixromex.multiserviceoperator.dialogs.AlertBottonDialog;

public final class NoOpAlertDismissListener implements AlertBottonDialog.OnAlertDialogDismissListener {
    public static final NoOpAlertDismissListener INSTANCE = new NoOpAlertDismissListener();

    @Override
    public final void onOkClick() {
    }
}
