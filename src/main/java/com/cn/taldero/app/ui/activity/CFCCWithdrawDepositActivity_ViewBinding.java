/*
 * Connects the withdrawal screen's twelve view fields to the views in its layout and sends clicks
 * on five of them to onViewClicked. The constructor finds each view by id under a root view,
 * type-checks it and assigns it to the activity's package-visible field. For each clickable view
 * it also keeps the view in a private field and attaches a debouncing listener. unbind undoes both
 * steps: it clears the activity's fields, removes the listeners through the saved views, and can
 * be called only once.
 */
package com.cn.taldero.app.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.taldero.app.R;

/**
 * 提现到钱包、银行卡
 */
public class CFCCWithdrawDepositActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind; it being null is what makes a second unbind
     * throw.
     */
    private CFCCWithdrawDepositActivity target;

    public CFCCWithdrawDepositActivity_ViewBinding(CFCCWithdrawDepositActivity target) {
        // Uses the window's decor view as the root, so every id must exist somewhere in the
        // activity's inflated content.
        this(target, target.getWindow().getDecorView());
    }

    public CFCCWithdrawDepositActivity_ViewBinding(final CFCCWithdrawDepositActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the quoted text names the field and
        // method so the missing binding can be found.
        view = Utils.findRequiredView(source, R.id.title_bar_back, "field 'titleBarBack' and method 'onViewClicked'");
        // castView checks that the found view is a LinearLayout and throws with the same
        // description if it is not.
        target.titleBarBack = Utils.castView(view, R.id.title_bar_back, "field 'titleBarBack'", LinearLayout.class);
        // Kept so unbind can remove the listener after the activity's field has been cleared.
        titleBarBackView = view;
        // The debouncing listener drops further clicks until the main thread has handled the
        // current one, then passes the view to onViewClicked, whose switch picks the action by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler need only a lookup and a type check, done in one call.
        target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.title_bar_tv, "field 'titleBarTv'", TextView.class);
        target.transferAccountsAddress = Utils.findRequiredViewAsType(source, R.id.transfer_accounts_address, "field 'transferAccountsAddress'", EditText.class);//钱包地址
        view = Utils.findRequiredView(source, R.id.withdraw_deposit_cg, "field 'withdrawDepositCg' and method 'onViewClicked'");
        target.withdrawDepositCg = Utils.castView(view, R.id.withdraw_deposit_cg, "field 'withdrawDepositCg'", TextView.class);
        withdrawDepositCgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.transferAccountsNumber = Utils.findRequiredViewAsType(source, R.id.transfer_accounts_number, "field 'transferAccountsNumber'", EditText.class);//提现数量
        view = Utils.findRequiredView(source, R.id.transfer_accounts_number_all, "field 'transferAccountsNumberAll' and method 'onViewClicked'");
        target.transferAccountsNumberAll = Utils.castView(view, R.id.transfer_accounts_number_all, "field 'transferAccountsNumberAll'", TextView.class);
        transferAccountsNumberAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.transferAccountsRemainingSum = Utils.findRequiredViewAsType(source, R.id.transfer_accounts_remaining_sum, "field 'transferAccountsRemainingSum'", TextView.class);//钱包可提数量
        target.transferAccountsCodeTv = Utils.findRequiredViewAsType(source, R.id.transfer_accounts_code_tv, "field 'transferAccountsCodeTv'", EditText.class);//验证码
        view = Utils.findRequiredView(source, R.id.transfer_accounts_code, "field 'transferAccountsCode' and method 'onViewClicked'");
        target.transferAccountsCode = Utils.castView(view, R.id.transfer_accounts_code, "field 'transferAccountsCode'", TextView.class);
        transferAccountsCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The confirm button is bound the same way; its click leads to the input checks and the
        // withdrawal request.
        view = Utils.findRequiredView(source, R.id.wallet_ok, "field 'walletOk' and method 'onViewClicked'");
        target.walletOk = Utils.castView(view, R.id.wallet_ok, "field 'walletOk'", TextView.class);
        walletOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.transferAccountsPas = Utils.findRequiredViewAsType(source, R.id.transfer_accounts_pas, "field 'transferAccountsPas'", EditText.class);//支付密码
        target.defaultTv = Utils.findRequiredViewAsType(source, R.id.default_tv, "field 'defaultTv'", TextView.class);
    }

    @Override
    public void unbind() {
        CFCCWithdrawDepositActivity target = this.target;
        // A second call finds target already null and fails instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so the binding stops referring to the activity before the fields are
        // reset.
        this.target = null;

        // After these assignments the activity's view fields are null; the countdown callbacks in
        // the activity check for this before touching the code button.
        target.titleBarBack = null;
        target.titleBarTv = null;
        target.transferAccountsAddress = null;//钱包地址
        target.withdrawDepositCg = null;
        target.transferAccountsNumber = null;//提现数量
        target.transferAccountsNumberAll = null;
        target.transferAccountsRemainingSum = null;//钱包可提数量
        target.transferAccountsCodeTv = null;//验证码
        target.transferAccountsCode = null;
        target.walletOk = null;
        target.transferAccountsPas = null;//支付密码
        target.defaultTv = null;

        View view;
        // Each saved view loses its listener and the binding drops its reference, so neither keeps
        // the activity reachable.
        view = titleBarBackView;
        if (view != null) {
            titleBarBackView = null;
            view.setOnClickListener(null);
        }
        view = withdrawDepositCgView;
        if (view != null) {
            withdrawDepositCgView = null;
            view.setOnClickListener(null);
        }
        view = transferAccountsNumberAllView;
        if (view != null) {
            transferAccountsNumberAllView = null;
            view.setOnClickListener(null);
        }
        view = transferAccountsCodeView;
        if (view != null) {
            transferAccountsCodeView = null;
            view.setOnClickListener(null);
        }
        view = walletOkView;
        if (view != null) {
            walletOkView = null;
            view.setOnClickListener(null);
        }
    }

    /**
     * One entry per view that received a click listener; the other seven bound views need no
     * cleanup beyond resetting their fields.
     */
    private View titleBarBackView;
    private View withdrawDepositCgView;
    private View transferAccountsNumberAllView;
    private View transferAccountsCodeView;
    private View walletOkView;
}
