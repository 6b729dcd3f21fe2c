/*
 * Alert-dismiss callback whose OK click does nothing; the single stateless INSTANCE is reused
 * wherever no action should follow.
 */
package app.taxi.tracking.listeners;

import com.ixromex.multiserviceoperator.dialogs.AlertBottonDialog;

public final class DriveModeDismissNoOpListener implements AlertBottonDialog.OnAlertDialogDismissListener {
    public static final DriveModeDismissNoOpListener INSTANCE = new DriveModeDismissNoOpListener();

    @Override
    public final void onOkClick() {
    }
}
