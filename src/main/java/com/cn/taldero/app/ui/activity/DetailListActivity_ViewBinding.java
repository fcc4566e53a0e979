/*
 * Binds DetailListActivity's title bar back button, title text, tab layout and pager, and wires
 * the back button to onViewClicked. The back view is also kept in titleBarBackView so unbind can
 * remove its click listener after the activity's fields are nulled. Every lookup throws if its
 * view is missing or has the wrong type.
 */
package com.cn.taldero.app.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.cn.taldero.app.R;

public class DetailListActivity_ViewBinding implements Unbinder {
  private DetailListActivity target;

  private View titleBarBackView;

  @UiThread
  public DetailListActivity_ViewBinding(DetailListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailListActivity_ViewBinding(final DetailListActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, which is why its error message names
    // both.
    view = Utils.findRequiredView(source, R.id.title_bar_back, "field 'titleBarBack' and method 'onViewClicked'");
    target.titleBarBack = Utils.castView(view, R.id.title_bar_back, "field 'titleBarBack'", LinearLayout.class);
    titleBarBackView = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier one is still pending, so
    // rapid taps on back don't call onViewClicked repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.title_bar_tv, "field 'titleBarTv'", TextView.class);
    target.cfccDetailsTab = Utils.findRequiredViewAsType(source, R.id.cfcc_details_tab, "field 'cfccDetailsTab'", XTabLayout.class);
    target.cfccDetailsVp = Utils.findRequiredViewAsType(source, R.id.cfcc_details_vp, "field 'cfccDetailsVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailListActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching titleBarBackView
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBack = null;
    target.titleBarTv = null;
    target.cfccDetailsTab = null;
    target.cfccDetailsVp = null;

    // Detaching the listener drops the anonymous class's reference to target, so the back view no
    // longer holds on to the activity.
    titleBarBackView.setOnClickListener(null);
    titleBarBackView = null;
  }
}
