/*
 * Closes the screen on confirmation: onOkClick calls finish on owner.this$1.this$0, reached two
 * levels up from the owner passed to the constructor.
 */
package app.taxi.tracking.listeners;

import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity$15$1;
import com.ixromex.multiserviceoperator.common.OnOkListener;

public final class TaxiFinishOkListener15Inner implements OnOkListener {
    public final TaxiTrackingActivity$15$1 owner;
    @Override
    public final void onOkClick() {
        owner.this$1.this$0.finish();
    }

    public TaxiFinishOkListener15Inner(TaxiTrackingActivity$15$1 owner) {
        this.owner = owner;
    }
}
