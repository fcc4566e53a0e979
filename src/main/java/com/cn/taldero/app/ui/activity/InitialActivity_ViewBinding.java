/*
 * Connects InitialActivity's two views to its fields and routes clicks on both to onViewClicked,
 * keeping the views so that unbind can detach the listeners and null the fields.
 */
package com.cn.taldero.app.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.taldero.app.R;

public class InitialActivity_ViewBinding implements Unbinder {
  private InitialActivity target;

  private View loginLoginView;
  private View loginStrollView;

  public InitialActivity_ViewBinding(InitialActivity target) {
    // Uses the window's decor view as the root, so both ids must be present in the activity's
    // inflated layout or findRequiredView fails.
    this(target, target.getWindow().getDecorView());
  }

  public InitialActivity_ViewBinding(final InitialActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.initial_login, "field 'loginLogin' and method 'onViewClicked'");
    target.loginLogin = Utils.castView(view, R.id.initial_login, "field 'loginLogin'", Button.class);
    loginLoginView = view;
    // The debouncing listener drops a click that arrives right after another, so a double tap does
    // not start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.initial_stroll, "field 'loginStroll' and method 'onViewClicked'");
    target.loginStroll = Utils.castView(view, R.id.initial_stroll, "field 'loginStroll'", TextView.class);
    loginStrollView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    InitialActivity target = this.target;
    // A second unbind call fails here instead of silently repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginLogin = null;
    target.loginStroll = null;

    loginLoginView.setOnClickListener(null);
    loginLoginView = null;
    loginStrollView.setOnClickListener(null);
    loginStrollView = null;
  }
}
