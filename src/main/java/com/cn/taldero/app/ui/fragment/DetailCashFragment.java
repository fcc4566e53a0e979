/*
 * Shows a list view and a text link below it; initView underlines the link's whole text before it
 * is displayed.
 */
package com.cn.taldero.app.ui.fragment;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.taldero.app.R;
import com.cn.taldero.app.base.BaseFragment;

public class DetailCashFragment extends BaseFragment {

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.fl_cash_more)
    TextView flCashMore;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_detail_cash;
    }

    @Override
    protected void initView() {
        SpannableString spannableString = new SpannableString("查看更多 >");
        // The span runs from 0 to the full length, so every character is underlined, including the
        // trailing arrow. INCLUSIVE_EXCLUSIVE means text inserted at the start would also be
        // underlined.
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        flCashMore.setText(spannableString);
    }

    @OnClick(R.id.fl_cash_more)
    public void onViewClicked() {

    }
}
