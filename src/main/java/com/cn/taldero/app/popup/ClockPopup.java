/*
 * Shows a centered dialog from the popup_clock layout with a title, a day text, seven radio
 * buttons split across two row containers, and a close icon. On creation every direct child of
 * both rows is disabled and all seven buttons are checked, so the rows show a fixed state the user
 * cannot change. The close icon calls the caller's ClockDismiss.clockDismiss() and then dismisses.
 */
package com.cn.taldero.app.popup;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.taldero.app.R;
import com.lxj.xpopup.core.CenterPopupView;

public class ClockPopup extends CenterPopupView {

    @BindView(R.id.popup_clock_title)
    TextView popupClockTitle;
    @BindView(R.id.popup_clock_day)
    TextView popupClockDay;
    @BindView(R.id.popup_clock_one)
    RadioButton popupClockOne;
    @BindView(R.id.popup_clock_two)
    RadioButton popupClockTwo;
    @BindView(R.id.popup_clock_three)
    RadioButton popupClockThree;
    @BindView(R.id.popup_clock_four)
    RadioButton popupClockFour;
    @BindView(R.id.popup_clock_five)
    RadioButton popupClockFive;
    @BindView(R.id.popup_clock_six)
    RadioButton popupClockSix;
    @BindView(R.id.popup_clock_seven)
    RadioButton popupClockSeven;
    @BindView(R.id.radio_group2)
    LinearLayout radioGroup2;
    @BindView(R.id.popup_clock_dismiss)
    ImageView popupClockDismiss;
    @BindView(R.id.radio_group1)
    LinearLayout radioGroup1;
    private final Context context;
    private ClockDismiss clockDismiss;

    public ClockPopup(Context context, ClockDismiss clockDismiss) {
        super(context);
        this.context = context;
        this.clockDismiss = clockDismiss;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_clock;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must come first because every field used below stays null until ButterKnife
        // fills it.
        ButterKnife.bind(this);
        // Disables every direct child of each row, whatever its type. A button nested deeper
        // inside a child is not reached by this loop.
        for (int i = 0; i < radioGroup1.getChildCount(); i++) {
            radioGroup1.getChildAt(i).setEnabled(false);
        }
        for (int i = 0; i < radioGroup2.getChildCount(); i++) {
            radioGroup2.getChildAt(i).setEnabled(false);
        }

        // Checked state is set apart from enabled state, so the seven buttons show as checked even
        // though the user cannot toggle them.
        popupClockOne.setChecked(true);
        popupClockTwo.setChecked(true);
        popupClockThree.setChecked(true);
        popupClockFour.setChecked(true);
        popupClockFive.setChecked(true);
        popupClockSix.setChecked(true);
        popupClockSeven.setChecked(true);


    }

    @OnClick(R.id.popup_clock_dismiss)
    public void onViewClicked() {
        clockDismiss.clockDismiss();
        dismiss();
    }

    public void setClockDismiss(ClockDismiss clockDismiss) {
        this.clockDismiss = clockDismiss;
    }

    public interface ClockDismiss {
        void clockDismiss();
    }
}
