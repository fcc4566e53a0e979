/*
 * Connects RealNameResultActivity's ok view to its field and sends its clicks to onViewClicked()
 * through a debouncing listener. The view is kept so that unbind() can detach the listener.
 * unbind() clears the field and the listener, and it throws if called twice.
 */
package com.cn.taldero.app.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.taldero.app.R;

public class RealNameResultActivity_ViewBinding implements Unbinder {
  private RealNameResultActivity target;

  private View view7f08047a;

  public RealNameResultActivity_ViewBinding(RealNameResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RealNameResultActivity_ViewBinding(final RealNameResultActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'onViewClicked'");
    target.ok = Utils.castView(view, R.id.ok, "field 'ok'", TextView.class);
    view7f08047a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The handler takes no arguments, so the clicked view is not passed along.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RealNameResultActivity target = this.target;
    // A null target means unbind() already ran, and clearing again is refused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ok = null;

    view7f08047a.setOnClickListener(null);
    view7f08047a = null;
  }
}
