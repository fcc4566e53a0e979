/*
 * Message center screen with two tabs, system messages and chat, each backed by its own fragment
 * in a ViewPager. initData builds the title and fragment lists in matching order, hands both to
 * TabVpAdapter, then links the tab strip to the pager.
 */
package com.cn.taldero.app.ui.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.cn.taldero.app.R;
import com.cn.taldero.app.adapter.TabVpAdapter;
import com.cn.taldero.app.base.BaseActivity;
import com.cn.taldero.app.ui.fragment.MessageChatFragment;
import com.cn.taldero.app.ui.fragment.MessageOfficialFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 消息中心
 */
public class MessageActivity extends BaseActivity {
    @BindView(R.id.title_bar_back)
    LinearLayout titleBarBack;
    @BindView(R.id.title_bar_tv)
    TextView titleBarTv;
    @BindView(R.id.message_tab)
    XTabLayout messageTab;
    @BindView(R.id.message_vp)
    ViewPager messageVp;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected void initData() {
        titleBarTv.setText("消息中心");

        // Index i of tabList and index i of fragmentList describe the same page: 0 is 系统消息 with
        // MessageOfficialFragment, and 1 is 聊天 with MessageChatFragment.
        List<String> tabList = new ArrayList<>();
        List<Fragment> fragmentList = new ArrayList<>();
        tabList.add("系统消息");
        tabList.add("聊天");
        MessageOfficialFragment messageOfficialFragment = new MessageOfficialFragment();
        MessageChatFragment messageChatFragment = new MessageChatFragment();
        fragmentList.add(messageOfficialFragment);
        fragmentList.add(messageChatFragment);
        TabVpAdapter vpAdapter = new TabVpAdapter(getSupportFragmentManager(), fragmentList,tabList);
        messageVp.setAdapter(vpAdapter);
        // Linked after setAdapter so the pager already has its pages when the tab strip is tied to
        // it.
        messageTab.setupWithViewPager(messageVp);


    }

    @OnClick(R.id.title_bar_back)
    public void onViewClicked() {
        finish();
    }
}
