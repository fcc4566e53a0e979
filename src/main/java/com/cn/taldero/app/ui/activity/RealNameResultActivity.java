/*
 * Shows the real-name result screen. It supplies its layout through getLayoutId, leaves initData
 * empty, and finishes when the ok view is tapped.
 */
package com.cn.taldero.app.ui.activity;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.taldero.app.R;
import com.cn.taldero.app.base.BaseActivity;

public class RealNameResultActivity extends BaseActivity {
    @BindView(R.id.ok)
    TextView ok;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_real_name_result;
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.ok)
    public void onViewClicked() {
        finish();
    }
}
