/*
 * Shows the withdrawal-succeeded screen. The base activity inflates the layout named by
 * getLayoutId, the binding class fills the fields and forwards clicks, and initData sets the title
 * text.
 */
package com.cn.taldero.app.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.taldero.app.R;
import com.cn.taldero.app.base.BaseActivity;

public class WithdrawDepositSucceedActivity extends BaseActivity {

    @BindView(R.id.title_bar_back)
    LinearLayout titleBarBack;
    @BindView(R.id.title_bar_tv)
    TextView titleBarTv;
    @BindView(R.id.textView6)
    TextView textView6;
    @BindView(R.id.textView7)
    TextView textView7;
    @BindView(R.id.wallet_creation_ok)
    TextView walletCreationOk;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_deposit_succeed;
    }

    @Override
    protected void initData() {
        titleBarTv.setText("提现成功");
    }


    @OnClick({R.id.title_bar_back, R.id.wallet_creation_ok})
    public void onViewClicked(View view) {
        // The back button and the confirm button behave the same: each one just finishes the
        // activity.
        switch (view.getId()) {
            case R.id.title_bar_back:
                finish();
                break;
            case R.id.wallet_creation_ok:
                finish();
                break;
        }
    }

}
