/*
 * Shows a withdrawal screen where tapping one of six amount buttons stores 5, 8, 15, 30, 50 or 100
 * in priceNumber, and tapping the confirm button opens a WithdrawDepositPopup through XPopup.
 * Views and clicks are wired by the matching _ViewBinding class, and every click arrives in
 * onViewClicked. The handle to the last popup shown is kept so onResume can dismiss it when the
 * user returns to this screen.
 */
package com.cn.taldero.app.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.taldero.app.R;
import com.cn.taldero.app.base.BaseActivity;
import com.cn.taldero.app.popup.WithdrawDepositPopup;
import com.cn.taldero.app.view.MutilRadioGroup;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

/**
 * @Class: WithdrawDepositActivity
 * @Description: 提现页面
 */

public class WithdrawDepositActivity extends BaseActivity {
    /**
     * These fields are assigned from outside the class by WithdrawDepositActivity_ViewBinding, so
     * they cannot be private, and each id must exist in the layout or the required-view lookup
     * fails.
     */
    @BindView(R.id.title_bar_back)
    LinearLayout titleBarBack;
    @BindView(R.id.title_bar_tv)
    TextView titleBarTv;
    @BindView(R.id.withdraw_deposit_price)
    TextView withdrawDepositPrice;
    @BindView(R.id.withdraw_deposit_five)
    RadioButton withdrawDepositFive;
    @BindView(R.id.withdraw_deposit_eight)
    RadioButton withdrawDepositEight;
    @BindView(R.id.withdraw_deposit_fifteen)
    RadioButton withdrawDepositFifteen;
    @BindView(R.id.withdraw_deposit_thirty)
    RadioButton withdrawDepositThirty;
    @BindView(R.id.withdraw_deposit_fifty)
    RadioButton withdrawDepositFifty;
    @BindView(R.id.withdraw_deposit_one_hundred)
    RadioButton withdrawDepositOneHundred;
    @BindView(R.id.mutilRadioGroup)
    MutilRadioGroup mutilRadioGroup;
    @BindView(R.id.withdraw_deposit_ok)
    Button withdrawDepositOk;
    /**
     * 自动关闭的弹窗
     */
    private BasePopupView popupView;
    /**
     * 提现金额
     */
    private int priceNumber;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_deposit;
    }

    /**
     * popupView is null until the first confirm tap; after that, the last popup shown is dismissed
     * before the base resume runs, so coming back to this screen does not leave it open.
     */
    @Override
    protected void onResume() {
        if (popupView != null)
            popupView.dismiss();
        super.onResume();
    }

    @Override
    protected void initData() {
        titleBarTv.setText("提现");
    }

    /**
     * Each amount button overwrites priceNumber, so the last amount tapped wins; for example,
     * tapping 5 and then 30 leaves priceNumber at 30. An id with no case in the switch does
     * nothing.
     */
    @OnClick({R.id.title_bar_back, R.id.withdraw_deposit_ok, R.id.withdraw_deposit_five,
            R.id.withdraw_deposit_eight, R.id.withdraw_deposit_fifteen,
            R.id.withdraw_deposit_thirty, R.id.withdraw_deposit_fifty,
            R.id.withdraw_deposit_one_hundred, R.id.mutilRadioGroup})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_bar_back://返回
                finish();
                break;
            case R.id.withdraw_deposit_five:
                priceNumber = 5;
                break;
            case R.id.withdraw_deposit_eight:
                priceNumber = 8;
                break;
            case R.id.withdraw_deposit_fifteen:
                priceNumber = 15;
                break;
            case R.id.withdraw_deposit_thirty:
                priceNumber = 30;
                break;
            case R.id.withdraw_deposit_fifty:
                priceNumber = 50;
                break;
            case R.id.withdraw_deposit_one_hundred:
                priceNumber = 100;
                break;
            // Each tap builds and shows a new popup and replaces popupView, so onResume dismisses
            // only the most recent one.
            case R.id.withdraw_deposit_ok:
                popupView = new XPopup.Builder(this)
                        .asCustom(new WithdrawDepositPopup(this))
                        .show();
                break;
        }
    }
}
