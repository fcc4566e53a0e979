/*
 * Shows the final screen after a wallet has been created or imported, with the screen title taken
 * from an Intent extra. initData matches that title against two fixed strings. On a match it shows
 * the wallet name and posts a matching message on the LiveEventBus channel "allOk". Both the back
 * button and the confirm view close the activity.
 */
package com.cn.taldero.app.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.taldero.app.R;
import com.cn.taldero.app.base.BaseActivity;
import com.cn.taldero.app.other.Constant;
import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * 导入/创建钱包完成界面
 */
public class AllOkActivity extends BaseActivity {


    @BindView(R.id.title_bar_back)
    LinearLayout titleBarBack;
    @BindView(R.id.title_bar_tv)
    TextView titleBarTv;
    @BindView(R.id.wallet_creation_ok)
    TextView walletCreationOk;
    @BindView(R.id.textView6)
    TextView textView6;
    @BindView(R.id.textView7)
    TextView textView7;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_ok;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // The title extra is required: a null title makes the equals calls below throw.
        String title = intent.getStringExtra(Constant.INTENT_CFCC_WALLET_OK);
        String name = intent.getStringExtra("name");
        titleBarTv.setText(title);
        // "创建完成" means creation complete. It posts "allOk1", so "allOk" listeners can tell a new
        // wallet from an imported one, which posts "allOk2".
        if (title.equals("创建完成")){
            textView6.setText("「"+name+"」");
            LiveEventBus.get().with("allOk").post("allOk1");
        }else if (title.equals("导入完成")){
            textView6.setText("「"+name+"」");
            LiveEventBus.get().with("allOk").post("allOk2");
        }
        // textView7 shows the title in every case, including unmatched titles.
        textView7.setText(title);
    }

    @OnClick({R.id.title_bar_back, R.id.wallet_creation_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_bar_back:
                finish();
                break;
            case R.id.wallet_creation_ok:
                finish();
                break;
            default:
                break;
        }
    }
}
