/*
 * Shows a centered dialog from the popup_clock_no layout whose single button calls the caller's
 * PopupNo.popupNo() and then dismisses. ButterKnife binds the button in onCreate and the Unbinder
 * is released in onDestroy, so the two must run in that order.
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

public class ClockNoPopup extends CenterPopupView {
    @BindView(R.id.popup_clock_button)
    TextView popupClockButton;
    private PopupNo popupNo;
    private Unbinder bind;

    public ClockNoPopup(Context context, PopupNo popupNo) {
        super(context);
        this.popupNo = popupNo;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_clock_no;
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
        // popupNo must be non-null here; the constructor or setPopupNo supplies it.
        popupNo.popupNo();
        dismiss();
    }

    public void setPopupNo(PopupNo popupNo) {
        this.popupNo = popupNo;
    }

    public interface PopupNo {
        void popupNo();
    }
}
