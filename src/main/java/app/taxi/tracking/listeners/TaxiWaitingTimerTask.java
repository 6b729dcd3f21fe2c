/*
 * Adds one second to the waiting counter, shows it as minutes and seconds in waiting_speed, saves
 * it to the session, then posts speedthread one second later.
 */
package app.taxi.tracking.listeners;

import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity;

public final class TaxiWaitingTimerTask implements Runnable {
    public final TaxiTrackingActivity owner;

    public TaxiWaitingTimerTask(TaxiTrackingActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // A nonzero saved value overrides owner.seconds, so counting resumes from the session;
        // zero keeps the in-memory count.
        if (owner.getSessionmanager().getWaitingSeconds() != 0) {
            owner.seconds = owner.getSessionmanager().getWaitingSeconds();
        }
        owner.seconds = owner.seconds + 1;
        int minutes = owner.seconds / 60;
        int remainingSeconds = owner.seconds % 60;
        // Example: 3725 becomes 3726, giving 62 minutes and remainder 6, shown as "Time : 2:6"
        // because of minutes % 60.
        owner.waiting_speed.setText("Time : " + (minutes % 60) + ":" + remainingSeconds);
        owner.getSessionmanager().setWaitingSeconds(owner.seconds);
        try {
            // Any Exception from posting is caught and dropped.
            owner.speedthreadHandler.postDelayed(owner.speedthread, 1000L);
        } catch (Exception e) {
        }
    }
}
