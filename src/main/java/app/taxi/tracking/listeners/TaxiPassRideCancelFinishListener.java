/*
 * OK callback that finishes the taxi tracking activity reached through owner.this$0, closing the
 * tracking screen when OK is clicked.
 */
package app.taxi.tracking.listeners;

import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity$21;
import com.ixromex.multiserviceoperator.common.OnOkListener;

public final class TaxiPassRideCancelFinishListener implements OnOkListener {
    public final TaxiTrackingActivity$21 owner;

    public TaxiPassRideCancelFinishListener(TaxiTrackingActivity$21 owner) {
        this.owner = owner;
    }

    @Override
    public final void onOkClick() {
        owner.this$0.finish();
    }
}
