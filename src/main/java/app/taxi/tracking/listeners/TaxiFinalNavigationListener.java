/*
 * On OK, opens TaxiFinalActivity with the stored script as its SCRIPT extra, then finishes the
 * tracking activity.
 */
package app.taxi.tracking.listeners;

import android.content.Intent;

import com.ixromex.multiserviceoperator.activity.finalscreen.TaxiFinalActivity;
import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity;
import com.ixromex.multiserviceoperator.dialogs.AlertBottonDialog;

public final class TaxiFinalNavigationListener implements AlertBottonDialog.OnAlertDialogDismissListener {
    public final TaxiTrackingActivity owner;
    public final String script;

    public TaxiFinalNavigationListener(TaxiTrackingActivity owner, String script) {
        this.owner = owner;
        this.script = script;
    }

    @Override
    public final void onOkClick() {
        // Concatenating with "" always yields a String, so a null script arrives as the text
        // "null" rather than a missing extra.
        owner.startActivity(new Intent(owner, TaxiFinalActivity.class).putExtra("SCRIPT", "" + script));
        // Runs after startActivity, so the final screen is launched before tracking closes and
        // back does not return to tracking.
        owner.finish();
    }
}
