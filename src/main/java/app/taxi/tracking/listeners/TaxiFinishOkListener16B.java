/*
 * When OK is tapped, onOkClick calls finish on owner.this$0; the owner set in the constructor must
 * be non-null by then.
 */
package app.taxi.tracking.listeners;

import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity$16;
import com.ixromex.multiserviceoperator.common.OnOkListener;

public final class TaxiFinishOkListener16B implements OnOkListener {
    public final TaxiTrackingActivity$16 owner;
    @Override
    public final void onOkClick() {
        owner.this$0.finish();
    }

    public TaxiFinishOkListener16B(TaxiTrackingActivity$16 owner) {
        this.owner = owner;
    }
}
