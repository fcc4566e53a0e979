/*
 * Connects ShowPopup to its layout. It finds the popup_show_dismiss and popup_show_ok TextViews
 * and stores them in the popup's fields. Both call onViewClicked with the tapped view, whose id
 * then picks the callback.
 */
package com.cn.taldero.app.popup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.taldero.app.R;

public class ShowPopup_ViewBinding implements Unbinder {
  private ShowPopup target;

  /**
   * Kept so unbind can detach the dismiss view's listener; view2131231980 serves the OK view.
   */
  private View view2131231979;

  private View view2131231980;

  public ShowPopup_ViewBinding(ShowPopup target) {
    this(target, target);
  }

  public ShowPopup_ViewBinding(final ShowPopup target, View source) {
    this.target = target;

    View view;
    // The text passed in becomes part of the error thrown if the id cannot be found.
    view = Utils.findRequiredView(source, R.id.popup_show_dismiss, "field 'popupShowDismiss' and method 'onViewClicked'");
    target.popupShowDismiss = Utils.castView(view, R.id.popup_show_dismiss, "field 'popupShowDismiss'", TextView.class);
    view2131231979 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.popup_show_ok, "field 'popupShowOk' and method 'onViewClicked'");
    target.popupShowOk = Utils.castView(view, R.id.popup_show_ok, "field 'popupShowOk'", TextView.class);
    view2131231980 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShowPopup target = this.target;
    // Guards against a second unbind, which would otherwise reach a view field that the first call
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.popupShowDismiss = null;
    target.popupShowOk = null;

    view2131231979.setOnClickListener(null);
    view2131231979 = null;
    view2131231980.setOnClickListener(null);
    view2131231980 = null;
  }
}
