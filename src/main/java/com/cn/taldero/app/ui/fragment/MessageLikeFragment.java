/*
 * Shows a vertical list over the list field using MessageLikeRvAdapter with an empty-state layout;
 * all setup happens in initView, and initData does nothing.
 */
package com.cn.taldero.app.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cn.taldero.app.R;
import com.cn.taldero.app.adapter.MessageLikeRvAdapter;
import com.cn.taldero.app.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class MessageLikeFragment extends BaseFragment {

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;


    List<String> list = new ArrayList<>();
    private MessageLikeRvAdapter messageLikeRvAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_message_like;
    }

    @Override
    protected void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(layoutManager);
        // The adapter shares this list instance; nothing here fills it, so the empty layout shows
        // until items are added and the adapter is notified.
        messageLikeRvAdapter = new MessageLikeRvAdapter(list);
        recycleView.setAdapter(messageLikeRvAdapter);
        // Null parent with attach false lets the adapter take ownership of the placeholder view.
        View inflate = getLayoutInflater().inflate(R.layout.empty_layout, null, false);
        messageLikeRvAdapter.setEmptyView(inflate);

    }

    @Override
    protected void initData() {

    }
}
