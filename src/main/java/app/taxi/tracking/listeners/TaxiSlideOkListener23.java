/*
 * Resets the sliding button when OK is tapped: onOkClick calls reset on
 * owner.this$0.apporioTaxiSlidingButton, so that field must be set before the user confirms.
 */
package app.taxi.tracking.listeners;

import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity$23;
import com.ixromex.multiserviceoperator.common.OnOkListener;

public final class TaxiSlideOkListener23 implements OnOkListener {
    public final TaxiTrackingActivity$23 owner;
    @Override
    public final void onOkClick() {
        owner.this$0.apporioTaxiSlidingButton.reset();
    }

    public TaxiSlideOkListener23(TaxiTrackingActivity$23 owner) {
        this.owner = owner;
    }
}
