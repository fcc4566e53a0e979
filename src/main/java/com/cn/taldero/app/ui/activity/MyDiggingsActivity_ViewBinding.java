/*
 * Wires the activity's annotated fields to views found under a root view, routes clicks on the
 * back control to onViewClicked, and undoes all of it in unbind. The back view is kept in its own
 * field so that its click listener can be cleared later.
 */
package com.cn.taldero.app.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.cn.taldero.app.R;

public class MyDiggingsActivity_ViewBinding implements Unbinder {
  private MyDiggingsActivity target;

  private View viewTitleBarBack;

  public MyDiggingsActivity_ViewBinding(MyDiggingsActivity target) {
    // With no explicit root, the window's decor view is searched, which covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public MyDiggingsActivity_ViewBinding(final MyDiggingsActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at bind time if the layout lacks the id, instead of leaving the
    // field null.
    view = Utils.findRequiredView(source, R.id.title_bar_back, "field 'titleBarBack' and method 'onViewClicked'");
    target.titleBarBack = Utils.castView(view, R.id.title_bar_back, "field 'titleBarBack'", LinearLayout.class);
    viewTitleBarBack = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.title_bar_tv, "field 'titleBarTv'", TextView.class);
    target.myDiggingsTab = Utils.findRequiredViewAsType(source, R.id.my_diggings_tab, "field 'myDiggingsTab'", XTabLayout.class);
    target.myDiggingsVp = Utils.findRequiredViewAsType(source, R.id.my_diggings_vp, "field 'myDiggingsVp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyDiggingsActivity target = this.target;
    // A second unbind finds target already null and throws, so unbind may be called at most once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBack = null;
    target.titleBarTv = null;
    target.myDiggingsTab = null;
    target.myDiggingsVp = null;

    viewTitleBarBack.setOnClickListener(null);
    viewTitleBarBack = null;
  }
}
