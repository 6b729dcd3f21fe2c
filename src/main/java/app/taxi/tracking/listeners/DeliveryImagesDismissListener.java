/*
 * When the delivery package info dialog is dismissed, the image list it hands back is stored in
 * the tracking activity's images_uploaded_by_driver field.
 */
package app.taxi.tracking.listeners;

import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity;
import com.ixromex.multiserviceoperator.dialogs.DeliveryPackageInfoDialog;

import java.util.List;

public final class DeliveryImagesDismissListener implements DeliveryPackageInfoDialog.onDismissListener {
    public final TaxiTrackingActivity owner;

    public DeliveryImagesDismissListener(TaxiTrackingActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss(List images) {
        // Assigns the reference as given, replacing any earlier list; a null list is stored as
        // null.
        owner.images_uploaded_by_driver = images;
    }
}
