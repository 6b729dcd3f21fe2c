/*
 * Binds the views of an AllotmentActivity's layout to that activity's fields and later clears
 * them. The constructor looks up each view by resource ID under a source view, casts it to the
 * field's type and stores it directly on the target. unbind drops the target reference and nulls
 * every field the constructor set. Build the binding only after the activity's layout is in place,
 * and call unbind at most once, because a second call throws.
 */
package com.ixromex.multiserviceoperator.activity.allotment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixromex.apporiotaxislidingbutton.ApporioTaxiSlidingButton;
import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.customviews.mapview.MultiMapView;

import butterknife.internal.Utils;

/**
 * Keeps the activity so that unbind can reach the same fields the constructor filled, and
 * implements Unbinder so callers can release the views through that interface alone.
 */
public class AllotmentActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind runs, which is how a repeated unbind is detected.
   */
  private AllotmentActivity target;

  /**
   * Searches the window's whole decor view, so every ID below must exist somewhere in the
   * activity's view tree, and setContentView must already have run or the required lookups fail.
   */
  public AllotmentActivity_ViewBinding(AllotmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each line finds a required view by ID and then casts it; the quoted field description goes
   * into the exception ButterKnife throws when the ID is absent or the view has another type. The
   * lookups are independent of each other, so their order does not change the result.
   */
  public AllotmentActivity_ViewBinding(AllotmentActivity target, View source) {
    this.target = target;

    target.rootView = Utils.castView(Utils.findRequiredView(source, R.id.root_view, "field 'rootView'"), R.id.root_view, "field 'rootView'", LinearLayout.class);
    target.segmentName = Utils.castView(Utils.findRequiredView(source, R.id.segment_name, "field 'segmentName'"), R.id.segment_name, "field 'segmentName'", TextView.class);
    target.orderPrice = Utils.castView(Utils.findRequiredView(source, R.id.order_price, "field 'orderPrice'"), R.id.order_price, "field 'orderPrice'", TextView.class);
    target.orderDescription = Utils.castView(Utils.findRequiredView(source, R.id.order_description, "field 'orderDescription'"), R.id.order_description, "field 'orderDescription'", TextView.class);
    target.paymentType = Utils.castView(Utils.findRequiredView(source, R.id.payment_type, "field 'paymentType'"), R.id.payment_type, "field 'paymentType'", TextView.class);
    target.pickUpHeading = Utils.castView(Utils.findRequiredView(source, R.id.pick_up_heading, "field 'pickUpHeading'"), R.id.pick_up_heading, "field 'pickUpHeading'", TextView.class);
    target.pickUpAddress = Utils.castView(Utils.findRequiredView(source, R.id.pick_up_address, "field 'pickUpAddress'"), R.id.pick_up_address, "field 'pickUpAddress'", TextView.class);
    target.dropOffHeading = Utils.castView(Utils.findRequiredView(source, R.id.drop_off_heading, "field 'dropOffHeading'"), R.id.drop_off_heading, "field 'dropOffHeading'", TextView.class);
    target.timeSlot = Utils.castView(Utils.findRequiredView(source, R.id.time_slot, "field 'timeSlot'"), R.id.time_slot, "field 'timeSlot'", TextView.class);
    target.ll_drop_detaild = Utils.castView(Utils.findRequiredView(source, R.id.ll_drop_detaild, "field 'll_drop_detaild'"), R.id.ll_drop_detaild, "field 'll_drop_detaild'", LinearLayout.class);
    // The field name and the resource ID differ here: lltimeslot is filled from ll_timeslot, so
    // renaming either one means updating this line and the matching null in unbind.
    target.lltimeslot = Utils.castView(Utils.findRequiredView(source, R.id.ll_timeslot, "field 'lltimeslot'"), R.id.ll_timeslot, "field 'lltimeslot'", LinearLayout.class);
    target.image_pick = Utils.castView(Utils.findRequiredView(source, R.id.image_pick, "field 'image_pick'"), R.id.image_pick, "field 'image_pick'", ImageView.class);
    target.ride_later_date = Utils.castView(Utils.findRequiredView(source, R.id.ride_later_date, "field 'ride_later_date'"), R.id.ride_later_date, "field 'ride_later_date'", TextView.class);
    target.ride_later_time = Utils.castView(Utils.findRequiredView(source, R.id.ride_later_time, "field 'ride_later_time'"), R.id.ride_later_time, "field 'ride_later_time'", TextView.class);
    target.dropOffAddress = Utils.castView(Utils.findRequiredView(source, R.id.drop_off_address, "field 'dropOffAddress'"), R.id.drop_off_address, "field 'dropOffAddress'", TextView.class);
    target.countdownText = Utils.castView(Utils.findRequiredView(source, R.id.countdown_text, "field 'countdownText'"), R.id.countdown_text, "field 'countdownText'", TextView.class);
    // The layout must declare this view as the sliding button class, or a subclass of it, or the
    // cast fails at bind time.
    target.acceptButton = Utils.castView(Utils.findRequiredView(source, R.id.accept_button, "field 'acceptButton'"), R.id.accept_button, "field 'acceptButton'", ApporioTaxiSlidingButton.class);
    target.multiMapView = Utils.castView(Utils.findRequiredView(source, R.id.multiMapView, "field 'multiMapView'"), R.id.multiMapView, "field 'multiMapView'", MultiMapView.class);
    target.distance_pick_up_address = Utils.castView(Utils.findRequiredView(source, R.id.distance_pick_up_address, "field 'distance_pick_up_address'"), R.id.distance_pick_up_address, "field 'distance_pick_up_address'", TextView.class);
    target.distance_pick_up_time = Utils.castView(Utils.findRequiredView(source, R.id.distance_pick_up_time, "field 'distance_pick_up_time'"), R.id.distance_pick_up_time, "field 'distance_pick_up_time'", TextView.class);
    target.services_type = Utils.castView(Utils.findRequiredView(source, R.id.services_type, "field 'services_type'"), R.id.services_type, "field 'services_type'", TextView.class);
    target.layout_ride_later = Utils.castView(Utils.findRequiredView(source, R.id.layout_ride_later, "field 'layout_ride_later'"), R.id.layout_ride_later, "field 'layout_ride_later'", LinearLayout.class);
    target.additional_stops_icon = Utils.castView(Utils.findRequiredView(source, R.id.additional_stops_icon, "field 'additional_stops_icon'"), R.id.additional_stops_icon, "field 'additional_stops_icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    AllotmentActivity target = this.target;
    // A second call finds the target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched, so this binding holds no reference to the activity
    // after it returns.
    this.target = null;

    // Nulls exactly the fields the constructor set, so the activity no longer holds these views;
    // any of these fields read after this point is null.
    target.rootView = null;
    target.segmentName = null;
    target.orderPrice = null;
    target.orderDescription = null;
    target.paymentType = null;
    target.pickUpHeading = null;
    target.pickUpAddress = null;
    target.dropOffHeading = null;
    target.timeSlot = null;
    target.ll_drop_detaild = null;
    target.lltimeslot = null;
    target.image_pick = null;
    target.ride_later_date = null;
    target.ride_later_time = null;
    target.dropOffAddress = null;
    target.countdownText = null;
    target.acceptButton = null;
    target.multiMapView = null;
    target.distance_pick_up_address = null;
    target.distance_pick_up_time = null;
    target.services_type = null;
    target.layout_ride_later = null;
    target.additional_stops_icon = null;
  }
}
