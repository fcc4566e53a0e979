/*
 * Shows a vertical list over the list field with a placeholder layout as its empty view; nothing
 * in this class adds items to the list.
 */
package com.cn.taldero.app.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cn.taldero.app.R;
import com.cn.taldero.app.adapter.MessageAllRvAdapter;
import com.cn.taldero.app.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class MessageAllFragment extends BaseFragment {

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;

    List<String> list = new ArrayList<>();
    private MessageAllRvAdapter messageAllRvAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_message_all;
    }

    @Override
    protected void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(layoutManager);
        // The adapter gets this same list instance, so later changes to list need a notify call
        // before they show.
        messageAllRvAdapter = new MessageAllRvAdapter(list);
        recycleView.setAdapter(messageAllRvAdapter);
        // Inflated with no parent and attach false so the adapter can place it itself as the empty
        // view.
        View inflate = getLayoutInflater().inflate(R.layout.empty_layout, null, false);
        messageAllRvAdapter.setEmptyView(inflate);
    }
}
