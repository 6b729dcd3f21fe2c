/*
 * When OK is tapped, onOkClick walks owner.this$1.this$0 and calls finish on it; the owner passed
 * to the constructor must not be null.
 */
package app.taxi.tracking.listeners;

import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity$17$1;
import com.ixromex.multiserviceoperator.common.OnOkListener;

public final class TaxiFinishOkListener17InnerB implements OnOkListener {
    public final TaxiTrackingActivity$17$1 owner;
    @Override
    public final void onOkClick() {
        owner.this$1.this$0.finish();
    }

    public TaxiFinishOkListener17InnerB(TaxiTrackingActivity$17$1 owner) {
        this.owner = owner;
    }
}
