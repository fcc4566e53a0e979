/*
 * Shows the contribution value passed in by the caller and opens its detail list when the detail
 * row is tapped.
 */
package com.cn.taldero.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.taldero.app.R;
import com.cn.taldero.app.base.BaseActivity;
import com.cn.taldero.app.other.Constant;

/**
 * 我的仓库：显示贡献值，进入贡献值明细
 */
public class MyBunkersActivity extends BaseActivity {
    @BindView(R.id.title_bar_back)
    LinearLayout titleBarBack;
    @BindView(R.id.title_bar_tv)
    TextView titleBarTv;
    @BindView(R.id.my_bunkers_value)
    TextView myBunkersValue;
    @BindView(R.id.my_bunkers_detail)
    RelativeLayout myBunkersDetail;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_bunkers;
    }

    @Override
    protected void initData() {
        // The value shown comes from the fuelValue2 string extra; a caller that omits it leaves
        // the text empty.
        titleBarTv.setText("我的仓库");
        //贡献值
        myBunkersValue.setText(getIntent().getStringExtra("fuelValue2"));
    }

    /**
     * Both bound views route here, so the id decides: back closes the screen, and the detail row
     * opens DetailListActivity.
     */
    @OnClick({R.id.title_bar_back, R.id.my_bunkers_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_bar_back:
                finish();
                break;
            case R.id.my_bunkers_detail:
                //贡献值明细
                Bundle bundle = new Bundle();
                // DetailListActivity receives this label under the INTENT_CFCC_BUNKERS key.
                bundle.putString(Constant.INTENT_CFCC_BUNKERS, "贡献值明细");
                startActivity(DetailListActivity.class, bundle);
                break;
        }
    }
}
