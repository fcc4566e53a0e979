/*
 * Shows a centred popup with the withdrawal rules, whose only action is a confirm view that
 * dismisses it. Its views are bound in onCreate and unbound in onDestroy, so onDestroy must run
 * only after onCreate.
 */
package com.cn.taldero.app.popup;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cn.taldero.app.R;
import com.lxj.xpopup.core.CenterPopupView;

public class WithdrawRulePopup extends CenterPopupView {

    @BindView(R.id.popup_ok)
    TextView popupOk;
    private Unbinder bind;

    public WithdrawRulePopup(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding comes after super.onCreate so the layout is already inflated when popupOk is
        // looked up.
        bind = ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // bind is null if onCreate never ran, and a second unbind throws.
        bind.unbind();
    }

    @OnClick(R.id.popup_ok)
    public void onViewClicked() {
        //确定
        dismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_withdraw_rule;
    }
}
