/*
 * Finds the fragment's required image view, stores it in clockTo and attaches a debouncing click
 * listener that calls onViewClicked. unbind clears the field, removes the listener and fails if it
 * runs twice.
 */
package com.cn.taldero.app.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.taldero.app.R;

public class ClockFragment_ViewBinding implements Unbinder {
  private ClockFragment target;

  /**
   * Kept apart from the fragment's field so unbind can still remove the listener after clockTo is
   * set to null.
   */
  private View clockToView;

  public ClockFragment_ViewBinding(final ClockFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.clock_to, "field 'clockTo' and method 'onViewClicked'");
    target.clockTo = Utils.castView(view, R.id.clock_to, "field 'clockTo'", ImageView.class);
    clockToView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ClockFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clockTo = null;

    clockToView.setOnClickListener(null);
    clockToView = null;
  }
}
