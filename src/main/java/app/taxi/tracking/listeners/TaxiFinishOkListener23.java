/*
 * Closes the screen on confirmation: onOkClick calls finish on owner.this$0, so the owner passed
 * to the constructor must be non-null.
 */
package app.taxi.tracking.listeners;

import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity$23;
import com.ixromex.multiserviceoperator.common.OnOkListener;

public final class TaxiFinishOkListener23 implements OnOkListener {
    public final TaxiTrackingActivity$23 owner;
    @Override
    public final void onOkClick() {
        owner.this$0.finish();
    }

    public TaxiFinishOkListener23(TaxiTrackingActivity$23 owner) {
        this.owner = owner;
    }
}
