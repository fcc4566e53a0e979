/*
 * Connects PayPasPopup to its layout: pay_pas is bound only as an EditText field, while popup_ok
 * is bound and also given a click listener that calls the no-argument onViewClicked.
 */
package com.cn.taldero.app.popup;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.taldero.app.R;

public class PayPasPopup_ViewBinding implements Unbinder {
  private PayPasPopup target;

  /**
   * Holds the OK view so unbind can remove its listener; pay_pas has no listener and needs no such
   * field.
   */
  private View view2131231978;

  public PayPasPopup_ViewBinding(PayPasPopup target) {
    this(target, target);
  }

  public PayPasPopup_ViewBinding(final PayPasPopup target, View source) {
    this.target = target;

    View view;
    target.payPas = Utils.findRequiredViewAsType(source, R.id.pay_pas, "field 'payPas'", EditText.class);
    view = Utils.findRequiredView(source, R.id.popup_ok, "field 'popupOk' and method 'onViewClicked'");
    target.popupOk = Utils.castView(view, R.id.popup_ok, "field 'popupOk'", TextView.class);
    view2131231978 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PayPasPopup target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payPas = null;
    target.popupOk = null;

    view2131231978.setOnClickListener(null);
    view2131231978 = null;
  }
}
