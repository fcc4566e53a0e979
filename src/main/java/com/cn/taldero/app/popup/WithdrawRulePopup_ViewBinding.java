/*
 * Connects the popup_ok view in a WithdrawRulePopup to the popup's popupOk field and its
 * no-argument onViewClicked method. The constructor looks the view up and casts it to TextView. It
 * keeps the view and sets a debounced listener, and unbind clears the field and the listener in
 * reverse. unbind works once; a repeated call throws IllegalStateException.
 */
package com.cn.taldero.app.popup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.taldero.app.R;

public class WithdrawRulePopup_ViewBinding implements Unbinder {
  private WithdrawRulePopup target;

  private View view7f0900a1;

  public WithdrawRulePopup_ViewBinding(WithdrawRulePopup target) {
    // With one argument, the popup itself is the root view searched for popup_ok.
    this(target, target);
  }

  public WithdrawRulePopup_ViewBinding(final WithdrawRulePopup target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.popup_ok, "field 'popupOk' and method 'onViewClicked'");
    target.popupOk = Utils.castView(view, R.id.popup_ok, "field 'popupOk'", TextView.class);
    // Kept so unbind can detach the listener after popupOk is nulled.
    view7f0900a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is dropped because the target method takes no arguments.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawRulePopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the rest marks the binding as used up.
    this.target = null;

    target.popupOk = null;

    view7f0900a1.setOnClickListener(null);
    view7f0900a1 = null;
  }
}
