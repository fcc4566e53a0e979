/*
 * Wires WithdrawDepositActivity to its view tree for ButterKnife. The constructor looks up each
 * required view by id, casts it to the field's type and assigns it to the activity. For the nine
 * clickable views it also installs a DebouncingOnClickListener that forwards to
 * target.onViewClicked. Each of those nine views is kept in a private field so unbind can later
 * detach its listener. unbind clears the activity's view fields and listeners and may run only
 * once; a second call throws IllegalStateException.
 */
package com.cn.taldero.app.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.taldero.app.R;
import com.cn.taldero.app.view.MutilRadioGroup;

public class WithdrawDepositActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private WithdrawDepositActivity target;

  /**
   * Each of these fields holds one view that was given a click listener. It is assigned right
   * after that view's findRequiredView call, and it exists only so unbind can remove the listener.
   */
  private View view7f08065b;

  private View view7f08088f;

  private View view7f08088c;

  private View view7f08088d;

  private View view7f080893;

  private View view7f08088e;

  private View view7f080891;

  private View view7f080459;

  private View view7f080890;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be set
   * when this runs, or the required-view lookups throw.
   */
  public WithdrawDepositActivity_ViewBinding(WithdrawDepositActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawDepositActivity_ViewBinding(final WithdrawDepositActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing, and castView throws if
    // the view is not a LinearLayout. Every clickable view below goes through the same lookup,
    // cast, store and listen steps.
    view = Utils.findRequiredView(source, R.id.title_bar_back, "field 'titleBarBack' and method 'onViewClicked'");
    target.titleBarBack = Utils.castView(view, R.id.title_bar_back, "field 'titleBarBack'", LinearLayout.class);
    view7f08065b = view;
    // The debouncing listener ignores a click that comes too soon after another bound click,
    // before its re-enable step has run on the main thread, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling need only findRequiredViewAsType, which does the lookup and the
    // cast in one call; they are not kept for unbind.
    target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.title_bar_tv, "field 'titleBarTv'", TextView.class);
    target.withdrawDepositPrice = Utils.findRequiredViewAsType(source, R.id.withdraw_deposit_price, "field 'withdrawDepositPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.withdraw_deposit_five, "field 'withdrawDepositFive' and method 'onViewClicked'");
    target.withdrawDepositFive = Utils.castView(view, R.id.withdraw_deposit_five, "field 'withdrawDepositFive'", RadioButton.class);
    view7f08088f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw_deposit_eight, "field 'withdrawDepositEight' and method 'onViewClicked'");
    target.withdrawDepositEight = Utils.castView(view, R.id.withdraw_deposit_eight, "field 'withdrawDepositEight'", RadioButton.class);
    view7f08088c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw_deposit_fifteen, "field 'withdrawDepositFifteen' and method 'onViewClicked'");
    target.withdrawDepositFifteen = Utils.castView(view, R.id.withdraw_deposit_fifteen, "field 'withdrawDepositFifteen'", RadioButton.class);
    view7f08088d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw_deposit_thirty, "field 'withdrawDepositThirty' and method 'onViewClicked'");
    target.withdrawDepositThirty = Utils.castView(view, R.id.withdraw_deposit_thirty, "field 'withdrawDepositThirty'", RadioButton.class);
    view7f080893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw_deposit_fifty, "field 'withdrawDepositFifty' and method 'onViewClicked'");
    target.withdrawDepositFifty = Utils.castView(view, R.id.withdraw_deposit_fifty, "field 'withdrawDepositFifty'", RadioButton.class);
    view7f08088e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw_deposit_one_hundred, "field 'withdrawDepositOneHundred' and method 'onViewClicked'");
    target.withdrawDepositOneHundred = Utils.castView(view, R.id.withdraw_deposit_one_hundred, "field 'withdrawDepositOneHundred'", RadioButton.class);
    view7f080891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The group container gets a listener as well, and its clicks go to the same handler as the
    // amount buttons.
    view = Utils.findRequiredView(source, R.id.mutilRadioGroup, "field 'mutilRadioGroup' and method 'onViewClicked'");
    target.mutilRadioGroup = Utils.castView(view, R.id.mutilRadioGroup, "field 'mutilRadioGroup'", MutilRadioGroup.class);
    view7f080459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The confirm button is bound last; its listener is the one that leads to the popup in the
    // activity.
    view = Utils.findRequiredView(source, R.id.withdraw_deposit_ok, "field 'withdrawDepositOk' and method 'onViewClicked'");
    target.withdrawDepositOk = Utils.castView(view, R.id.withdraw_deposit_ok, "field 'withdrawDepositOk'", Button.class);
    view7f080890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reads target into a local and checks it first, so a second call fails with a clear message
   * instead of reaching the view fields that were already cleared.
   */
  @Override
  public void unbind() {
    WithdrawDepositActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree; any later code in the
    // activity that reads them gets null.
    target.titleBarBack = null;
    target.titleBarTv = null;
    target.withdrawDepositPrice = null;
    target.withdrawDepositFive = null;
    target.withdrawDepositEight = null;
    target.withdrawDepositFifteen = null;
    target.withdrawDepositThirty = null;
    target.withdrawDepositFifty = null;
    target.withdrawDepositOneHundred = null;
    target.mutilRadioGroup = null;
    target.withdrawDepositOk = null;

    // Each anonymous listener captures target, so removing it cuts the link from the view back to
    // the activity; the stored view field is then cleared too.
    view7f08065b.setOnClickListener(null);
    view7f08065b = null;
    view7f08088f.setOnClickListener(null);
    view7f08088f = null;
    view7f08088c.setOnClickListener(null);
    view7f08088c = null;
    view7f08088d.setOnClickListener(null);
    view7f08088d = null;
    view7f080893.setOnClickListener(null);
    view7f080893 = null;
    view7f08088e.setOnClickListener(null);
    view7f08088e = null;
    view7f080891.setOnClickListener(null);
    view7f080891 = null;
    view7f080459.setOnClickListener(null);
    view7f080459 = null;
    view7f080890.setOnClickListener(null);
    view7f080890 = null;
  }
}
