/*
 * OK callback that finishes the taxi tracking activity reached through owner.this$0, so clicking
 * OK leaves the tracking screen.
 */
package app.taxi.tracking.listeners;

import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity$13;
import com.ixromex.multiserviceoperator.common.OnOkListener;

public final class TaxiRideInfoFinishListener implements OnOkListener {
    public final TaxiTrackingActivity$13 owner;

    public TaxiRideInfoFinishListener(TaxiTrackingActivity$13 owner) {
        this.owner = owner;
    }

    @Override
    public final void onOkClick() {
        owner.this$0.finish();
    }
}
