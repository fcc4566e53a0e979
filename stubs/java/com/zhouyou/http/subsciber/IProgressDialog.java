// Stand-in for RxEasyHttp's IProgressDialog: gives ProgressDialogCallBack the dialog to show while a call runs.
package com.zhouyou.http.subsciber;

import android.app.Dialog;

public interface IProgressDialog {
    Dialog getDialog();
}
