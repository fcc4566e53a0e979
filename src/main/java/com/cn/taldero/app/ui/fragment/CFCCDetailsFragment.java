/*
 * Shows a vertical list with dividers. initData fills list with ten entries of "1", and initView
 * builds the layout manager, the divider decoration and an adapter over that same list.
 */
package com.cn.taldero.app.ui.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cn.taldero.app.R;
import com.cn.taldero.app.adapter.CFCCDetailsRvAdapter;
import com.cn.taldero.app.base.BaseFragment;
import com.cn.taldero.app.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class CFCCDetailsFragment extends BaseFragment {
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;

    private CFCCDetailsRvAdapter cfccDetailsRvAdapter;

    /**
     * Stored from the constructor; the no-argument constructor passes 0.
     */
    private final int i;

    /**
     * Filled by initData and handed to the adapter in initView.
     */
    List<String> list = new ArrayList<>();

    /**
     * A no-argument constructor lets the framework recreate the fragment; it delegates with 0.
     */
    public CFCCDetailsFragment() {
        this(0);
    }

    public CFCCDetailsFragment(int i) {
        this.i = i;
    }

    @Override
    protected void initData() {
        // The loop variable i shadows the field i, so the field is not changed here.
        for (int i = 0; i < 10; i++) {
            list.add("1");
        }
    }

    @Override
    protected void initView() {
        LinearLayoutManager rvLayoutManager = new LinearLayoutManager(getContext());
        rvLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(rvLayoutManager);
        recycleView.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL, R.drawable.divider_mileage));
        cfccDetailsRvAdapter = new CFCCDetailsRvAdapter(list);
        recycleView.setAdapter(cfccDetailsRvAdapter);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_cfcc_details;
    }
}
