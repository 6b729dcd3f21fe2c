/*
 * Alert-dismiss callback whose OK click does nothing; one shared stateless INSTANCE covers every
 * use.
 */
package app.taxi.tracking.listeners;

import com.ixromex.multiserviceoperator.dialogs.AlertBottonDialog;

public final class TaxiDismissNoOpListener implements AlertBottonDialog.OnAlertDialogDismissListener {
    public static final TaxiDismissNoOpListener INSTANCE = new TaxiDismissNoOpListener();

    @Override
    public final void onOkClick() {
    }
}
