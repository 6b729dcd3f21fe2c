/*
 * Click handler that forwards each click into toggleDrawerState on the drive-mode tracking
 * activity; the clicked view is ignored.
 */
package app.taxi.tracking.listeners;

import android.view.View;

import com.ixromex.multiserviceoperator.activity.tracking.DriveModeTrackingActivity;

public final class DriveModeDrawerClickListener implements View.OnClickListener {
    public final DriveModeTrackingActivity owner;

    public DriveModeDrawerClickListener(DriveModeTrackingActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        owner.toggleDrawerState();
    }
}
