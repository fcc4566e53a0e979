/*
 * Connects WalletRemainingSumActivity's fields to the views of its layout and forwards clicks from
 * six views to the activity's onViewClicked(View), which branches on the clicked id. The
 * constructor finds each view under a root and casts it to the field's type. For the clickable
 * views it also keeps the View in a private field, and unbind uses those fields to take the
 * listeners off again. Missing ids or mismatched types throw during construction, so the content
 * view has to be in place before binding.
 */
package com.cn.taldero.app.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.taldero.app.R;

public class WalletRemainingSumActivity_ViewBinding implements Unbinder {
  private WalletRemainingSumActivity target;

  private View titleBarBackView;

  private View walletRemainingHideView;

  private View walletRemainingDeleteView;

  private View walletRemainingCodeView;

  private View walletRemainingTransferAccountsView;

  private View walletRemainingTransactionRecordView;

  public WalletRemainingSumActivity_ViewBinding(WalletRemainingSumActivity target) {
    // The search root is the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public WalletRemainingSumActivity_ViewBinding(final WalletRemainingSumActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_bar_back, "field 'titleBarBack' and method 'onViewClicked'");
    target.titleBarBack = Utils.castView(view, R.id.title_bar_back, "field 'titleBarBack'", RelativeLayout.class);
    titleBarBackView = view;
    // Each listener is debounced, so a rapid second tap is filtered out rather than handled twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.title_bar_tv, "field 'titleBarTv'", TextView.class);
    // The checkbox gets a click listener here, and the activity separately sets a checked-change
    // listener on it; both stay attached side by side.
    view = Utils.findRequiredView(source, R.id.wallet_remaining_hide, "field 'walletRemainingHide' and method 'onViewClicked'");
    target.walletRemainingHide = Utils.castView(view, R.id.wallet_remaining_hide, "field 'walletRemainingHide'", CheckBox.class);
    walletRemainingHideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // walletRemainingNumber has no click binding; only the activity changes its text.
    target.walletRemainingNumber = Utils.findRequiredViewAsType(source, R.id.wallet_remaining_number, "field 'walletRemainingNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wallet_remaining_delete, "field 'walletRemainingDelete' and method 'onViewClicked'");
    target.walletRemainingDelete = Utils.castView(view, R.id.wallet_remaining_delete, "field 'walletRemainingDelete'", ImageView.class);
    walletRemainingDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallet_remaining_code, "field 'walletRemainingCode' and method 'onViewClicked'");
    target.walletRemainingCode = Utils.castView(view, R.id.wallet_remaining_code, "field 'walletRemainingCode'", ImageView.class);
    walletRemainingCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallet_remaining_transfer_accounts, "field 'walletRemainingTransferAccounts' and method 'onViewClicked'");
    target.walletRemainingTransferAccounts = Utils.castView(view, R.id.wallet_remaining_transfer_accounts, "field 'walletRemainingTransferAccounts'", TextView.class);
    walletRemainingTransferAccountsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallet_remaining_transaction_record, "field 'walletRemainingTransactionRecord' and method 'onViewClicked'");
    target.walletRemainingTransactionRecord = Utils.castView(view, R.id.wallet_remaining_transaction_record, "field 'walletRemainingTransactionRecord'", TextView.class);
    walletRemainingTransactionRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The price and tv31 views are display-only and get no listener.
    target.walletRemainingPrice = Utils.findRequiredViewAsType(source, R.id.wallet_remaining_price, "field 'walletRemainingPrice'", TextView.class);
    target.tv31 = Utils.findRequiredViewAsType(source, R.id.tv31, "field 'tv31'", TextView.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the method clear this.target first, so any second call hits the
    // exception.
    WalletRemainingSumActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity holds no view references after unbinding.
    target.titleBarBack = null;
    target.titleBarTv = null;
    target.walletRemainingHide = null;
    target.walletRemainingNumber = null;
    target.walletRemainingDelete = null;
    target.walletRemainingCode = null;
    target.walletRemainingTransferAccounts = null;
    target.walletRemainingTransactionRecord = null;
    target.walletRemainingPrice = null;
    target.tv31 = null;

    // Each stored view drops its click listener, which ends the link from the view back to the
    // activity.
    titleBarBackView.setOnClickListener(null);
    titleBarBackView = null;
    walletRemainingHideView.setOnClickListener(null);
    walletRemainingHideView = null;
    walletRemainingDeleteView.setOnClickListener(null);
    walletRemainingDeleteView = null;
    walletRemainingCodeView.setOnClickListener(null);
    walletRemainingCodeView = null;
    walletRemainingTransferAccountsView.setOnClickListener(null);
    walletRemainingTransferAccountsView = null;
    walletRemainingTransactionRecordView.setOnClickListener(null);
    walletRemainingTransactionRecordView = null;
  }
}
