/*
 * Detail list screen: the title comes from the INTENT_CFCC_BUNKERS string extra, and a ViewPager
 * shows three DetailListFragment pages under tabs labelled all, income and expense. initData
 * builds matching title and fragment lists, hands both to TabVpAdapter and links the XTabLayout to
 * the pager; the back button in the title bar finishes the activity.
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
import com.cn.taldero.app.other.Constant;
import com.cn.taldero.app.ui.fragment.DetailListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 明细详情
 */
public class DetailListActivity extends BaseActivity {
    @BindView(R.id.title_bar_back)
    LinearLayout titleBarBack;

    @BindView(R.id.title_bar_tv)
    TextView titleBarTv;

    @BindView(R.id.cfcc_details_tab)
    XTabLayout cfccDetailsTab;

    @BindView(R.id.cfcc_details_vp)
    ViewPager cfccDetailsVp;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_detail_list;
    }

    @Override
    protected void initData() {
        String type = getIntent().getStringExtra(Constant.INTENT_CFCC_BUNKERS);
        // If the extra is missing, type is null and that null goes to the title and to every
        // fragment.
        titleBarTv.setText(type);
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        titles.add("全部");
        titles.add("收入");
        titles.add("支出");
        // Each fragment gets its tab index (0 all, 1 income, 2 expense) plus the same type string,
        // so the order here must match the titles list.
        for (int i = 0; i < titles.size(); i++) {
            fragments.add(new DetailListFragment(i, type));
        }

        cfccDetailsVp.setAdapter(new TabVpAdapter(getSupportFragmentManager(), fragments, titles));
        // Called after setAdapter so the tab layout has the adapter's pages and titles to build
        // its tabs from.
        cfccDetailsTab.setupWithViewPager(cfccDetailsVp);
    }

    @OnClick(R.id.title_bar_back)
    public void onViewClicked() {
        finish();
    }
}
