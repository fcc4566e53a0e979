/*
 * Centered dialog with two text buttons, dismiss and setting; a tap runs the matching
 * caller-supplied callback and then closes the dialog. The callbacks come from the constructor or
 * the setters. The views are bound in onCreate and released in onDestroy through the Unbinder kept
 * in bind.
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

public class GpsPopup extends CenterPopupView {


    @BindView(R.id.dismiss)
    TextView dismiss;
    @BindView(R.id.setting)
    TextView setting;

    /**
     * Runs before the dialog closes when the dismiss button is tapped; it is called without a null
     * check, so it must be set before any tap.
     */
    private GpsPopup.GpsDismiss gpsDismiss;
    private GpsPopup.GpsSetting gpsSetting;
    private Unbinder bind;

    public GpsPopup(Context context, GpsPopup.GpsDismiss gpsDismiss, GpsPopup.GpsSetting gpsSetting) {
        super(context);
        this.gpsDismiss = gpsDismiss;
        this.gpsSetting = gpsSetting;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must wait until onCreate, when the popup_gps layout has been inflated; the
        // returned Unbinder is kept for onDestroy.
        bind = ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        bind.unbind();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_gps;
    }


    @OnClick({R.id.dismiss, R.id.setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dismiss:
                // The callback runs before dismiss(), so it fires while the dialog is still
                // showing.
                gpsDismiss.gpsDismiss();
                dismiss();
                break;
            case R.id.setting:
                gpsSetting.gpsSetting();
                dismiss();
                break;
            default:
                break;
        }
    }


    //dismiss回调
    public interface GpsDismiss {
        void gpsDismiss();
    }

    public interface GpsSetting {
        void gpsSetting();
    }

    public void setGpsDismiss(GpsPopup.GpsDismiss gpsDismiss) {
        this.gpsDismiss = gpsDismiss;
    }

    public void setGpsSetting(GpsPopup.GpsSetting gpsSetting) {
        this.gpsSetting = gpsSetting;
    }
}
