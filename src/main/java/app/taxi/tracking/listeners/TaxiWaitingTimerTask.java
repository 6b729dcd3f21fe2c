package app.taxi.tracking.listeners;

import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity;

public final class TaxiWaitingTimerTask implements Runnable {
    public final TaxiTrackingActivity owner;

    public TaxiWaitingTimerTask(TaxiTrackingActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        TaxiTrackingActivity taxiTrackingActivity = owner;
        // A nonzero stored count replaces the in-memory one on every tick. A stored zero lets the
        // in-memory count continue.
        if (taxiTrackingActivity.getSessionmanager().getWaitingSeconds() != 0) {
            taxiTrackingActivity.seconds = taxiTrackingActivity.getSessionmanager().getWaitingSeconds();
        }
        taxiTrackingActivity.seconds = taxiTrackingActivity.seconds + 1;
        // Worked example: a stored 125 becomes 126, which gives minutes 2 and remainder 6. The
        // text is "Time : 2:6", with no zero padding.
        int seconds = taxiTrackingActivity.seconds / 60;
        int remainingSeconds = taxiTrackingActivity.seconds % 60;
        taxiTrackingActivity.waiting_speed.setText("Time : " + (seconds % 60) + ":" + remainingSeconds);
        // Saved after the increment, so the next tick reads back the updated total.
        taxiTrackingActivity.getSessionmanager().setWaitingSeconds(taxiTrackingActivity.seconds);
        try {
            // Schedules the next tick after 1000 ms. If posting throws, the error is dropped and
            // no further tick is scheduled.
            taxiTrackingActivity.speedthreadHandler.postDelayed(taxiTrackingActivity.speedthread, 1000L);
        } catch (Exception unused) {
        }
    }
}
