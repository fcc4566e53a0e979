/*
 * Shows the signed-in user's profile page. At setup and on each resume it compares the stored
 * token's expiry with the current Unix second, then refreshes the token, loads the profile, or
 * clears the token and opens the login screen. Both network calls post a JSON body built from the
 * shared timestamp field format, the stored token and deviceid. That body is signed with an MD5 of
 * Api.KEY plus the JSON, and a reply is accepted only when its sign equals the MD5 of Api.KEY plus
 * its data. A successful refresh stores the new token and expiry values and then loads the
 * profile, which fills the bound views and caches phone, invite code and pay flag in shared
 * preferences.
 */
package com.cn.taldero.app.ui.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.cn.taldero.app.R;
import com.cn.taldero.app.base.BaseFragment;
import com.cn.taldero.app.http.Api;
import com.cn.taldero.app.http.data.PublicBaseHttps;
import com.cn.taldero.app.other.Constant;
import com.cn.taldero.app.ui.activity.CalendarActivity;
import com.cn.taldero.app.ui.activity.GroupActivity;
import com.cn.taldero.app.ui.activity.LoginActivity;
import com.cn.taldero.app.ui.activity.MessageActivity;
import com.cn.taldero.app.ui.activity.MineAccountActivity;
import com.cn.taldero.app.ui.activity.MineCollectActivity;
import com.cn.taldero.app.ui.activity.MineCommentActivity;
import com.cn.taldero.app.ui.activity.PersonalDataActivity;
import com.cn.taldero.app.ui.activity.SettingActivity;
import com.cn.taldero.app.ui.activity.WebActivity;
import com.cn.taldero.app.util.LogUtils;
import com.cn.taldero.app.util.MD5Utils;
import com.cn.taldero.app.util.SharedPreferenceUtils;
import com.google.gson.Gson;
import com.qq.e.o.utils.ToastUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class MineFragment extends BaseFragment {

    private String headUrl = "";

    /**
     * Set once in initData and sent in every request body built by RefreshHttps and MineUserInfo.
     */
    private String deviceid;

    private int id;

    /**
     * Zero-padded ten-digit Unix seconds string, rewritten in initData and onResume and read by
     * both request builders as the request timestamp.
     */
    private String format;

    private String nickName;

    /**
     * Copied from the profile reply's special_vip and passed to the account screen; stays 0 until
     * a profile reply has been parsed.
     */
    private int special_vip;

    @BindView(R.id.mine_header_img)
    ImageView mineHeaderImg;
    @BindView(R.id.mine_name_no)
    TextView mineNameNo;
    @BindView(R.id.mine_open_vip)
    TextView mineOpenVip;
    @BindView(R.id.mine_account)
    TextView mineAccount;
    @BindView(R.id.mine_group)
    TextView mineGroup;
    @BindView(R.id.mine_name_yes)
    TextView mineNameYes;
    @BindView(R.id.mine_id)
    TextView mineId;
    @BindView(R.id.mine_sex)
    ImageView mineSex;
    @BindView(R.id.mine_grade)
    TextView mineGrade;
    @BindView(R.id.mine_comment)
    TextView mineComment;
    @BindView(R.id.mine_collect)
    TextView mineCollect;
    @BindView(R.id.mine_clock_in)
    TextView mineClockIn;
    @BindView(R.id.mine_integral)
    TextView mineIntegral;
    @BindView(R.id.mine_query)
    RelativeLayout mineQuery;
    @BindView(R.id.mine_message)
    RelativeLayout mineMessage;
    @BindView(R.id.mine_agreement)
    RelativeLayout mineAgreement;
    @BindView(R.id.mine_cooperation)
    RelativeLayout mineCooperation;
    @BindView(R.id.mine_setting)
    RelativeLayout mineSetting;
    @BindView(R.id.mine_clock_record)
    TextView mineClockRecord;
    @BindView(R.id.mine_copy)
    TextView mineCopy;
    private String withdrawal_status;//判断获取提现显示状态
    /**
     * Read together with withdrawal_status in initData; the account click is blocked only when
     * both equal "0".
     */
    private String member_mission_open;

    @Override
    public void onResume() {
        super.onResume();
        // Repeats the expiry check of initData so each return to this page re-validates the token.
        // Example with expires 1000 and refresh window 300: at now 800 the 200 seconds left are
        // within the window, so the token is refreshed; at 600 the 400 left are not, so only the
        // profile loads; at 1000 or later the token is cleared and login opens.
        int expiresTime = SharedPreferenceUtils.getInt(getContext(), Constant.SP_TOKEN_EXPIRES);
        int refreshTime = SharedPreferenceUtils.getInt(getContext(), Constant.SP_TOKEN_REFRESH);
        format = String.format("%010d", System.currentTimeMillis() / 1000);//10位时间戳
        // Integer.valueOf parses the padded string back; it succeeds only while the seconds count
        // stays within int range, at most 2147483647.
        int now = Integer.valueOf(format);
        if (now < expiresTime) {//未到有效期
            if ((expiresTime - now) <= refreshTime) {//已到刷新时间
                RefreshHttps();
            } else {//未到刷新时间
                MineUserInfo();
            }
        } else {//token过期
            SharedPreferenceUtils.putString(getContext(), Constant.SP_TOKEN, "");
            startActivity(new Intent(getContext(), LoginActivity.class));
            // Returning here skips the trailing profile load, since no token is left to send.
            return;
        }
        // Runs after either valid-token branch, so a profile request also follows a refresh
        // request without waiting for its reply and is sent with the token stored at that moment.
        MineUserInfo();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initData() {
        // The device id is read only here; onResume reuses the value kept in the field.
        deviceid = Constant.getDeviceid(getContext());
        long currentTime = System.currentTimeMillis() / 1000;
        format = String.format("%010d", currentTime);//10位时间戳
        int expiresTime = SharedPreferenceUtils.getInt(getContext(), Constant.SP_TOKEN_EXPIRES);
        int refreshTime = SharedPreferenceUtils.getInt(getContext(), Constant.SP_TOKEN_REFRESH);
        int now = Integer.valueOf(format);
        withdrawal_status = SharedPreferenceUtils.getString(getContext(), Constant.SP_WITHDRAWAL_STATUS);//判断获取提现显示状态
        member_mission_open = SharedPreferenceUtils.getString(getContext(), Constant.SP_MEMBER_MISSION_OPEN);
        // Same three-way choice as in onResume, made when the page data is set up.
        if (now < expiresTime) {//未到有效期
            if ((expiresTime - now) <= refreshTime) {//已到刷新时间
                RefreshHttps();
            } else {//未到刷新时间
                MineUserInfo();
            }
        } else {//token过期
            SharedPreferenceUtils.putString(getContext(), Constant.SP_TOKEN, "");
            startActivity(new Intent(getContext(), LoginActivity.class));
            return;
        }
        MineUserInfo();
    }

    @OnClick({R.id.mine_header_img, R.id.mine_name_no, R.id.mine_open_vip, R.id.mine_account,
            R.id.mine_group, R.id.mine_comment, R.id.mine_collect, R.id.mine_message
            , R.id.mine_query, R.id.mine_agreement, R.id.mine_cooperation, R.id.mine_setting,
            R.id.mine_clock_record, R.id.mine_copy})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id; each id in the @OnClick list has a case below.
        switch (view.getId()) {
            case R.id.mine_header_img:
                startActivity(new Intent(getContext(), PersonalDataActivity.class));
                break;
            case R.id.mine_name_no:
                startActivity(new Intent(getContext(), LoginActivity.class));
                break;
            case R.id.mine_open_vip:

                break;
            case R.id.mine_account://我的账户

                // The account screen opens unless withdrawal_status and member_mission_open are
                // both "0"; that pair shows a maintenance notice instead. special_vip is forwarded
                // as an int extra.
                if (withdrawal_status.equals("0")) {

                    if (member_mission_open.equals("0")) {//是否有开关
                        ToastUtil.show(getContext(), "账户功能维护中");
                    } else {
                        Intent intent = new Intent(getContext(), MineAccountActivity.class);
                        intent.putExtra("special_vip", special_vip);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(getContext(), MineAccountActivity.class);
                    intent.putExtra("special_vip", special_vip);
                    startActivity(intent);
                }
                break;
            case R.id.mine_group:

                startActivity(new Intent(getContext(), GroupActivity.class));
                break;
            case R.id.mine_comment://我的评论

                startActivity(new Intent(getContext(), MineCommentActivity.class));
                break;
            case R.id.mine_collect:

                startActivity(new Intent(getContext(), MineCollectActivity.class));
                break;
            case R.id.mine_query:
                // This row only shows a not-yet-available notice and opens nothing.
                ToastUtil.show(getContext(), "暂未开放");
                break;
            case R.id.mine_message:
                startActivity(new Intent(getContext(), MessageActivity.class));
                break;
            case R.id.mine_agreement://用户协议
                // The web screen receives the full URL, built from Api.HTTPS plus the page path,
                // and a fixed title as extras.
                Intent agreementIntent = new Intent(getContext(), WebActivity.class);
                agreementIntent.putExtra(Constant.INTENT_WEB, Api.HTTPS + Api.WEB_USER_AGREEMENT);
                agreementIntent.putExtra(Constant.INTENT_WEB_TITLE, "用户协议");
                startActivity(agreementIntent);
                break;
            case R.id.mine_cooperation:
                Intent cooperationIntent = new Intent(getContext(), WebActivity.class);
                cooperationIntent.putExtra(Constant.INTENT_WEB, Api.HTTPS + Api.WEB_COLLABORATE);
                cooperationIntent.putExtra(Constant.INTENT_WEB_TITLE, "商务合作");
                startActivity(cooperationIntent);
                break;
            case R.id.mine_setting:
                startActivity(new Intent(getContext(), SettingActivity.class));
                break;
            case R.id.mine_clock_record:
                startActivity(new Intent(getContext(), CalendarActivity.class));
                break;
            case R.id.mine_copy://复制

                String string = mineId.getText().toString();
                // mineId shows "ID：" followed by the invite code, a three-character prefix, so
                // substring(3) leaves just the code: "ID：AB12" becomes "AB12".
                String newId = string.substring(3, string.length());
                ClipboardManager mclipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                //把数据集设置（复制）到剪贴板
                mclipboardManager.setText(newId);
                ToastUtil.show(getContext(), "复制成功");
                break;
        }
    }

    /**
     * 刷新token接口
     */
    private void RefreshHttps() {
        // Builds the same signed body as MineUserInfo from format, the stored token and deviceid;
        // sign is the MD5 of Api.KEY followed by the JSON, which is posted next to it as data.
        PublicBaseHttps publicBaseHttps = new PublicBaseHttps(format, SharedPreferenceUtils.getString(getContext(), Constant.SP_TOKEN), deviceid, Api.DEVICE_TYPE);
        String json = new Gson().toJson(publicBaseHttps);
        String str = MD5Utils.encode(Api.KEY + json);
        PostRequest postReq = EasyHttp.post(Api.HTTPS_REFRESH_TOKEN);
        postReq.params("sign", str);
        postReq.params("data", json);
        postReq.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                // The reply can arrive after the fragment has left its host; without a context the
                // preference writes below cannot run, so the reply is dropped.
                if (getContext() == null) {
                    return;
                }
                if (data != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        String sign = jsonObject.getString("sign");
                        String jsonData = jsonObject.getString("data");
                        String key = MD5Utils.encode(Api.KEY + jsonData);
                        // A reply whose sign differs from the MD5 of Api.KEY plus its data is
                        // ignored and changes nothing.
                        if (key.equals(sign)) {
                            JSONObject json = new JSONObject(jsonData);
                            int code = json.getInt("code");
                            if (code == 0) {

                                // All three values are read before any write, so a missing field
                                // throws before the stored token is touched.
                                String token = json.getString("token");
                                int tokenExpires = json.getInt("tokenExpires");
                                int tokenRefresh = json.getInt("tokenRefresh");
                                // The new token must be stored before MineUserInfo runs, because
                                // that call reads the token from preferences for its body.
                                SharedPreferenceUtils.putString(getContext(), Constant.SP_TOKEN, token);
                                SharedPreferenceUtils.putInt(getContext(), Constant.SP_TOKEN_EXPIRES, tokenExpires);
                                SharedPreferenceUtils.putInt(getContext(), Constant.SP_TOKEN_REFRESH, tokenRefresh);
                                MineUserInfo();
                            } else if (code == -99) {
                                // Code -99 clears the stored token here but opens no login screen.
                                SharedPreferenceUtils.putString(getContext(), Constant.SP_TOKEN, "");
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Request failures leave the stored token and expiry values as they were.
            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /**
     * 设置个人信息
     */
    private void MineUserInfo() {
        // Posts the signed profile request; the reply's data holds a code and, on code 0, a nested
        // data object with the user fields.
        PublicBaseHttps publicBaseHttps = new PublicBaseHttps(format, SharedPreferenceUtils.getString(getContext(), Constant.SP_TOKEN), deviceid, Api.DEVICE_TYPE);
        String json = new Gson().toJson(publicBaseHttps);
        String str = MD5Utils.encode(Api.KEY + json);
        PostRequest postReq = EasyHttp.post(Api.HTTPS_MINE_INFO);
        postReq.params("sign", str);
        postReq.params("data", json);
        postReq.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                // Same guard as in RefreshHttps: views, preferences and Glide below all need the
                // host context.
                if (getContext() == null) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String sign = jsonObject.getString("sign");
                    String jsonData = jsonObject.getString("data");
                    String key = MD5Utils.encode(Api.KEY + jsonData);
                    if (sign.equals(key)) {
                        JSONObject userJson = new JSONObject(jsonData);
                        String userString = userJson.toString();
                        JSONObject json = new JSONObject(userString);
                        int code = json.getInt("code");
                        if (code == 0) {
                            JSONObject userInfo = json.getJSONObject("data");
                            nickName = userInfo.getString("nick_name");
                            // An empty nick_name falls back to a masked phone: the last 11
                            // characters are kept, and the first 3 and everything from index 7 on
                            // surround "****". Example: "12345678901" shows "123****8901"; the
                            // Math.max/min bounds keep shorter values in range, so "12345" shows
                            // "123****".
                            if (!nickName.equals("")) {
                                mineNameYes.setText(nickName);
                            } else {
                                String phone = userInfo.getString("phone");
                                String headPhone = phone.substring(Math.max(0, phone.length() - 11), phone.length());
                                String s = headPhone.substring(0, Math.min(3, headPhone.length()));
                                String headPhone2 = headPhone.substring(Math.min(7, headPhone.length()), headPhone.length());
                                String newPhone = s + "****" + headPhone2;
                                mineNameYes.setText(newPhone);
                            }
                            String phone = userInfo.getString("phone");
                            // The stored phone keeps everything after the first four characters of
                            // the reply's phone value.
                            String headPhone = phone.substring(4, phone.length());
                            SharedPreferenceUtils.putString(getContext(), Constant.SP_PHONE, headPhone);
                            String headImg = userInfo.getString("avatar");
                            // Glide shows the default head icon while loading and on failure, and
                            // crops the avatar to a circle.
                            Glide.with(getContext()).load(headImg).placeholder(R.mipmap.ic_head_url).error(R.mipmap.ic_head_url).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mineHeaderImg);
                            int sex = userInfo.getInt("sex");
                            LogUtils.d(Constant.LOG_TAG, "性别：" + sex);
                            // Kept in the field so the account click can forward it.
                            special_vip = userInfo.getInt("special_vip");
                            String birthday = userInfo.getString("birthday");
                            int isPay = userInfo.getInt("is_pay");
                            SharedPreferenceUtils.putInt(getContext(), Constant.SP_IS_PAY, isPay);
                            int continuousSignInDays = userInfo.getInt("continuousSignInDays");
                            int tomorrowSignIn = userInfo.getInt("tomorrowSignIn");
                            String gradeName = userInfo.getString("level_name");
                            mineGrade.setText(gradeName);
                            String myInviteCode = userInfo.getString("my_invite_code");
                            SharedPreferenceUtils.putString(getContext(), Constant.SP_MY_INVITE_CODE, myInviteCode);
                            id = userInfo.getInt("id");
                            // The "ID：" prefix here is what the copy click strips with
                            // substring(3).
                            mineId.setText("ID：" + myInviteCode);
                            mineClockIn.setText("已经连续打卡" + continuousSignInDays + "天");
                            mineIntegral.setText("明日打卡可得" + tomorrowSignIn + "积分");
                        } else if (code == -99) {
                            SharedPreferenceUtils.putString(getContext(), Constant.SP_TOKEN, "");
                            startActivity(new Intent(getContext(), LoginActivity.class));
                        }
                    }
                } catch (JSONException e) {
                    // A missing field stops parsing at that point, so views set before it keep
                    // their new values and later ones keep their old ones.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }
}
