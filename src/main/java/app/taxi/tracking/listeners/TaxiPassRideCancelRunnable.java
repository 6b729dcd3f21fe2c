/*
 * Runnable that calls PassRideCancel on the activity reached through owner.this$0; any Exception
 * from that call is caught and dropped.
 */
package app.taxi.tracking.listeners;

import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity$21;

import java.util.Objects;

public final class TaxiPassRideCancelRunnable implements Runnable {
    public final TaxiTrackingActivity$21 owner;

    public TaxiPassRideCancelRunnable(TaxiTrackingActivity$21 owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Outside the try, so a null owner still throws NullPointerException.
        Objects.requireNonNull(owner);
        try {
            owner.this$0.PassRideCancel();
        } catch (Exception e) {
        }
    }
}
