/*
 * Connects the eleven annotated view fields of TransferAccountsActivity to views under a root view
 * and sends taps on five of them to onViewClicked, passing the tapped view so its id can pick the
 * action. Each clickable view is also kept in its own field so unbind can remove its listener
 * after nulling every bound field; unbind refuses to run a second time.
 */
package com.cn.taldero.app.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.taldero.app.R;

public class TransferAccountsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as already cleared.
   */
  private TransferAccountsActivity target;

  /**
   * These five fields keep the clickable views so their listeners can still be removed after the
   * activity's own fields are nulled.
   */
  private View titleBarBackView;

  private View numberAllView;

  private View codeView;

  private View walletOkView;

  private View scanView;

  public TransferAccountsActivity_ViewBinding(TransferAccountsActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TransferAccountsActivity_ViewBinding(final TransferAccountsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from the layout; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.title_bar_back, "field 'titleBarBack' and method 'onViewClicked'");
    // castView checks that the found view is a LinearLayout and fails with the same description
    // otherwise.
    target.titleBarBack = Utils.castView(view, R.id.title_bar_back, "field 'titleBarBack'", LinearLayout.class);
    titleBarBackView = view;
    // The debouncing listener ignores a tap that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view; onViewClicked switches on its id to choose the action.
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and cast in a single call.
    target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.title_bar_tv, "field 'titleBarTv'", TextView.class);
    target.transferAccountsAddress = Utils.findRequiredViewAsType(source, R.id.transfer_accounts_address, "field 'transferAccountsAddress'", EditText.class);
    target.transferAccountsNumber = Utils.findRequiredViewAsType(source, R.id.transfer_accounts_number, "field 'transferAccountsNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.transfer_accounts_number_all, "field 'transferAccountsNumberAll' and method 'onViewClicked'");
    target.transferAccountsNumberAll = Utils.castView(view, R.id.transfer_accounts_number_all, "field 'transferAccountsNumberAll'", TextView.class);
    numberAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.transferAccountsRemainingSum = Utils.findRequiredViewAsType(source, R.id.transfer_accounts_remaining_sum, "field 'transferAccountsRemainingSum'", TextView.class);
    target.transferAccountsCodeTv = Utils.findRequiredViewAsType(source, R.id.transfer_accounts_code_tv, "field 'transferAccountsCodeTv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.transfer_accounts_code, "field 'transferAccountsCode' and method 'onViewClicked'");
    target.transferAccountsCode = Utils.castView(view, R.id.transfer_accounts_code, "field 'transferAccountsCode'", TextView.class);
    codeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallet_ok, "field 'walletOk' and method 'onViewClicked'");
    target.walletOk = Utils.castView(view, R.id.wallet_ok, "field 'walletOk'", TextView.class);
    walletOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.transferAccountsPas = Utils.findRequiredViewAsType(source, R.id.transfer_accounts_pas, "field 'transferAccountsPas'", EditText.class);
    view = Utils.findRequiredView(source, R.id.transfer_accounts_scan, "field 'transferAccountsScan' and method 'onViewClicked'");
    target.transferAccountsScan = Utils.castView(view, R.id.transfer_accounts_scan, "field 'transferAccountsScan'", ImageView.class);
    scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TransferAccountsActivity target = this.target;
    // A second unbind throws; target is cleared first so this object no longer holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eleven bound fields are nulled, including those that also had listeners.
    target.titleBarBack = null;
    target.titleBarTv = null;
    target.transferAccountsAddress = null;
    target.transferAccountsNumber = null;
    target.transferAccountsNumberAll = null;
    target.transferAccountsRemainingSum = null;
    target.transferAccountsCodeTv = null;
    target.transferAccountsCode = null;
    target.walletOk = null;
    target.transferAccountsPas = null;
    target.transferAccountsScan = null;

    // Listeners are removed through the saved view references, because the matching activity
    // fields are already null at this point.
    titleBarBackView.setOnClickListener(null);
    titleBarBackView = null;
    numberAllView.setOnClickListener(null);
    numberAllView = null;
    codeView.setOnClickListener(null);
    codeView = null;
    walletOkView.setOnClickListener(null);
    walletOkView = null;
    scanView.setOnClickListener(null);
    scanView = null;
  }
}
