/*
 * When OK is tapped, onOkClick calls reset on owner.this$0.apporioTaxiSlidingButton; both owner
 * and that button field must be non-null at that moment.
 */
package app.taxi.tracking.listeners;

import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity$25;
import com.ixromex.multiserviceoperator.common.OnOkListener;

public final class TaxiSlideOkListener25 implements OnOkListener {
    public final TaxiTrackingActivity$25 owner;
    @Override
    public final void onOkClick() {
        owner.this$0.apporioTaxiSlidingButton.reset();
    }

    public TaxiSlideOkListener25(TaxiTrackingActivity$25 owner) {
        this.owner = owner;
    }
}
