/*
 * Binds ScanPopup's only view, popupIvQr, from the popup_iv_qr id and clears it again in unbind;
 * there are no click listeners to manage.
 */
package com.cn.taldero.app.popup;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.taldero.app.R;

public class ScanPopup_ViewBinding implements Unbinder {
  private ScanPopup target;

  public ScanPopup_ViewBinding(ScanPopup target) {
    this(target, target);
  }

  public ScanPopup_ViewBinding(ScanPopup target, View source) {
    this.target = target;

    // Throws if popup_iv_qr is absent from the layout or is not an ImageView.
    target.popupIvQr = Utils.findRequiredViewAsType(source, R.id.popup_iv_qr, "field 'popupIvQr'", ImageView.class);
  }

  @Override
  public void unbind() {
    ScanPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.popupIvQr = null;
  }
}
