/*
 * On OK in an AlertBottonDialog, opens the system screen for managing the overlay permission of
 * this app. It starts that screen for a result from the MainActivity given to the constructor.
 */
package app.listeners.mainscreen;

import android.content.Intent;
import android.net.Uri;

import com.ixromex.multiserviceoperator.activity.mainactivity.MainActivity;
import com.ixromex.multiserviceoperator.dialogs.AlertBottonDialog;

public final class OverlayPermissionListener implements AlertBottonDialog.OnAlertDialogDismissListener {
     public final MainActivity activity;

    public OverlayPermissionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOkClick() {
        // The "package:" URI built from getPackageName targets this app's own entry; the result
        // returns to the activity with request code 181.
        activity.startActivityForResult(new Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.getPackageName())), 181);

    }
}
