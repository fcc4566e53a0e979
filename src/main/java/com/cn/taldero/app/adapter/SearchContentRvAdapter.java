/*
 * Ties home-list records to the item_home_rv1 row layout; convert sets no views, so each row shows
 * the layout as inflated.
 */
package com.cn.taldero.app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.taldero.app.R;
import com.cn.taldero.app.bean.HomeListDataBean;

import java.util.List;

public class SearchContentRvAdapter extends BaseQuickAdapter<HomeListDataBean.DataBeanX.DataBean, BaseViewHolder> {

    public SearchContentRvAdapter(List<HomeListDataBean.DataBeanX.DataBean> data) {
        super(R.layout.item_home_rv1, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeListDataBean.DataBeanX.DataBean item) {

    }
}
