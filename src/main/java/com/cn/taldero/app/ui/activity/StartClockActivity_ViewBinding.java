/*
 * Connects StartClockActivity's two annotated fields to views under a root view, routes taps on
 * the back image to onViewClicked, and undoes both in unbind.
 */
package com.cn.taldero.app.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.taldero.app.R;
import com.cn.taldero.app.view.NoScrollViewPager;

public class StartClockActivity_ViewBinding implements Unbinder {
  private StartClockActivity target;

  private View startClockBackView;

  public StartClockActivity_ViewBinding(StartClockActivity target) {
    // Uses the window's decor view as root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public StartClockActivity_ViewBinding(final StartClockActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.start_clock_back, "field 'startClockBack' and method 'onViewClicked'");
    target.startClockBack = Utils.castView(view, R.id.start_clock_back, "field 'startClockBack'", ImageView.class);
    startClockBackView = view;
    // The debouncing listener ignores a tap that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.clockVp = Utils.findRequiredViewAsType(source, R.id.clock_vp, "field 'clockVp'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    StartClockActivity target = this.target;
    // A second unbind throws; target is cleared first so this object no longer holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startClockBack = null;
    target.clockVp = null;

    // The listener is removed through the saved view reference because the activity's field was
    // already nulled.
    startClockBackView.setOnClickListener(null);
    startClockBackView = null;
  }
}
