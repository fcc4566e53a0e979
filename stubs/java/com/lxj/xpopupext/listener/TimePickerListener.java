// Stand-in for XPopupExt's TimePickerListener: told of each date change and of the confirmed date.
package com.lxj.xpopupext.listener;

import android.view.View;

import java.util.Date;

public interface TimePickerListener {
    void onTimeChanged(Date date);

    void onTimeConfirm(Date date, View view);
}
