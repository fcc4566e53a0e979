/*
 * Binds notice records into rows showing the title and the formatted update time, and makes each
 * row open WebActivity on that notice's page when tapped.
 */
package com.cn.taldero.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.taldero.app.R;
import com.cn.taldero.app.bean.HomeNoticeDataBean;
import com.cn.taldero.app.http.Api;
import com.cn.taldero.app.other.Constant;
import com.cn.taldero.app.ui.activity.WebActivity;
import com.cn.taldero.app.util.DateUtil;

import java.util.List;

public class MoreNoticeRvAdapter extends BaseQuickAdapter<HomeNoticeDataBean, BaseViewHolder> {

    /**
     * Used both to build the Intent and to start the activity from the click handler.
     */
    private Context context;

    public MoreNoticeRvAdapter(List<HomeNoticeDataBean> data, Context context) {
        super(R.layout.item_more_notice_rv, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeNoticeDataBean item) {

        // update_time is shown only through DateUtil's formatting; the raw value never reaches the
        // view.
        String timeToStrings = DateUtil.getDateToStrings(item.getUpdate_time());

        helper.setText(R.id.more_notice_title, item.getTitle())
                .setText(R.id.more_notice_time, timeToStrings);

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WebActivity.class);
                // The page address joins the HTTPS base, the notice path and the item id with
                // nothing added between them, so the id must follow WEB_NOTICE directly.
                intent.putExtra(Constant.INTENT_WEB, Api.HTTPS + Api.WEB_NOTICE + item.getId());
                // The title extra is one fixed string for every notice.
                intent.putExtra(Constant.INTENT_WEB_TITLE, "用户公告");
                context.startActivity(intent);
            }
        });


    }
}
