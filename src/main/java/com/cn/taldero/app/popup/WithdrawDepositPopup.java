/*
 * Shows a centred confirmation popup for a withdrawal, using the popup_withdraw_deposit layout.
 * onCreate finds the views after the layout is inflated and registers this object as the click
 * listener for the yes, no and group views. The yes view starts WithdrawDepositOkActivity through
 * the context given to the constructor and leaves the popup open. The no and group views only
 * dismiss it.
 */
package com.cn.taldero.app.popup;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cn.taldero.app.R;
import com.cn.taldero.app.ui.activity.WithdrawDepositOkActivity;
import com.lxj.xpopup.core.CenterPopupView;

public class WithdrawDepositPopup extends CenterPopupView implements View.OnClickListener {

    private TextView popupCenterTitle;
    private ImageView popupCenterHeader;
    private TextView popupCenterName;
    private TextView popupCenterYes;
    private TextView popupCenterNo;
    private ImageView popupCenterGroup;

    /**
     * Kept because onClick needs a Context to build and start the Intent.
     */
    private final Context context;

    public WithdrawDepositPopup(Context context) {
        super(context);

        this.context = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        popupCenterTitle = findViewById(R.id.popup_center_title);
        popupCenterHeader = findViewById(R.id.popup_center_header);
        popupCenterName = findViewById(R.id.popup_center_name);
        popupCenterYes = findViewById(R.id.popup_center_yes);
        popupCenterNo = findViewById(R.id.popup_center_no);
        popupCenterGroup = findViewById(R.id.popup_center_group);

        // Only these three views get a listener. The title, header and name views are looked up
        // but not wired to clicks.
        popupCenterYes.setOnClickListener(this);
        popupCenterNo.setOnClickListener(this);
        popupCenterGroup.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Views are told apart by id, so a view without one of the three ids falls through to
        // default and is ignored.
        switch (v.getId()){
            case R.id.popup_center_yes:
                //确定
                Intent intent = new Intent(context, WithdrawDepositOkActivity.class);
                context.startActivity(intent);
                break;
            case R.id.popup_center_no:
                dismiss();
                break;
            // Tapping the group view closes the popup just as the no view does.
            case R.id.popup_center_group:
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * The popup base class inflates this layout, so the ids used in onCreate must exist in
     * popup_withdraw_deposit.
     */
    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_withdraw_deposit;
    }
}
