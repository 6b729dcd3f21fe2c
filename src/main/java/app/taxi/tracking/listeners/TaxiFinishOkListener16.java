/*
 * Closes the screen on confirmation: onOkClick calls finish on owner.this$0, so the owner passed
 * to the constructor must not be null.
 */
package app.taxi.tracking.listeners;

import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity$16;
import com.ixromex.multiserviceoperator.common.OnOkListener;

public final class TaxiFinishOkListener16 implements OnOkListener {
    public final TaxiTrackingActivity$16 owner;
    @Override
    public final void onOkClick() {
        owner.this$0.finish();
    }

    public TaxiFinishOkListener16(TaxiTrackingActivity$16 owner) {
        this.owner = owner;
    }
}
