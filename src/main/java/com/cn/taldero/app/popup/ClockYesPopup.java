/*
 * Shows a centered dialog from the popup_clock_yes layout with a message and a button. The button
 * calls the caller's PopupClockYes.yes() and then dismisses. The constructor takes a position cut
 * and a count size, and when cut is the last position, onCreate replaces both texts from the
 * layout with fixed strings.
 */
package com.cn.taldero.app.popup;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cn.taldero.app.R;
import com.lxj.xpopup.core.CenterPopupView;

public class ClockYesPopup extends CenterPopupView {
    @BindView(R.id.popup_clock_tv)
    TextView popupClockTv;
    @BindView(R.id.popup_clock_button)
    TextView popupClockButton;
    private PopupClockYes popupClockYes;
    private Unbinder bind;
    private int cut;
    private int size;

    public ClockYesPopup(int cut, int size, Context context, PopupClockYes popupClockYes) {
        super(context);
        this.popupClockYes = popupClockYes;
        this.cut = cut;
        this.size = size;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_clock_yes;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        bind = ButterKnife.bind(this);
        // With size 5 the last index is 4, so only cut 4 changes the texts, and any other cut
        // keeps the layout's texts.
        if (cut == size - 1){
            popupClockButton.setText("去打卡");
            popupClockTv.setText("全部答完");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        bind.unbind();
    }

    @OnClick(R.id.popup_clock_button)
    public void onViewClicked() {
        popupClockYes.yes();
        dismiss();
    }

    public void setPopupClockYes(PopupClockYes popupClockYes) {
        this.popupClockYes = popupClockYes;
    }

    public interface PopupClockYes {
        void yes();
    }
}
