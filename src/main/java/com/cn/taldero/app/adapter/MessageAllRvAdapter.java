/*
 * Supplies one item_message_all_rv row per string in the given list; convert writes nothing into
 * the row, so the list only sets how many identical rows appear.
 */
package com.cn.taldero.app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.taldero.app.R;

import java.util.List;

public class MessageAllRvAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public MessageAllRvAdapter(List<String> data) {
        super(R.layout.item_message_all_rv, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
