/*
 * Connects the fields of a BiddingOrderAcceptRejectActivity to views looked up by id, and later
 * releases them. The one-argument constructor searches the activity's decor view, so it must run
 * after the content view is set; the two-argument form searches any view it is given. Each lookup
 * uses Utils.findRequiredViewAsType, which fails with the quoted field name when the id is absent
 * or the view has a different class. unbind drops the target and sets every bound field back to
 * null, and a second call throws.
 */
package com.ixromex.multiserviceoperator.activity.allotment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixromex.multiserviceoperator.R;

/**
 * Keeps only the target reference; a caller holds this object as the Unbinder and uses it to
 * release the views.
 */
public class BiddingOrderAcceptRejectActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value here means the bindings are cleared.
   */
  private BiddingOrderAcceptRejectActivity target;

  public BiddingOrderAcceptRejectActivity_ViewBinding(BiddingOrderAcceptRejectActivity target) {
    // The decor view is the window's top view, so every view of the content layout can be reached
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  public BiddingOrderAcceptRejectActivity_ViewBinding(BiddingOrderAcceptRejectActivity target, View source) {
    // Stored first, so unbind can find the activity even if a later lookup throws.
    this.target = target;

    // Lookups run in order, and the first missing id throws and stops the constructor, so fields
    // before it are bound and those after it stay null.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
    // orderIdText is the one field bound to an id of another name, R.id.taskText; every other
    // field here shares its id's name.
    target.orderIdText = Utils.findRequiredViewAsType(source, R.id.taskText, "field 'orderIdText'", TextView.class);
    // The expected class can come from a library: RoundedImageView here, and SpinKitView for
    // spinner and spinner2.
    target.userImage = Utils.findRequiredViewAsType(source, R.id.userImage, "field 'userImage'", RoundedImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.userPhone, "field 'userPhone'", TextView.class);
    target.callTextBtn = Utils.findRequiredViewAsType(source, R.id.callTextBtn, "field 'callTextBtn'", TextView.class);
    target.chatTextBtn = Utils.findRequiredViewAsType(source, R.id.chatTextBtn, "field 'chatTextBtn'", TextView.class);
    target.navifgateTextBtn = Utils.findRequiredViewAsType(source, R.id.navifgateTextBtn, "field 'navifgateTextBtn'", TextView.class);
    target.timingText = Utils.findRequiredViewAsType(source, R.id.timingText, "field 'timingText'", TextView.class);
    target.addressText = Utils.findRequiredViewAsType(source, R.id.addressText, "field 'addressText'", TextView.class);
    target.servicesText = Utils.findRequiredViewAsType(source, R.id.servicesText, "field 'servicesText'", TextView.class);
    target.desctext = Utils.findRequiredViewAsType(source, R.id.desctext, "field 'desctext'", TextView.class);
    target.statusText = Utils.findRequiredViewAsType(source, R.id.statusText, "field 'statusText'", TextView.class);
    target.expiryText = Utils.findRequiredViewAsType(source, R.id.expiryText, "field 'expiryText'", TextView.class);
    target.ride_line = Utils.findRequiredViewAsType(source, R.id.ride_line, "field 'ride_line'", TextView.class);
    target.additionalHeading = Utils.findRequiredViewAsType(source, R.id.additionalHeading, "field 'additionalHeading'", TextView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LinearLayout.class);
    target.loadingLayoutloading = Utils.findRequiredViewAsType(source, R.id.loadingLayoutloading, "field 'loadingLayoutloading'", LinearLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
    target.work_photts = Utils.findRequiredViewAsType(source, R.id.work_photts, "field 'work_photts'", LinearLayout.class);
    // Typed as plain View, so any widget with this id passes the type check; the same holds for
    // customerdetailsView, customer_offer_view and image_view.
    target.viewAdditional = Utils.findRequiredViewAsType(source, R.id.viewAdditional, "field 'viewAdditional'", View.class);
    target.additionalText = Utils.findRequiredViewAsType(source, R.id.additionalText, "field 'additionalText'", TextView.class);
    target.additional_charges_text = Utils.findRequiredViewAsType(source, R.id.additional_charges_text, "field 'additional_charges_text'", TextView.class);
    target.payment_itemContainer = Utils.findRequiredViewAsType(source, R.id.payment_itemContainer, "field 'payment_itemContainer'", LinearLayout.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", SpinKitView.class);
    target.spinner2 = Utils.findRequiredViewAsType(source, R.id.spinner2, "field 'spinner2'", SpinKitView.class);
    target.customerdetailslayout = Utils.findRequiredViewAsType(source, R.id.customerdetailslayout, "field 'customerdetailslayout'", LinearLayout.class);
    target.customerdetailsView = Utils.findRequiredViewAsType(source, R.id.customerdetailsView, "field 'customerdetailsView'", View.class);
    target.oaymentdetails = Utils.findRequiredViewAsType(source, R.id.oaymentdetails, "field 'oaymentdetails'", TextView.class);
    target.bidding_module = Utils.findRequiredViewAsType(source, R.id.bidding_module, "field 'bidding_module'", LinearLayout.class);
    target.buttonContainer = Utils.findRequiredViewAsType(source, R.id.buttonContainer, "field 'buttonContainer'", LinearLayout.class);
    // accept, Reject and counter are each bound as a RadioButton, so changing their widget type in
    // the layout makes these lookups fail at bind time.
    target.accept = Utils.findRequiredViewAsType(source, R.id.accept, "field 'accept'", RadioButton.class);
    target.Reject = Utils.findRequiredViewAsType(source, R.id.Reject, "field 'Reject'", RadioButton.class);
    target.counter = Utils.findRequiredViewAsType(source, R.id.counter, "field 'counter'", RadioButton.class);
    target.customer_offer_view = Utils.findRequiredViewAsType(source, R.id.customer_offer_view, "field 'customer_offer_view'", View.class);
    target.image_layout = Utils.findRequiredViewAsType(source, R.id.image_layout, "field 'image_layout'", LinearLayout.class);
    // image_one to image_four are four separate fields, not a list, so a fifth image needs its own
    // id and field.
    target.image_one = Utils.findRequiredViewAsType(source, R.id.image_one, "field 'image_one'", ImageView.class);
    target.image_two = Utils.findRequiredViewAsType(source, R.id.image_two, "field 'image_two'", ImageView.class);
    target.image_three = Utils.findRequiredViewAsType(source, R.id.image_three, "field 'image_three'", ImageView.class);
    target.image_four = Utils.findRequiredViewAsType(source, R.id.image_four, "field 'image_four'", ImageView.class);
    target.image_view = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'image_view'", View.class);
    target.image_text = Utils.findRequiredViewAsType(source, R.id.image_text, "field 'image_text'", TextView.class);
    target.bidding_amount = Utils.findRequiredViewAsType(source, R.id.bidding_amount, "field 'bidding_amount'", TextView.class);
    target.bidding_module_details = Utils.findRequiredViewAsType(source, R.id.bidding_module_details, "field 'bidding_module_details'", LinearLayout.class);
    target.biddingstep = Utils.findRequiredViewAsType(source, R.id.biddingstep, "field 'biddingstep'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before the views are released.
    BiddingOrderAcceptRejectActivity target = this.target;
    // A second call finds target already null and throws IllegalStateException, so unbind may run
    // at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this is what marks the binder as used for the check above.
    this.target = null;

    // Every field bound in the constructor is nulled here, one line each, so the activity stops
    // holding its views; a field added to the constructor must also be cleared here.
    target.rootView = null;
    target.orderIdText = null;
    target.userImage = null;
    target.userName = null;
    target.userPhone = null;
    target.callTextBtn = null;
    target.chatTextBtn = null;
    target.navifgateTextBtn = null;
    target.timingText = null;
    target.addressText = null;
    target.servicesText = null;
    target.desctext = null;
    target.statusText = null;
    target.expiryText = null;
    target.ride_line = null;
    target.additionalHeading = null;
    target.loadingLayout = null;
    target.loadingLayoutloading = null;
    target.contentLayout = null;
    target.work_photts = null;
    target.viewAdditional = null;
    target.additionalText = null;
    target.additional_charges_text = null;
    target.payment_itemContainer = null;
    target.spinner = null;
    target.spinner2 = null;
    target.customerdetailslayout = null;
    target.customerdetailsView = null;
    target.oaymentdetails = null;
    target.bidding_module = null;
    target.buttonContainer = null;
    target.accept = null;
    target.Reject = null;
    target.counter = null;
    target.customer_offer_view = null;
    target.image_layout = null;
    target.image_one = null;
    target.image_two = null;
    target.image_three = null;
    target.image_four = null;
    target.image_view = null;
    target.image_text = null;
    target.bidding_amount = null;
    target.bidding_module_details = null;
    target.biddingstep = null;
  }
}
