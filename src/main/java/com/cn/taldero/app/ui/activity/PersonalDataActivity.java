/*
 * Shows the signed-in user's profile and opens it for editing. initData computes a request
 * timestamp and device id once, then calls MineUserInfo. MineUserInfo posts a signed request,
 * fills the nickname, avatar, sex, birthday and certification views from the reply, and keeps
 * nickName, avatar, birthday and sex for the edit screen. The edit click starts
 * EdPersonalDataActivity with those saved values, and the profile is fetched again when that
 * screen returns result code 8. A reply with code -99 clears the stored token and opens the login
 * screen.
 */
package com.cn.taldero.app.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.cn.taldero.app.other.Constant;
import com.cn.taldero.app.util.LogUtils;
import com.cn.taldero.app.util.MD5Utils;
import com.cn.taldero.app.util.SharedPreferenceUtils;
import com.google.gson.Gson;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonalDataActivity extends BaseActivity {

    @BindView(R.id.title_bar_back)
    LinearLayout titleBarBack;
    @BindView(R.id.title_bar_tv)
    TextView titleBarTv;
    @BindView(R.id.personal_data_head)
    ImageView personalDataHead;
    @BindView(R.id.personal_data_edit_data)
    TextView personalDataEditData;
    @BindView(R.id.personal_data_nickname)
    TextView personalDataNickname;
    @BindView(R.id.personal_data_birthday)
    TextView personalDataBirthday;
    @BindView(R.id.personal_data_sex)
    TextView personalDataSex;
    @BindView(R.id.personal_data_name)
    TextView personalDataName;
    @BindView(R.id.personal_data_name_authentication)
    TextView personalDataNameAuthentication;
    @BindView(R.id.personal_data_identity_card)
    TextView personalDataIdentityCard;
    @BindView(R.id.personal_data_wx)
    TextView personalDataWx;
    @BindView(R.id.personal_data_wx_authentication)
    TextView personalDataWxAuthentication;
    @BindView(R.id.data_nick_name)
    TextView dataNickName;

    /**
     * Ten-digit, zero-padded Unix time in seconds. It is set once in initData and reused by every
     * later refresh, including the one after editing.
     */
    private String format;
    private String deviceid;
    private Gson gson;

    /**
     * Copies of the last successful profile reply, and the values the edit screen receives; until
     * a reply arrives they are null and sex is 0.
     */
    private  String avatar;
    private  String birthday;
    private  String nickName;
    private  int sex;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_data;
    }

    @Override
    protected void initData() {
        titleBarTv.setText("个人资料");
        deviceid = Constant.getDeviceid(this);
        // Milliseconds are cut down to seconds and padded to ten digits, e.g. 123456789012 ms
        // gives 123456789, which becomes "0123456789".
        format = String.format("%010d", System.currentTimeMillis() / 1000);
        gson = new Gson();

        //我的-->个人资料 请求网络
        MineUserInfo();

    }


    @OnClick({R.id.title_bar_back, R.id.personal_data_edit_data, R.id.personal_data_name_authentication, R.id.personal_data_wx_authentication})
    public void onViewClicked(View view) {
        // The two authentication views are also routed here but match no case, so clicking them
        // does nothing.
        switch (view.getId()) {
            case R.id.title_bar_back:
                finish();
                break;
            case R.id.personal_data_edit_data:
                Intent intent = new Intent(this, EdPersonalDataActivity.class);
                intent.putExtra("nickName",nickName);
                intent.putExtra("birthday",birthday);
                intent.putExtra("sex",sex);
                intent.putExtra("avatar",avatar);
                // Request code 7 pairs with the check in onActivityResult; the edit screen must
                // return result code 8 for the profile to reload.
                startActivityForResult(intent, 7);

                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result, such as leaving the edit screen with the back key, leaves the shown
        // profile as it was.
        super.onActivityResult(requestCode, resultCode, data);
        //requestCode 跟你发出时的一样，相当于给了你一个标记位，表明你刚刚从哪个 Activity 中返回。
        if (requestCode == 7 && resultCode == 8) {
            // 更新个人信息
            MineUserInfo();
        }
    }

    /**
     * 我的-->个人资料 请求网络
     */
    private void MineUserInfo() {
        // The body is the JSON of the timestamp, stored token, device id and device type. sign is
        // the MD5 of Api.KEY followed by that same JSON string, so both must come from one
        // serialization.
        PublicBaseHttps publicBaseHttps = new PublicBaseHttps(format, SharedPreferenceUtils.getString(this, Constant.SP_TOKEN), deviceid, Api.DEVICE_TYPE);
        String json = (new Gson()).toJson(publicBaseHttps);
        String md5 = MD5Utils.encode(Api.KEY + json);
        EasyHttp.post(Api.HTTPS_MINE_INFO)
                .params("sign", md5)
                .params("data", json)
                .execute(new SimpleCallBack<String>() {
                    // Network and server errors do nothing, so the views keep whatever they showed
                    // before.
                    @Override
                    public void onError(ApiException e) {
                    }
                    @Override
                    public void onSuccess(String s) {
                        JSONObject object = null;
                        try {
                            object = new JSONObject(s);
                            String sign = object.getString("sign");
                            String info = object.getString("data");
                            // The reply is used only if its sign equals the MD5 of Api.KEY plus
                            // its data string; otherwise it is dropped with no message.
                            if (sign.equals(MD5Utils.encode(Api.KEY + info))) {
                                JSONObject jsonObject = new JSONObject(info);
                                String toString = jsonObject.toString();
                                JSONObject obj = new JSONObject(toString);
                                int code = obj.getInt("code");
                                if (code == 0) {
                                    JSONObject o = obj.getJSONObject("data");
                                    nickName = o.getString("nick_name");
                                    if(!(nickName.equals(""))){
                                        personalDataNickname.setText(nickName);
                                    }
                                    else {
                                        String phone = o.getString("phone");
                                        // Keeps the last 11 characters, then shows the first 3 and
                                        // everything from index 7. For example, "12345678901"
                                        // becomes "123****8901". A shorter value such as "12345"
                                        // gives "123****", because each bound is clamped to the
                                        // length.
                                        String subString = phone.substring(Math.max(0, phone.length() - 11), phone.length());
                                        String substring1 = subString.substring(0, Math.min(3, subString.length()));
                                        String substring2 = subString.substring(Math.min(7, subString.length()), subString.length());
                                        String nowPhone = substring1 + "****" + substring2;
                                        personalDataNickname.setText(nowPhone);
                                    }
                                    avatar = o.getString("avatar");
                                    Glide.with(PersonalDataActivity.this)
                                            .load(avatar)
                                            .placeholder(R.mipmap.ic_head_url)
                                            .error(R.mipmap.ic_head_url)
                                            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                            .into(personalDataHead);
                                    // A value other than 0, 1 or 2 leaves the sex text unchanged,
                                    // but the number is still stored for the edit screen.
                                    sex = o.getInt("sex");
                                    if (sex == 0) {
                                        personalDataSex.setText("男");
                                    } else if (sex == 1) {
                                        personalDataSex.setText("女");
                                    } else if (sex == 2) {
                                        personalDataSex.setText("保密");
                                    }
                                    birthday = o.getString("birthday");

                                    LogUtils.d(Constant.LOG_TAG,birthday);
                                    personalDataBirthday.setText(birthday);
                                    // getJSONObject and getString throw if a key is missing. The
                                    // catch below then skips the remaining fields, while views set
                                    // earlier keep their new values.
                                    JSONObject jsonObject1 = o.getJSONObject("certification");
                                    String name = jsonObject1.getString("name");
                                    String id_num = jsonObject1.getString("id_num");
                                    personalDataName.setText(name);
                                    personalDataIdentityCard.setText(id_num);
                                }else if(code == -99){
                                    // The token is set to an empty string rather than removed, and
                                    // this screen is not finished, so it stays under the login
                                    // screen.
                                    SharedPreferenceUtils.putString(PersonalDataActivity.this,Constant.SP_TOKEN,"");
                                    startActivity(new Intent(PersonalDataActivity.this,LoginActivity.class));
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }



}
