/*
 * Shows each comment with the commenter's masked phone number, the comment text and a circular
 * avatar loaded by Glide. The popup_header image is shown when the avatar fails to load.
 */
package com.cn.taldero.app.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.taldero.app.R;
import com.cn.taldero.app.bean.CommentListDataBean;

import java.util.List;

public class CommentListRvAdapter extends BaseQuickAdapter<CommentListDataBean.DataBeanX.DataBean, BaseViewHolder> {
    private Context context;

    public CommentListRvAdapter(Context context, List<CommentListDataBean.DataBeanX.DataBean> data) {
        super(R.layout.item_commment_rv, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentListDataBean.DataBeanX.DataBean item) {
        String phone = item.getPhone();
        // Keeps the last 11 characters of the phone and masks the middle four. For example,
        // "8612345678901" becomes "123****8901"; a shorter phone is masked whole. The phone must be
        // non-null.
        String s1 = phone.substring(Math.max(0, phone.length() - 11), phone.length());
        // A phone shorter than seven characters keeps its first three characters and loses the
        // rest. For example, "12345" becomes "123****".
        String n = s1.substring(0, Math.min(3, s1.length())) + "****" + s1.substring(Math.min(7, s1.length()), s1.length());
        helper.setText(R.id.item_comment_name, n)
                .setText(R.id.item_comment_content, item.getContent());

        // The circle crop is applied to the loaded avatar. The error image is drawn only if the
        // load fails.
        RequestOptions options = new RequestOptions().circleCrop();
        Glide.with(context)
                .load(item.getAvatar())
                .apply(options)
                .error(R.mipmap.popup_header)
                .into((ImageView) helper.getView(R.id.item_comment_header));
    }
}
