/*
 * Shows a web page inside the activity. initData reads the address and title from the intent
 * extras and loads the address into an AgentWeb view placed in the web container. The pause,
 * resume and destroy callbacks are passed on to AgentWeb's web lifecycle.
 */
package com.cn.taldero.app.ui.activity;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.taldero.app.R;
import com.cn.taldero.app.base.BaseActivity;
import com.cn.taldero.app.other.Constant;
import com.cn.taldero.app.util.LogUtils;
import com.just.agentweb.AgentWeb;

/**
 * 网页：打开传入的地址(INTENT_WEB)，标题为 INTENT_WEB_TITLE
 */
public class WebActivity extends BaseActivity {
    @BindView(R.id.web)
    LinearLayout web;
    @BindView(R.id.title_bar_back)
    LinearLayout titleBarBack;
    @BindView(R.id.title_bar_tv)
    TextView titleBarTv;

    private AgentWeb mAgentWeb;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        String webUrl = intent.getStringExtra(Constant.INTENT_WEB);
        titleBarTv.setText(intent.getStringExtra(Constant.INTENT_WEB_TITLE));
        LogUtils.d(Constant.LOG_TAG, webUrl);
        // The page fills the web container and shows no progress bar.
        mAgentWeb = AgentWeb.with(this)//传人activity或者fragment
                .setAgentWebParent(web, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))//写入主要布局
                .closeIndicator()//关闭进度条
                .createAgentWeb()//创建AgentWeb
                .ready()
                .go(webUrl);//进入的网页
    }

    @Override
    protected void onPause() {
        // mAgentWeb is created in initData, so these lifecycle callbacks depend on initData having
        // run first.
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The web view is released before the activity's own teardown.
        mAgentWeb.getWebLifeCycle().onDestroy();//释放资源
        super.onDestroy();
    }

    @OnClick(R.id.title_bar_back)
    public void onViewClicked() {
        finish();
    }
}
