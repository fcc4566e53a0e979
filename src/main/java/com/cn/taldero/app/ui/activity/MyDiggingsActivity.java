/*
 * Shows a titled screen with two tabs, each backed by its own fragment inside a ViewPager. The tab
 * strip takes its labels from the pager adapter, so the title list and the fragment list must stay
 * the same length and in the same order. The back control in the title bar closes the screen.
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
import com.cn.taldero.app.ui.fragment.MyDiggingsFragment;
import com.cn.taldero.app.ui.fragment.MyDiggingsGqFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 我的挖礦
 */
public class MyDiggingsActivity extends BaseActivity {

    @BindView(R.id.title_bar_back)
    LinearLayout titleBarBack;
    @BindView(R.id.title_bar_tv)
    TextView titleBarTv;
    @BindView(R.id.my_diggings_tab)
    XTabLayout myDiggingsTab;
    @BindView(R.id.my_diggings_vp)
    ViewPager myDiggingsVp;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_diggings;
    }

    @OnClick({R.id.title_bar_back})
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void initData() {
        titleBarTv.setText("我的任务");
        List<String> mListTitle = new ArrayList<>();
        List<Fragment> mListFragment = new ArrayList<>();
        mListTitle.add("进行中");
        mListTitle.add("已过期");

        mListFragment.add(new MyDiggingsFragment());
        mListFragment.add(new MyDiggingsGqFragment());
        // Titles and fragments are matched by position: index 0 pairs the first title with
        // MyDiggingsFragment, and index 1 pairs the second title with MyDiggingsGqFragment.
        myDiggingsVp.setAdapter(new TabVpAdapter(getSupportFragmentManager(), mListFragment, mListTitle));
        myDiggingsTab.setupWithViewPager(myDiggingsVp);
    }
}
