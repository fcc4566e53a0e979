/*
 * Shows a centered dialog built from the popup_alipay layout, with a confirm text and a close
 * icon. ButterKnife wires both views and their clicks when the popup is created and releases them
 * when it is destroyed. Confirm calls the caller's AlipayPopupOk.alipay() and then dismisses,
 * while close only dismisses.
 */
package com.cn.taldero.app.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cn.taldero.app.R;
import com.lxj.xpopup.core.CenterPopupView;

public class AlipayPopup extends CenterPopupView {
    @BindView(R.id.popup_alipay_ok)
    TextView popupAlipayOk;
    @BindView(R.id.popup_alipay_delete)
    ImageView popupAlipayDelete;
    private AlipayPopupOk alipayPopupOk;
    /**
     * Holds the binding made in onCreate so that onDestroy can release it, so onCreate must have
     * run before the popup is destroyed.
     */
    private Unbinder bind;

    public AlipayPopup(Context context, AlipayPopupOk alipayPopupOk) {
        super(context);
        this.alipayPopupOk = alipayPopupOk;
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

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_alipay;
    }

    @OnClick({R.id.popup_alipay_ok, R.id.popup_alipay_delete})
    public void onViewClicked(View view) {
        // Both ids share this one handler, so the clicked view's id picks the branch. On confirm
        // the callback runs before dismiss(), and it must be non-null by then, supplied by the
        // constructor or by setAlipayPopupOk.
        switch (view.getId()) {
            case R.id.popup_alipay_ok:
                alipayPopupOk.alipay();
                dismiss();
                break;
            case R.id.popup_alipay_delete:
                dismiss();
                break;
        }
    }

    public void setAlipayPopupOk(AlipayPopupOk alipayPopupOk) {
        this.alipayPopupOk = alipayPopupOk;
    }

    public interface AlipayPopupOk {
        void alipay();
    }
}
