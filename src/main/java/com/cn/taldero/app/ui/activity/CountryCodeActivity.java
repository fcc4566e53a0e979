/*
 * Screen holding a RecyclerView list and a SideBar letter index, both bound by view binding.
 * initData creates a PinyinComparator and registers a letter-change listener on the side bar,
 * after the binding has filled sideBar.
 */
package com.cn.taldero.app.ui.activity;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cn.taldero.app.R;
import com.cn.taldero.app.base.BaseActivity;
import com.cn.taldero.app.other.PinyinComparator;
import com.cn.taldero.app.view.SideBar;

public class CountryCodeActivity extends BaseActivity {

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.sideBar)
    SideBar sideBar;

    private PinyinComparator pinyinComparator;

    @Override
    protected void initData() {
        pinyinComparator = new PinyinComparator();
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_country_code;
    }
}
