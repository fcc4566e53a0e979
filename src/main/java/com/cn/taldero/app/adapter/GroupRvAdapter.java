/*
 * Binds each team member to a group row: masked phone, registration time, VIP name, team and
 * activity counts, and computing power. A line badge is shown or hidden by line_text. A real-name
 * label's text and background are chosen by is_true_name. A phone button opens the dialer with the
 * member's full number.
 */
package com.cn.taldero.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.taldero.app.R;
import com.cn.taldero.app.bean.GroupListDataBean;
import com.cn.taldero.app.util.DateUtil;
import com.cn.taldero.app.util.ResourcesUtils;

import java.util.List;

public class GroupRvAdapter extends BaseQuickAdapter<GroupListDataBean.DataBeanX.DataBean, BaseViewHolder> {
    private Context context;

    public GroupRvAdapter(List<GroupListDataBean.DataBeanX.DataBean> data, Context context) {
        super(R.layout.item_group_rv, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupListDataBean.DataBeanX.DataBean item) {
        String phone = item.getPhone();
        // This uses the same mask as the comment list: the last 11 characters (or all of a shorter
        // phone), with the middle four replaced, so the phone must be non-null. The dial button
        // below still uses the full, unmasked number.
        String s1 = phone.substring(Math.max(0, phone.length() - 11), phone.length());
        String n = s1.substring(0, Math.min(3, s1.length())) + "****" + s1.substring(Math.min(7, s1.length()), s1.length());
        // create_time is passed straight to the formatter, with no division by 1000.
        String s = DateUtil.getDateToStrings(item.getCreate_time());
        helper.setText(R.id.item_group_name, n)
                .setText(R.id.item_group_create_time, "注册时间：" + s)
                .setText(R.id.item_group_vip_name, item.getVipName())
                .setText(R.id.item_group_team_num, item.getTeam_num() + "")
                .setText(R.id.item_group_team_computing_power, item.getTeam_computing_power() + "")
                .setText(R.id.item_group_active_count, item.getActiveCount() + "")
                .setText(R.id.item_group_personal_computing_power, "活跃度：" + item.getPersonal_computing_power())
                .setText(R.id.item_group_zt_count, item.getZtCount() + "");
        int line_text = item.getLine_text();
        int is_true_name = item.getIs_true_name();
        TextView lineText = helper.getView(R.id.item_group_line_text);
        TextView isTrueName = helper.getView(R.id.item_group_is_true_name);
        // Only line_text == 1 shows the badge. Every other value hides it and frees its space
        // (GONE), which resets any state left on a recycled row.
        if (line_text == 1) {
            lineText.setVisibility(View.VISIBLE);
        } else {
            lineText.setVisibility(View.GONE);
        }
        // Only is_true_name == 1 counts as verified (已实名 with group_item_tv1). Any other value
        // shows 未实名 on the grey background.
        if (is_true_name == 1) {
            isTrueName.setText("已实名");
            isTrueName.setBackground(ResourcesUtils.getDrawable(context,R.drawable.group_item_tv1));
        } else {
            isTrueName.setText("未实名");
            isTrueName.setBackground(ResourcesUtils.getDrawable(context,R.drawable.bg_b_btn_grey));
        }
        helper.getView(R.id.group_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in. It does not place
                // the call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + item.getPhone()));
                context.startActivity(intent);
            }
        });
    }
}
