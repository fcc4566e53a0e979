/*
 * Binds WithdrawDepositSucceedActivity's five view fields from the layout and routes clicks on the
 * back and confirm views to its onViewClicked. unbind clears the fields and detaches both
 * listeners, and it may only be called once.
 */
package com.cn.taldero.app.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.taldero.app.R;

public class WithdrawDepositSucceedActivity_ViewBinding implements Unbinder {
  private WithdrawDepositSucceedActivity target;

  private View titleBarBackView;

  private View walletCreationOkView;

  public WithdrawDepositSucceedActivity_ViewBinding(WithdrawDepositSucceedActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawDepositSucceedActivity_ViewBinding(final WithdrawDepositSucceedActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws here with a message naming the field. Layout
    // changes therefore fail at binding time rather than later as null fields.
    view = Utils.findRequiredView(source, R.id.title_bar_back, "field 'titleBarBack' and method 'onViewClicked'");
    target.titleBarBack = Utils.castView(view, R.id.title_bar_back, "field 'titleBarBack'", LinearLayout.class);
    titleBarBackView = view;
    // The clicked view is passed on so onViewClicked can switch on its id. The debouncing base
    // class ignores repeat clicks until the main thread has caught up.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.title_bar_tv, "field 'titleBarTv'", TextView.class);
    target.textView6 = Utils.findRequiredViewAsType(source, R.id.textView6, "field 'textView6'", TextView.class);
    target.textView7 = Utils.findRequiredViewAsType(source, R.id.textView7, "field 'textView7'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wallet_creation_ok, "field 'walletCreationOk' and method 'onViewClicked'");
    target.walletCreationOk = Utils.castView(view, R.id.wallet_creation_ok, "field 'walletCreationOk'", TextView.class);
    walletCreationOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawDepositSucceedActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBack = null;
    target.titleBarTv = null;
    target.textView6 = null;
    target.textView7 = null;
    target.walletCreationOk = null;

    titleBarBackView.setOnClickListener(null);
    titleBarBackView = null;
    walletCreationOkView.setOnClickListener(null);
    walletCreationOkView = null;
  }
}
