/*
 * Binds the single WebView field of Yoko_webview by id and clears it on unbind. The one-argument
 * constructor searches from the window's decor view. The lookup fails at bind time if the view is
 * missing or is not a WebView. A second unbind throws because the target is cleared on the first.
 */
package com.ixromex.multiserviceoperator.activity.payment;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixromex.multiserviceoperator.R;

public class Yoko_webview_ViewBinding implements Unbinder {
  private Yoko_webview target;

  public Yoko_webview_ViewBinding(Yoko_webview target) {
    this(target, target.getWindow().getDecorView());
  }

  public Yoko_webview_ViewBinding(Yoko_webview target, View source) {
    this.target = target;

    // Throws at bind time if the layout has no R.id.webview or it is not a WebView.
    target.webView = Utils.castView(Utils.findRequiredView(source, R.id.webview, "field 'webView'"), R.id.webview, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    Yoko_webview target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
