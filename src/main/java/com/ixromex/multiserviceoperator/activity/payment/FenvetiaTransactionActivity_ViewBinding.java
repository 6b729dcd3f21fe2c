/*
 * Binds the seven view fields of FenvetiaTransactionActivity to views in its layout by id, and
 * clears them again on unbind. The single-argument constructor uses the window's decor view as the
 * root and delegates to the two-argument one, which does the lookups. Each lookup fails at bind
 * time if the id is missing or the view has a different type. This fails fast instead of later
 * causing a null or cast error in the activity. An instance can be unbound only once.
 */
package com.ixromex.multiserviceoperator.activity.payment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixromex.multiserviceoperator.R;

public class FenvetiaTransactionActivity_ViewBinding implements Unbinder {
  private FenvetiaTransactionActivity target;

  public FenvetiaTransactionActivity_ViewBinding(FenvetiaTransactionActivity target) {
    // The decor view is the top of the window, so views from the whole content layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public FenvetiaTransactionActivity_ViewBinding(FenvetiaTransactionActivity target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent, and castView throws if the view is not of the
    // given class; the field-name string is used in those error messages.
    target.name = Utils.castView(Utils.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'", TextView.class);
    target.edt_enter_phone = Utils.castView(Utils.findRequiredView(source, R.id.edt_enter_phone, "field 'edt_enter_phone'"), R.id.edt_enter_phone, "field 'edt_enter_phone'", TextView.class);
    target.network_provider = Utils.castView(Utils.findRequiredView(source, R.id.network_provider, "field 'network_provider'"), R.id.network_provider, "field 'network_provider'", TextView.class);
    target.amount = Utils.castView(Utils.findRequiredView(source, R.id.amount, "field 'amount'"), R.id.amount, "field 'amount'", EditText.class);
    target.btnContinue = Utils.castView(Utils.findRequiredView(source, R.id.btnContinue, "field 'btnContinue'"), R.id.btnContinue, "field 'btnContinue'", CardView.class);
    target.change_details = Utils.castView(Utils.findRequiredView(source, R.id.change_details, "field 'change_details'"), R.id.change_details, "field 'change_details'", CardView.class);
    target.root = Utils.castView(Utils.findRequiredView(source, R.id.root, "field 'root'"), R.id.root, "field 'root'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FenvetiaTransactionActivity target = this.target;
    // target is nulled on the first unbind, so a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.edt_enter_phone = null;
    target.network_provider = null;
    target.amount = null;
    target.btnContinue = null;
    target.change_details = null;
    target.root = null;
  }
}
