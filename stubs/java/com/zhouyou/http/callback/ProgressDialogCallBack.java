// Stand-in for RxEasyHttp's ProgressDialogCallBack: shows the given dialog while the call runs and dismisses
// it at the end; onError has an empty body.
package com.zhouyou.http.callback;

import android.app.Dialog;

import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.subsciber.IProgressDialog;

public abstract class ProgressDialogCallBack<T> extends CallBack<T> {
    private final IProgressDialog progressDialog;
    private final boolean isShowProgress;
    private final boolean isCancel;
    private Dialog dialog;

    public ProgressDialogCallBack(IProgressDialog progressDialog, boolean isShowProgress, boolean isCancel) {
        this.progressDialog = progressDialog;
        this.isShowProgress = isShowProgress;
        this.isCancel = isCancel;
    }

    @Override
    public void onStart() {
        if (isShowProgress && progressDialog != null) {
            dialog = progressDialog.getDialog();
            if (dialog != null) {
                dialog.setCancelable(isCancel);
                dialog.setCanceledOnTouchOutside(isCancel);
                // No cancel listener is set, so cancelling closes only the dialog; in RxEasyHttp,
                // cancelling it also ends the request.
                dialog.show();
            }
        }
    }

    @Override
    public void onCompleted() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    @Override
    public void onError(ApiException e) {
    }
}
