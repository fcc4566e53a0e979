/*
 * Shows the confirmation screen for a withdrawal request. The base activity inflates the layout
 * returned by getLayoutId, and the companion binding fills the annotated view fields and routes
 * clicks to onViewClicked. initData then sets the title text and makes the right-hand title view
 * visible.
 */
package com.cn.taldero.app.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.taldero.app.R;
import com.cn.taldero.app.base.BaseActivity;

public class WithdrawDepositOkActivity extends BaseActivity {

    @BindView(R.id.title_bar_back)
    LinearLayout titleBarBack;
    @BindView(R.id.title_bar_tv)
    TextView titleBarTv;
    @BindView(R.id.title_tv_right)
    TextView titleTvRight;
    @BindView(R.id.deposit_ok_price)
    TextView depositOkPrice;
    @BindView(R.id.deposit_ok_wx_name)
    TextView depositOkWxName;
    @BindView(R.id.deposit_ok_time)
    TextView depositOkTime;
    @BindView(R.id.deposit_ok_go)
    TextView depositOkGo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_deposit_ok;
    }

    @Override
    protected void initData() {
        titleBarTv.setText("申请提现");
        titleTvRight.setVisibility(View.VISIBLE);
    }


    @OnClick({R.id.title_bar_back, R.id.title_tv_right, R.id.deposit_ok_go})
    public void onViewClicked(View view) {
        // Clicks from all three bound views arrive here with the clicked view. Only the back
        // button is matched, and it closes the screen.
        switch (view.getId()) {
            case R.id.title_bar_back:
                finish();
                break;
        }
    }

}
