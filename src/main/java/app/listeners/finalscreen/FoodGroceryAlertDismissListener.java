/*
 * Provides an AlertBottonDialog dismiss listener whose onOkClick has no effect; it holds no state,
 * so callers can reuse the single static INSTANCE instead of creating new ones.
 */
package app.listeners.finalscreen;

import com.ixromex.multiserviceoperator.dialogs.AlertBottonDialog;

public final class FoodGroceryAlertDismissListener implements AlertBottonDialog.OnAlertDialogDismissListener {
    public static final FoodGroceryAlertDismissListener INSTANCE = new FoodGroceryAlertDismissListener();

    @Override
    public void onOkClick() {
        // do nothing
    }
}
