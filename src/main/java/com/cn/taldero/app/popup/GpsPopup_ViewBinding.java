/*
 * Connects GpsPopup to its layout: the constructor finds the dismiss and setting views, stores
 * them in the popup's fields and routes both clicks to onViewClicked, and unbind undoes all of
 * this once.
 */
package com.cn.taldero.app.popup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.taldero.app.R;

public class GpsPopup_ViewBinding implements Unbinder {
  private GpsPopup target;

  /**
   * Kept so unbind can detach the click listener from the dismiss view; view2131232187 does the
   * same for the setting view.
   */
  private View view2131231064;

  private View view2131232187;

  public GpsPopup_ViewBinding(GpsPopup target) {
    // The popup itself is the root to search, since its views live inside it.
    this(target, target);
  }

  public GpsPopup_ViewBinding(final GpsPopup target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, and this text, naming the field and
    // method, goes into the error message.
    view = Utils.findRequiredView(source, R.id.dismiss, "field 'dismiss' and method 'onViewClicked'");
    target.dismiss = Utils.castView(view, R.id.dismiss, "field 'dismiss'", TextView.class);
    view2131231064 = view;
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
    GpsPopup target = this.target;
    // A second call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dismiss = null;
    target.setting = null;

    view2131231064.setOnClickListener(null);
    view2131231064 = null;
    view2131232187.setOnClickListener(null);
    view2131232187 = null;
  }
}
