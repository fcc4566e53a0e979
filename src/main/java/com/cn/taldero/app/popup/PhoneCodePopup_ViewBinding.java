/*
 * Connects PhoneCodePopup to its layout: popupImage and popupCodeLogin are looked up as plain
 * fields, while popupOk and popupUpdate also get click listeners that pass the clicked view to
 * onViewClicked. unbind clears all four fields and both listeners, and may run only once.
 */
package com.cn.taldero.app.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.taldero.app.R;
import com.maning.pswedittextlibrary.MNPasswordEditText;

public class PhoneCodePopup_ViewBinding implements Unbinder {
  private PhoneCodePopup target;

  /**
   * Holds the OK view for unbind; view2131231978 holds the refresh view.
   */
  private View view2131231981;

  private View view2131231978;

  public PhoneCodePopup_ViewBinding(PhoneCodePopup target) {
    this(target, target);
  }

  public PhoneCodePopup_ViewBinding(final PhoneCodePopup target, View source) {
    this.target = target;

    View view;
    target.popupImage = Utils.findRequiredViewAsType(source, R.id.popup_image, "field 'popupImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.popup_ok, "field 'popupOk' and method 'onViewClicked'");
    target.popupOk = Utils.castView(view, R.id.popup_ok, "field 'popupOk'", TextView.class);
    view2131231981 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType both finds and casts, and throws if the view is missing or is not an
    // MNPasswordEditText.
    target.popupCodeLogin = Utils.findRequiredViewAsType(source, R.id.popup_code_login, "field 'popupCodeLogin'", MNPasswordEditText.class);
    view = Utils.findRequiredView(source, R.id.popup_update, "field 'popupUpdate' and method 'onViewClicked'");
    target.popupUpdate = Utils.castView(view, R.id.popup_update, "field 'popupUpdate'", ImageView.class);
    view2131231978 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PhoneCodePopup target = this.target;
    // After this check target is nulled, so a second unbind throws instead of touching the cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.popupImage = null;
    target.popupOk = null;
    target.popupCodeLogin = null;
    target.popupUpdate = null;

    view2131231981.setOnClickListener(null);
    view2131231981 = null;
    view2131231978.setOnClickListener(null);
    view2131231978 = null;
  }
}
