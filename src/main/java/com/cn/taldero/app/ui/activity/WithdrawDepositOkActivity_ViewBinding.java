/*
 * Connects WithdrawDepositOkActivity to its layout. The constructor looks up each required view by
 * id, casts it into the activity's field and wires the three clickable views to onViewClicked, and
 * unbind reverses this. The three clickable views are also kept in fields here, so unbind can
 * detach their listeners after the activity's own fields are cleared.
 */
package com.cn.taldero.app.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.taldero.app.R;

public class WithdrawDepositOkActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind call is detected.
   */
  private WithdrawDepositOkActivity target;

  private View titleBarBackView;

  private View titleTvRightView;

  private View depositOkGoView;

  public WithdrawDepositOkActivity_ViewBinding(WithdrawDepositOkActivity target) {
    // For an activity the lookup root is the window's decor view, so the content layout must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawDepositOkActivity_ViewBinding(final WithdrawDepositOkActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView throws if the view is not a
    // LinearLayout. Both messages name the field and method, so layout mismatches fail at binding
    // time.
    view = Utils.findRequiredView(source, R.id.title_bar_back, "field 'titleBarBack' and method 'onViewClicked'");
    target.titleBarBack = Utils.castView(view, R.id.title_bar_back, "field 'titleBarBack'", LinearLayout.class);
    titleBarBackView = view;
    // The debouncing listener drops further clicks until the main thread has handled the current
    // one, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.title_bar_tv, "field 'titleBarTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_tv_right, "field 'titleTvRight' and method 'onViewClicked'");
    target.titleTvRight = Utils.castView(view, R.id.title_tv_right, "field 'titleTvRight'", TextView.class);
    titleTvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.depositOkPrice = Utils.findRequiredViewAsType(source, R.id.deposit_ok_price, "field 'depositOkPrice'", TextView.class);
    target.depositOkWxName = Utils.findRequiredViewAsType(source, R.id.deposit_ok_wx_name, "field 'depositOkWxName'", TextView.class);
    target.depositOkTime = Utils.findRequiredViewAsType(source, R.id.deposit_ok_time, "field 'depositOkTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.deposit_ok_go, "field 'depositOkGo' and method 'onViewClicked'");
    target.depositOkGo = Utils.castView(view, R.id.deposit_ok_go, "field 'depositOkGo'", TextView.class);
    depositOkGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawDepositOkActivity target = this.target;
    // A second unbind fails here instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBack = null;
    target.titleBarTv = null;
    target.titleTvRight = null;
    target.depositOkPrice = null;
    target.depositOkWxName = null;
    target.depositOkTime = null;
    target.depositOkGo = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    titleBarBackView.setOnClickListener(null);
    titleBarBackView = null;
    titleTvRightView.setOnClickListener(null);
    titleTvRightView = null;
    depositOkGoView.setOnClickListener(null);
    depositOkGoView = null;
  }
}
