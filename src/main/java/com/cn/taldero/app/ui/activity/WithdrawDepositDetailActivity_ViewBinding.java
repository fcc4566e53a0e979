/*
 * Binds WithdrawDepositDetailActivity's views for ButterKnife. The constructor finds each required
 * view by id in the source tree, casts it to the field's type and assigns it to the activity. It
 * also gives the six clickable views a DebouncingOnClickListener that calls target.onViewClicked,
 * and keeps those six views in private fields so unbind can take their listeners off. unbind
 * clears every injected field and listener, and a second call throws IllegalStateException.
 */
package com.cn.taldero.app.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.taldero.app.R;

public class WithdrawDepositDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means the bindings have already been released.
   */
  private WithdrawDepositDetailActivity target;

  /**
   * Each of these fields holds one view that was given a click listener. It is assigned right
   * after that view's lookup, and it exists only so unbind can remove the listener.
   */
  private View view7f08065b;

  private View view7f080150;

  private View view7f080151;

  private View view7f080149;

  private View view7f08014c;

  private View view7f08014e;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must be set before
   * this constructor runs.
   */
  public WithdrawDepositDetailActivity_ViewBinding(WithdrawDepositDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawDepositDetailActivity_ViewBinding(final WithdrawDepositDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id throws with this description, which names both the field and the handler;
    // castView throws if the view is not of the expected type.
    view = Utils.findRequiredView(source, R.id.title_bar_back, "field 'titleBarBack' and method 'onViewClicked'");
    target.titleBarBack = Utils.castView(view, R.id.title_bar_back, "field 'titleBarBack'", LinearLayout.class);
    view7f08065b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that only display text use findRequiredViewAsType and get no listener.
    target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.title_bar_tv, "field 'titleBarTv'", TextView.class);
    target.detailPrice = Utils.findRequiredViewAsType(source, R.id.detail_price, "field 'detailPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.detail_record, "field 'detailRecord' and method 'onViewClicked'");
    target.detailRecord = Utils.castView(view, R.id.detail_record, "field 'detailRecord'", TextView.class);
    view7f080150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_regulation, "field 'detailRegulation' and method 'onViewClicked'");
    target.detailRegulation = Utils.castView(view, R.id.detail_regulation, "field 'detailRegulation'", TextView.class);
    view7f080151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.detailCashTv = Utils.findRequiredViewAsType(source, R.id.detail_cash_tv, "field 'detailCashTv'", TextView.class);
    target.detailIntegralTv = Utils.findRequiredViewAsType(source, R.id.detail_integral_tv, "field 'detailIntegralTv'", TextView.class);
    // These listeners run only while the buttons are enabled, since a disabled view does not
    // dispatch clicks.
    view = Utils.findRequiredView(source, R.id.detail_cash, "field 'detailCash' and method 'onViewClicked'");
    target.detailCash = Utils.castView(view, R.id.detail_cash, "field 'detailCash'", RadioButton.class);
    view7f080149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_integral, "field 'detailIntegral' and method 'onViewClicked'");
    target.detailIntegral = Utils.castView(view, R.id.detail_integral, "field 'detailIntegral'", RadioButton.class);
    view7f08014c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // radioGroup and detailFl are only looked up. The activity disables the group's children and
    // uses detail_fl as the fragment container.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.detailFl = Utils.findRequiredViewAsType(source, R.id.detail_fl, "field 'detailFl'", FrameLayout.class);
    // The confirm button's click leads to the signed exchange request in the activity.
    view = Utils.findRequiredView(source, R.id.detail_ok, "field 'detailOk' and method 'onViewClicked'");
    target.detailOk = Utils.castView(view, R.id.detail_ok, "field 'detailOk'", Button.class);
    view7f08014e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local and nulls the field before clearing, so a repeated call throws here
    // instead of touching the views again.
    WithdrawDepositDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, and activity code that runs later must not
    // use them.
    target.titleBarBack = null;
    target.titleBarTv = null;
    target.detailPrice = null;
    target.detailRecord = null;
    target.detailRegulation = null;
    target.detailCashTv = null;
    target.detailIntegralTv = null;
    target.detailCash = null;
    target.detailIntegral = null;
    target.radioGroup = null;
    target.detailFl = null;
    target.detailOk = null;

    // Removing each listener drops the reference its anonymous class holds to the activity; the
    // stored view is then released.
    view7f08065b.setOnClickListener(null);
    view7f08065b = null;
    view7f080150.setOnClickListener(null);
    view7f080150 = null;
    view7f080151.setOnClickListener(null);
    view7f080151 = null;
    view7f080149.setOnClickListener(null);
    view7f080149 = null;
    view7f08014c.setOnClickListener(null);
    view7f08014c = null;
    view7f08014e.setOnClickListener(null);
    view7f08014e = null;
  }
}
