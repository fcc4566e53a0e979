/*
 * Lists notice items in item_more_notice_rv rows, showing each title and its formatted update
 * time. Tapping a row opens WebActivity on a notice page URL built from the item's id, with a
 * fixed title string passed alongside.
 */
package com.cn.taldero.app.adapter;

import android.annotation.SuppressLint;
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

public class MessageOfficialRvAdapter extends BaseQuickAdapter<HomeNoticeDataBean, BaseViewHolder> {
    /**
     * Needed to start WebActivity from the row click.
     */
    private Context context;

    public MessageOfficialRvAdapter(List<HomeNoticeDataBean> data, Context context) {
        super(R.layout.item_more_notice_rv, data);
        this.context = context;
    }

    @SuppressLint({"CheckResult", "ClickableViewAccessibility"})
    @Override
    protected void convert(BaseViewHolder helper, HomeNoticeDataBean item) {
        // DateUtil turns the raw update_time into the text that is shown, and its result is set
        // without further change.
        String dateToStrings = DateUtil.getDateToStrings(item.getUpdate_time());

        helper.setText(R.id.more_notice_title, item.getTitle())
                .setText(R.id.more_notice_time, dateToStrings);

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WebActivity.class);
                // The URL is plain concatenation, so an id of 42 is appended directly after
                // WEB_NOTICE, and any separator must already be part of that constant.
                intent.putExtra(Constant.INTENT_WEB, Api.HTTPS + Api.WEB_NOTICE + item.getId());
                intent.putExtra(Constant.INTENT_WEB_TITLE, "用户公告");
                context.startActivity(intent);
            }
        });
    }
}
