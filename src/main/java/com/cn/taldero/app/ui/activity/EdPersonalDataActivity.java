/*
 * Shows a profile-edit screen filled from intent extras (avatar, nickname, sex, birthday), and
 * lets the user pick a new avatar from the camera or gallery, pick a birthday, and submit. A
 * chosen image is uploaded at once by HeaderImg. HeaderImg keeps the returned address in url and
 * disables the submit view until the upload finishes. Submission then sends url if it is set,
 * otherwise the original avatar. Both requests wrap a Gson-serialized payload with a sign equal to
 * the MD5 of Api.KEY plus the JSON, and each response is acted on only when its sign matches the
 * same digest of its data. initData must run before any request, since it sets timestamp, deviceid
 * and gson.
 */
package com.cn.taldero.app.ui.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.cn.taldero.app.R;
import com.cn.taldero.app.base.BaseActivity;
import com.cn.taldero.app.http.Api;
import com.cn.taldero.app.http.data.PublicBaseHttps;
import com.cn.taldero.app.http.data.UpdateInfoHttps;
import com.cn.taldero.app.other.Constant;
import com.cn.taldero.app.util.GlideEngine;
import com.cn.taldero.app.util.LogUtils;
import com.cn.taldero.app.util.MD5Utils;
import com.cn.taldero.app.util.SharedPreferenceUtils;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopupext.listener.TimePickerListener;
import com.lxj.xpopupext.popup.TimePickerPopup;
import com.yilan.sdk.common.util.ToastUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.body.UIProgressResponseCallBack;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;
import com.zhouyou.http.subsciber.IProgressDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EdPersonalDataActivity extends BaseActivity {

    @BindView(R.id.title_bar_back)
    LinearLayout titleBarBack;
    @BindView(R.id.title_bar_tv)
    TextView titleBarTv;
    @BindView(R.id.ed_personal_data_head)
    ImageView edPersonalDataHead;
    @BindView(R.id.ed_personal_data_img)
    RelativeLayout edPersonalDataImg;
    @BindView(R.id.ed_personal_data_nickname)
    EditText edPersonalDataNickname;
    @BindView(R.id.ed_personal_data_birthday)
    TextView edPersonalDataBirthday;
    @BindView(R.id.ed_personal_data_boy)
    RadioButton edPersonalDataBoy;
    @BindView(R.id.ed_personal_data_girl)
    RadioButton edPersonalDataGirl;
    @BindView(R.id.ed_radio_group)
    RadioGroup edRadioGroup;
    @BindView(R.id.ed_personal_data_submit)
    TextView edPersonalDataSubmit;
    /**
     * Created anew on each avatar-row click; every button in it dismisses it after acting.
     */
    private PopupWindow popupWindow;
    private Gson gson;
    /**
     * Seconds since the epoch, fixed once in initData, so every request sent from this screen
     * carries the same value.
     */
    private String timestamp;
    private String deviceid;
    /**
     * 0 matches the boy button and 1 the girl button; it is changed by the radio clicks and read
     * only when submitting.
     */
    private int sex=0;
    /**
     * The avatar received through the intent, sent on submit when no upload has produced a url.
     */
    private String avatar;
    /**
     * Set only by a successful upload whose response sign checks out; it stays null otherwise, so
     * submit falls back to avatar.
     */
    private String url;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ed_personal_data;
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        // Gives the base class the nickname field's id for its soft-keyboard handling.
        return new int[]{R.id.ed_personal_data_nickname};
    }

    @Override
    protected void initData() {
        titleBarTv.setText("编辑个人资料");
        Intent intent = getIntent();
        String birthday = intent.getStringExtra("birthday");
        String nickName = intent.getStringExtra("nickName");
        // The local shadows the field; copying it makes submit send the incoming value if the user
        // never taps a radio button. For example, extra 1 checks the girl button and leaves the
        // field at 1.
        int sex = intent.getIntExtra("sex", 0);
        this.sex = sex;
        avatar = intent.getStringExtra("avatar");
        Glide.with(this).load(avatar).placeholder(R.mipmap.ic_head_url).error(R.mipmap.ic_head_url).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(edPersonalDataHead);
        edPersonalDataNickname.setText(nickName);
        // Any value other than 0 or 1 checks neither button, but the field keeps that value.
        switch (sex) {
            case 0:
                edPersonalDataBoy.setChecked(true);
                break;
            case 1:
                edPersonalDataGirl.setChecked(true);
                break;
        }
        // With no birthday the field stays clickable so the picker can set one; an existing
        // birthday is shown but made non-clickable.
        if (birthday.equals("")) {
            edPersonalDataBirthday.setText(birthday);
            edPersonalDataBirthday.setClickable(true);
        } else {
            edPersonalDataBirthday.setText(birthday);
            edPersonalDataBirthday.setClickable(false);
        }
        deviceid = Constant.getDeviceid(this);
        // Whole seconds, zero-padded to at least ten digits; for example 5,000 ms gives
        // "0000000005".
        timestamp = String.format("%010d", System.currentTimeMillis() / 1000);
        gson = new Gson();
    }

    @OnClick({R.id.title_bar_back, R.id.ed_personal_data_img, R.id.ed_personal_data_birthday, R.id.ed_personal_data_submit, R.id.ed_personal_data_boy, R.id.ed_radio_group, R.id.ed_personal_data_girl})
    public void onViewClicked(View view) {
        // One handler serves every bound view; the radio group case does nothing, and sex follows
        // the button clicks instead.
        switch (view.getId()) {
            case R.id.title_bar_back:
                finish();
                break;
            case R.id.ed_personal_data_img:
                // The new LinearLayout serves only as the view argument to showAtLocation, with
                // the sheet placed at the bottom.
                LinearLayout layout = new LinearLayout(EdPersonalDataActivity.this);
                final View popupView = View.inflate(EdPersonalDataActivity.this, R.layout.popup_camera_bottom, null);
                popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Dims the window while the sheet is shown; onDismiss restores full alpha, so
                // every way of closing it (its buttons or an outside touch) undoes the dimming.
                bgAlpha(0.5f);
                // A background drawable is set together with outside-touchable so that touches
                // outside the popup close it.
                popupWindow.setBackgroundDrawable(new ColorDrawable());
                popupWindow.setOutsideTouchable(true);
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        bgAlpha(1f);
                    }
                });
                popupView.findViewById(R.id.popup_camera_bottom_camera).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Captures a photo with cropping and a circular dimmed layer; the result
                        // comes back to onActivityResult under REQUEST_CAMERA.
                        PictureSelector.create(EdPersonalDataActivity.this)
                                .openCamera(PictureMimeType.ofImage())
                                .imageEngine(new GlideEngine())
                                .enableCrop(true)
                                .circleDimmedLayer(true)
                                .forResult(PictureConfig.REQUEST_CAMERA);
                        popupWindow.dismiss();
                    }
                });
                popupView.findViewById(R.id.popup_camera_bottom_photo_album).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Single-image gallery pick with cropping; the result comes back under
                        // CHOOSE_REQUEST.
                        PictureSelector.create(EdPersonalDataActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .imageEngine(new GlideEngine())
                                .selectionMode(PictureConfig.SINGLE)
                                .imageFormat(".png")
                                .previewImage(true)  //是否可预览图片
                                .previewVideo(false) //是否可预览视频
                                .enablePreviewAudio(false)
                                .isCamera(false)      //是否显示拍照按钮
                                .enableCrop(true)     //是否裁剪
                                .circleDimmedLayer(true)// 是否是圆形裁剪
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                        popupWindow.dismiss();
                    }
                });
                popupView.findViewById(R.id.popup_camera_bottom_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupWindow.dismiss();
                    }

                });
                popupWindow.showAtLocation(layout, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.ed_personal_data_birthday:
                Calendar startDate = Calendar.getInstance();
                startDate.set(2000, 5, 1);
                Calendar endDate = Calendar.getInstance();
                endDate.set(2020, 5, 1);
                TimePickerPopup timePickerPopup = new TimePickerPopup(this)
                        .setTimePickerListener(new TimePickerListener() {
                            @Override
                            public void onTimeChanged(Date date) {

                            }

                            @Override
                            public void onTimeConfirm(Date date, View view) {
                                // The confirmed date becomes yyyy-MM-dd text in the field that
                                // submit reads back.
                                String s = getTimes(date);
                                edPersonalDataBirthday.setText(s);
                            }
                        });
                new XPopup.Builder(this)
                        .asCustom(timePickerPopup)
                        .show();
                break;
            case R.id.ed_personal_data_submit:
                String nickname = edPersonalDataNickname.getText().toString();
                String birthday=edPersonalDataBirthday.getText().toString();
                // Both nickname and birthday must be non-empty; otherwise a toast is shown and no
                // request is sent.
                if (TextUtils.isEmpty(nickname)||TextUtils.isEmpty(birthday)){
                    ToastUtil.show(this,"请填写完信息");
                }else {
                    // Prefers the uploaded url; if the upload failed or its sign did not match,
                    // the original avatar is sent.
                    if (!TextUtils.isEmpty(url)){
                        UpdateInfo(sex,nickname,birthday,url);
                    }else {
                        UpdateInfo(sex,nickname,birthday,avatar);
                    }
                }

                break;
            case R.id.ed_radio_group:
                break;
            case R.id.ed_personal_data_boy:
                sex=0;
                break;
            case R.id.ed_personal_data_girl:
                sex=1;
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled pick or capture leaves the avatar unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.REQUEST_CAMERA:
                    // Takes the first item's crop path, because cropping is enabled in both picker
                    // setups. The upload starts and the preview shows the local crop at once,
                    // before the server answers.
                    List<LocalMedia> multipleResult = PictureSelector.obtainMultipleResult(data);
                    String imgPath = multipleResult.get(0).getCutPath();
                    HeaderImg(new File(imgPath));
                    Glide.with(EdPersonalDataActivity.this).load(imgPath).apply(RequestOptions.bitmapTransform(new CircleCrop())).error(R.mipmap.ic_login_no).into(edPersonalDataHead);
                    break;
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> mobileResult = PictureSelector.obtainMultipleResult(data);
                    final String imgPaths = mobileResult.get(0).getCutPath();
                    HeaderImg(new File(imgPaths));
                    Glide.with(EdPersonalDataActivity.this).load(imgPaths).apply(RequestOptions.bitmapTransform(new CircleCrop())).error(R.mipmap.ic_login_no).into(edPersonalDataHead);
                    break;
            }

        }
    }

    /**
     * popupwindow显示的时候，背景色变暗
     *
     * @param alpha 透明度
     */
    private void bgAlpha(float alpha) {
        // Sets the window alpha with the dim-behind flag: 0.5 while the popup is shown and 1 after
        // it is dismissed.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = alpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(layoutParams);
    }

    /**
     * Progress callback passed with the file part; it ignores all progress.
     */
    UIProgressResponseCallBack listener = new UIProgressResponseCallBack() {
        @Override
        public void onUIResponseProgress(long bytesRead, long contentLength, boolean done) {
        }
    };
    private void HeaderImg(File Img) {
        // The common fields (timestamp, token from preferences, device id, device type) form the
        // signed payload.
        PublicBaseHttps publicBaseHttps = new PublicBaseHttps(timestamp, SharedPreferenceUtils.getString(EdPersonalDataActivity.this, Constant.SP_TOKEN), deviceid, Api.DEVICE_TYPE);
        String data = gson.toJson(publicBaseHttps);
        String sign = MD5Utils.encode(Api.KEY + data);

        // Multipart post carrying sign, data, and the image under the part name "file0".
        PostRequest headerImg = EasyHttp.post(Api.HTTPS_SEND_IMG)
                .headers("Content-Type", "multipart/form-data")
                .params("sign", sign)
                .params("data", data)
                .params("file0", Img, Img.getName(), listener);
        // Disabled before execute so submit cannot run mid-upload; onCompleted re-enables it, and
        // the null check covers the view having been unbound by then.
        edPersonalDataSubmit.setEnabled(false);//头像上传完成前不可提交
        headerImg.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                ToastUtil.show(EdPersonalDataActivity.this, e.getMessage());
            }

            @Override
            public void onCompleted() {
                if (edPersonalDataSubmit != null) {
                    edPersonalDataSubmit.setEnabled(true);
                }
            }

            @Override
            public void onSuccess(String response) {
                // Expects {sign, data}, where data is a JSON string holding data.url. On a sign
                // mismatch url is left as it was, and JSON errors are only printed.
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String sign = jsonObject.getString("sign");
                    String data = jsonObject.getString("data");
                    if (sign.equals(MD5Utils.encode(Api.KEY + data))) {
                        JSONObject jsonObject1 = new JSONObject(data);
                        JSONObject  jsonObject2 = jsonObject1.getJSONObject("data");
                         url = jsonObject2.getString("url");
                        LogUtils.d(Constant.LOG_TAG,url);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    private String getTimes(Date date) {
        // A new formatter on each call, using the default locale and time zone, giving a
        // zero-padded year-month-day joined by hyphens.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(date);
    }
    private void UpdateInfo(int sex,String nickname,String birthday,String avatar) {
        // The payload carries the avatar, sex, nickname and birthday after the common fields, and
        // is signed the same way as the upload.
        UpdateInfoHttps UpdateInfoHttps = new UpdateInfoHttps(timestamp, SharedPreferenceUtils.getString(this, Constant.SP_TOKEN), deviceid, Api.DEVICE_TYPE,avatar,sex,nickname,birthday);
        String data = gson.toJson(UpdateInfoHttps);
        String sign = MD5Utils.encode(Api.KEY + data);
        IProgressDialog mIProgressDialog = new IProgressDialog() {
            @Override
            public Dialog getDialog() {
                ProgressDialog progressDialog = new ProgressDialog(EdPersonalDataActivity.this);
                progressDialog.setMessage("正在登录...");
                return progressDialog;
            }
        };
        // A progress dialog from mIProgressDialog is shown while this request runs.
        PostRequest postRequest = EasyHttp.post(Api.HTTPS_UPDATE_INFO)
                .params("sign", sign)
                .params("data", data);
        postRequest.execute(new ProgressDialogCallBack<String>(mIProgressDialog, true, true) {
            @Override
            public void onError(ApiException e) {
                ToastUtil.show(EdPersonalDataActivity.this, e.getMessage());
            }

            @Override
            public void onSuccess(String response) {
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String sign = jsonObject.getString("sign");
                        String data = jsonObject.getString("data");
                        String sign1 = MD5Utils.encode(Api.KEY + data);
                        // A response whose sign does not match is ignored without a message.
                        if (sign.equals(sign1)) {
                            JSONObject jsonObject1 = new JSONObject(data);
                            String msg = jsonObject1.getString("msg");
                            int code = jsonObject1.getInt("code");
                            // Code 0 shows msg, returns result code 8 to the caller and closes;
                            // -99 shows msg and opens LoginActivity; any other code only shows
                            // msg.
                            if (code == 0) {
                                ToastUtil.show(EdPersonalDataActivity.this, msg);
                                EdPersonalDataActivity.this.setResult(8);
                                finish();
                            } else if (code == -99) {
                                ToastUtil.show(EdPersonalDataActivity.this, msg);
                                startActivity(LoginActivity.class);
                            } else {
                                ToastUtil.show(EdPersonalDataActivity.this, msg);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

        });
    }


}
