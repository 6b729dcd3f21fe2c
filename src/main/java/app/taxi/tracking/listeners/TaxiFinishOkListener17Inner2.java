/*
 * When OK is tapped, onOkClick walks owner.this$1.this$0 and calls finish on it; the owner given
 * to the constructor must be non-null.
 */
package app.taxi.tracking.listeners;

import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity$17$2;
import com.ixromex.multiserviceoperator.common.OnOkListener;

public final class TaxiFinishOkListener17Inner2 implements OnOkListener {
    public final TaxiTrackingActivity$17$2 owner;
    @Override
    public final void onOkClick() {
        owner.this$1.this$0.finish();
    }

    public TaxiFinishOkListener17Inner2(TaxiTrackingActivity$17$2 owner) {
        this.owner = owner;
    }
}
