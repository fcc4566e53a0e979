/*
 * Binds the nine view fields of SpecialTransferActivity by id. It attaches debouncing click
 * listeners to the "all" view and the confirm view, each forwarding to onViewClicked. Only these
 * two views get listeners, matching the two ids in the activity's @OnClick, so views such as the
 * scan icon are bound but not clickable through this class. unbind clears the fields and detaches
 * both listeners, and it can run only once; a second call throws.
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

public class SpecialTransferActivity_ViewBinding implements Unbinder {
  private SpecialTransferActivity target;

  private View view2131232369;

  private View view2131232822;

  public SpecialTransferActivity_ViewBinding(SpecialTransferActivity target) {
    // Searches from the window's decor view, so each bound id has to exist in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public SpecialTransferActivity_ViewBinding(final SpecialTransferActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarBack = Utils.findRequiredViewAsType(source, R.id.title_bar_back, "field 'titleBarBack'", LinearLayout.class);
    target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.title_bar_tv, "field 'titleBarTv'", TextView.class);
    target.transferAccountsAddress = Utils.findRequiredViewAsType(source, R.id.transfer_accounts_address, "field 'transferAccountsAddress'", EditText.class);
    target.transferAccountsScan = Utils.findRequiredViewAsType(source, R.id.transfer_accounts_scan, "field 'transferAccountsScan'", ImageView.class);
    target.transferAccountsNumber = Utils.findRequiredViewAsType(source, R.id.transfer_accounts_number, "field 'transferAccountsNumber'", EditText.class);
    // Looked up as a plain View first, so the same object can be cast into the field, stored in
    // view2131232369 and given a listener.
    view = Utils.findRequiredView(source, R.id.transfer_accounts_number_all, "field 'transferAccountsNumberAll' and method 'onViewClicked'");
    target.transferAccountsNumberAll = Utils.castView(view, R.id.transfer_accounts_number_all, "field 'transferAccountsNumberAll'", TextView.class);
    view2131232369 = view;
    // Forwards the tap to onViewClicked, where the switch on the id chooses the fill-all branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.transferAccountsRemainingSum = Utils.findRequiredViewAsType(source, R.id.transfer_accounts_remaining_sum, "field 'transferAccountsRemainingSum'", TextView.class);
    target.transferAccountsPas = Utils.findRequiredViewAsType(source, R.id.transfer_accounts_pas, "field 'transferAccountsPas'", EditText.class);
    // Same pattern for the confirm button: the view is kept in view2131232822 so its listener can
    // be removed later.
    view = Utils.findRequiredView(source, R.id.wallet_ok, "field 'walletOk' and method 'onViewClicked'");
    target.walletOk = Utils.castView(view, R.id.wallet_ok, "field 'walletOk'", TextView.class);
    view2131232822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SpecialTransferActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is set to null before the fields are cleared, so any later call fails at the check
    // above instead of clearing again.
    this.target = null;

    target.titleBarBack = null;
    target.titleBarTv = null;
    target.transferAccountsAddress = null;
    target.transferAccountsScan = null;
    target.transferAccountsNumber = null;
    target.transferAccountsNumberAll = null;
    target.transferAccountsRemainingSum = null;
    target.transferAccountsPas = null;
    target.walletOk = null;

    // Dropping the listeners breaks the link from these views back to the activity captured by the
    // anonymous classes.
    view2131232369.setOnClickListener(null);
    view2131232369 = null;
    view2131232822.setOnClickListener(null);
    view2131232822 = null;
  }
}
