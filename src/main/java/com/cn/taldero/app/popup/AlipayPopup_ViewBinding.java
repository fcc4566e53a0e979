/*
 * Connects an AlipayPopup to its layout. The constructor looks up the confirm and close views,
 * stores them in the popup's fields and routes each click to onViewClicked, and unbind() reverses
 * every step. The two views are also kept here so their listeners can still be removed after the
 * popup's fields are cleared.
 */
package com.cn.taldero.app.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.taldero.app.R;

public class AlipayPopup_ViewBinding implements Unbinder {
  private AlipayPopup target;

  private View popupAlipayOkView;

  private View popupAlipayDeleteView;

  /**
   * Searches the popup's own view tree for every id.
   */
  public AlipayPopup_ViewBinding(AlipayPopup target) {
    this(target, target);
  }

  public AlipayPopup_ViewBinding(final AlipayPopup target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming this field and method if the layout has no view with
    // this id. castView then throws if that view is not a TextView.
    view = Utils.findRequiredView(source, R.id.popup_alipay_ok, "field 'popupAlipayOk' and method 'onViewClicked'");
    target.popupAlipayOk = Utils.castView(view, R.id.popup_alipay_ok, "field 'popupAlipayOk'", TextView.class);
    popupAlipayOkView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so one quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.popup_alipay_delete, "field 'popupAlipayDelete' and method 'onViewClicked'");
    target.popupAlipayDelete = Utils.castView(view, R.id.popup_alipay_delete, "field 'popupAlipayDelete'", ImageView.class);
    popupAlipayDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AlipayPopup target = this.target;
    // A second unbind() fails here instead of clearing fields twice. target is set to null right
    // after this check so that any later call is caught.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.popupAlipayOk = null;
    target.popupAlipayDelete = null;

    popupAlipayOkView.setOnClickListener(null);
    popupAlipayOkView = null;
    popupAlipayDeleteView.setOnClickListener(null);
    popupAlipayDeleteView = null;
  }
}
