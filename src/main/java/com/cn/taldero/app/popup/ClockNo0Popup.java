/*
 * Shows a centered dialog from the popup_clock_no0 layout with a message, two images and one
 * button. ButterKnife binds the views in onCreate and releases them in onDestroy. Pressing the
 * button calls the caller's Popup0No.popup0No() and then dismisses, and setPopup0No can swap that
 * callback before the click.
 */
package com.cn.taldero.app.popup;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cn.taldero.app.R;
import com.lxj.xpopup.core.CenterPopupView;

public class ClockNo0Popup extends CenterPopupView {
    @BindView(R.id.popup_clock_tv)
    TextView popupClockTv;
    @BindView(R.id.popup_clock_img1)
    ImageView popupClockImg1;
    @BindView(R.id.popup_clock_img2)
    ImageView popupClockImg2;
    @BindView(R.id.popup_clock_button)
    TextView popupClockButton;
    private Popup0No popup0No;
    /**
     * Set in onCreate and used in onDestroy, so onCreate must run before the popup is destroyed.
     */
    private Unbinder bind;

    public ClockNo0Popup(Context context, Popup0No popup0No) {
        super(context);
        this.popup0No = popup0No;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_clock_no0;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        bind = ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        bind.unbind();
    }

    @OnClick(R.id.popup_clock_button)
    public void onViewClicked() {
        popup0No.popup0No();
        dismiss();
    }

    public void setPopup0No(Popup0No popup0No) {
        this.popup0No = popup0No;
    }

    public interface Popup0No {
        void popup0No();
    }
}
