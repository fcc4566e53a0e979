/*
 * Two-button centered dialog: each tap runs the caller's showD or showO callback and then closes
 * the dialog. The callbacks come from the constructor or the setters. The views are bound in
 * onCreate and released in onDestroy.
 */
package com.cn.taldero.app.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cn.taldero.app.R;
import com.lxj.xpopup.core.CenterPopupView;

public class ShowPopup extends CenterPopupView {




    @BindView(R.id.popup_show_dismiss)
    TextView popupShowDismiss;
    @BindView(R.id.popup_show_ok)
    TextView popupShowOk;

    private Context context;
    /**
     * Called without a null check, so it must be set before the dismiss button can be tapped.
     */
    private ShowPopup.PopupShowDismiss showDismiss;
    private ShowPopup.PopupShowOk showOk;
    private Unbinder bind;

    public ShowPopup(Context context, PopupShowDismiss showDismiss, PopupShowOk showOk) {
        super(context);
        this.context = context;
        this.showDismiss = showDismiss;
        this.showOk = showOk;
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

    //dismiss回调
    public interface PopupShowDismiss {
        void showD();
    }

    //ok回调
    public interface PopupShowOk {
        void showO();
    }

    @OnClick({R.id.popup_show_dismiss, R.id.popup_show_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.popup_show_dismiss:
                // The callback runs first, so it still sees the dialog open; dismiss() closes it
                // right after.
                showDismiss.showD();
                dismiss();
                break;
            case R.id.popup_show_ok:
                showOk.showO();
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_show;
    }



    /**
     * Swaps the callback after construction; the next tap uses the new one.
     */
    public void setShowDismiss(PopupShowDismiss showDismiss) {
        this.showDismiss = showDismiss;
    }

    public void setShowOk(PopupShowOk showOk) {
        this.showOk = showOk;
    }


}
