/*
 * Binds MineAccountActivity's annotated fields to views found under a source view, and routes
 * clicks on four of them to onViewClicked. The constructor looks up each id, casts the view to the
 * field's type and assigns it to the activity. It keeps references to the clickable views so
 * unbind can detach their listeners. unbind clears the activity's fields and may run only once,
 * because a second call throws IllegalStateException.
 */
package com.cn.taldero.app.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.taldero.app.R;

public class MineAccountActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private MineAccountActivity target;

  private View titleBarBackView;

  private View mineAccountDetails1View;

  private View mineAccountDetails2View;

  private View titleTvRightView;

  public MineAccountActivity_ViewBinding(MineAccountActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // inflated or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public MineAccountActivity_ViewBinding(final MineAccountActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method, and appears in the error raised when the
    // id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.title_bar_back, "field 'titleBarBack' and method 'onViewClicked'");
    target.titleBarBack = Utils.castView(view, R.id.title_bar_back, "field 'titleBarBack'", LinearLayout.class);
    titleBarBackView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so one tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.title_bar_tv, "field 'titleBarTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_account_details1, "field 'mineAccountDetails1' and method 'onViewClicked'");
    target.mineAccountDetails1 = Utils.castView(view, R.id.mine_account_details1, "field 'mineAccountDetails1'", TextView.class);
    mineAccountDetails1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mineAccountPrice = Utils.findRequiredViewAsType(source, R.id.mine_account_price, "field 'mineAccountPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_account_details2, "field 'mineAccountDetails2' and method 'onViewClicked'");
    target.mineAccountDetails2 = Utils.castView(view, R.id.mine_account_details2, "field 'mineAccountDetails2'", TextView.class);
    mineAccountDetails2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mineAccountBalance = Utils.findRequiredViewAsType(source, R.id.mine_account_balance, "field 'mineAccountBalance'", TextView.class);
    target.mineAccountEarnings = Utils.findRequiredViewAsType(source, R.id.mine_account_earnings, "field 'mineAccountEarnings'", TextView.class);
    target.mineAccountNowPrice = Utils.findRequiredViewAsType(source, R.id.mine_account_now_price, "field 'mineAccountNowPrice'", TextView.class);
    // mineAccountConversion and the two RelativeLayout rows are bound as fields only and get no
    // click listener.
    target.mineAccountConversion = Utils.findRequiredViewAsType(source, R.id.mine_account_conversion, "field 'mineAccountConversion'", TextView.class);
    target.mineAccountRelative1 = Utils.findRequiredViewAsType(source, R.id.mine_account_relative1, "field 'mineAccountRelative1'", RelativeLayout.class);
    target.mineAccountRelative2 = Utils.findRequiredViewAsType(source, R.id.mine_account_relative2, "field 'mineAccountRelative2'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.title_tv_right, "field 'titleTvRight' and method 'onViewClicked'");
    target.titleTvRight = Utils.castView(view, R.id.title_tv_right, "field 'titleTvRight'", TextView.class);
    titleTvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineAccountActivity target = this.target;
    // Guards against a second unbind, because the target reference is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference the activity holds, so these fields must not be used after
    // unbinding.
    target.titleBarBack = null;
    target.titleBarTv = null;
    target.mineAccountDetails1 = null;
    target.mineAccountPrice = null;
    target.mineAccountDetails2 = null;
    target.mineAccountBalance = null;
    target.mineAccountEarnings = null;
    target.mineAccountNowPrice = null;
    target.mineAccountConversion = null;
    target.mineAccountRelative1 = null;
    target.mineAccountRelative2 = null;
    target.titleTvRight = null;

    // Each listener captures the activity, so it is detached before the view reference is
    // released.
    titleBarBackView.setOnClickListener(null);
    titleBarBackView = null;
    mineAccountDetails1View.setOnClickListener(null);
    mineAccountDetails1View = null;
    mineAccountDetails2View.setOnClickListener(null);
    mineAccountDetails2View = null;
    titleTvRightView.setOnClickListener(null);
    titleTvRightView = null;
  }
}
