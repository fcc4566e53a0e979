/*
 * Shows a screen for choosing which password to change. The back bar closes it, and each of the
 * two rows opens LostPasswordActivity with an "updatePas" extra. The text of that extra tells the
 * next screen which change is meant. initData only sets the title, and it relies on titleBarTv
 * already being bound.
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

/**
 * 设置密码
 */
public class SettingPasActivity extends BaseActivity {
    @BindView(R.id.setting_login_pas)
    RelativeLayout settingLoginPas;

    @BindView(R.id.setting_apy_pas)
    RelativeLayout settingApyPas;

    @BindView(R.id.title_bar_back)
    LinearLayout titleBarBack;

    @BindView(R.id.title_bar_tv)
    TextView titleBarTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_pas;
    }

    @Override
    protected void initData() {
        titleBarTv.setText("修改密码");
    }

    /**
     * One handler serves all three ids listed in the annotation, and the switch on the clicked
     * view's id picks the action. An id not listed here does nothing.
     */
    @OnClick({R.id.title_bar_back,R.id.setting_login_pas,R.id.setting_apy_pas})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_bar_back:
                finish();
                break;
            case R.id.setting_login_pas:
                // A fresh Bundle is built on each click and carries only the label string; the two
                // row branches differ only in that value.
                Bundle bundle = new Bundle();
                bundle.putString("updatePas", "修改登录密码");
                startActivity(LostPasswordActivity.class, bundle);
                break;
            case R.id.setting_apy_pas:
                Bundle bundle2 = new Bundle();
                bundle2.putString("updatePas", "修改交易密码");
                startActivity(LostPasswordActivity.class, bundle2);
                break;
        }
    }
}
