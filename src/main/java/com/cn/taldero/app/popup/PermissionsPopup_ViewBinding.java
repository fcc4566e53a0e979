/*
 * Connects PermissionsPopup to its layout. It finds the dismiss and setting TextViews and assigns
 * them to the popup's fields. Both clicks go to onViewClicked with the clicked view, which is how
 * that method tells them apart by id.
 */
package com.cn.taldero.app.popup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.taldero.app.R;

public class PermissionsPopup_ViewBinding implements Unbinder {
  private PermissionsPopup target;

  private View view2131231064;

  private View view2131232187;

  public PermissionsPopup_ViewBinding(PermissionsPopup target) {
    this(target, target);
  }

  public PermissionsPopup_ViewBinding(final PermissionsPopup target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dismiss, "field 'dismiss' and method 'onViewClicked'");
    target.dismiss = Utils.castView(view, R.id.dismiss, "field 'dismiss'", TextView.class);
    view2131231064 = view;
    // DebouncingOnClickListener drops a click that arrives too soon after the previous one, so a
    // fast double tap does not fire the callback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting, "field 'setting' and method 'onViewClicked'");
    target.setting = Utils.castView(view, R.id.setting, "field 'setting'", TextView.class);
    view2131232187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PermissionsPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dismiss = null;
    target.setting = null;

    // Listeners are cleared so the views no longer call into the popup after it is torn down.
    view2131231064.setOnClickListener(null);
    view2131231064 = null;
    view2131232187.setOnClickListener(null);
    view2131232187 = null;
  }
}
