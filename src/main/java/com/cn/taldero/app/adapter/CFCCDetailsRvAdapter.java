/*
 * Gives a list of strings the item_cfcc_details row layout, but convert binds nothing, so every
 * row shows the layout's own default content.
 */
package com.cn.taldero.app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.taldero.app.R;

import java.util.List;

public class CFCCDetailsRvAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public CFCCDetailsRvAdapter(List<String> data) {
        super(R.layout.item_cfcc_details, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
