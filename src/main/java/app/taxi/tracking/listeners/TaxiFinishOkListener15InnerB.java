/*
 * When OK is tapped, onOkClick walks owner.this$1.this$0 and calls finish on it; the owner given
 * to the constructor must be non-null.
 */
package app.taxi.tracking.listeners;

import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity$15$1;
import com.ixromex.multiserviceoperator.common.OnOkListener;

public final class TaxiFinishOkListener15InnerB implements OnOkListener {
    public final TaxiTrackingActivity$15$1 owner;
    @Override
    public final void onOkClick() {
        owner.this$1.this$0.finish();
    }

    public TaxiFinishOkListener15InnerB(TaxiTrackingActivity$15$1 owner) {
        this.owner = owner;
    }
}
