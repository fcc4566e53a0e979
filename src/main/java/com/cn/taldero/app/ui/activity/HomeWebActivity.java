/*
 * Shows one article in an embedded web view, with like, favourite and comment controls, and keeps
 * those controls in step with the server through signed POST requests. initData reads the article
 * id and then checks the stored token's expiry. Depending on the result it refreshes the token
 * first (RefreshHttps, which on success calls HomeListArticle and CommentList), or loads the
 * article state and comment count directly. Every request is built the same way: a request object
 * is serialised with Gson and sent as "data", together with a "sign" hash of Api.KEY plus that
 * JSON. Every response handler re-hashes the returned "data" and acts only when it matches the
 * returned "sign". The ten-digit timestamp string, the device id and the article id are computed
 * once in initData and reused by all later calls, including those made from taps.
 */
package com.cn.taldero.app.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.taldero.app.R;
import com.cn.taldero.app.base.BaseActivity;
import com.cn.taldero.app.bean.CommentListDataBean;
import com.cn.taldero.app.http.Api;
import com.cn.taldero.app.http.data.CommentListHttps;
import com.cn.taldero.app.http.data.HomeListArticleHttps;
import com.cn.taldero.app.http.data.HomeWebCollectHttps;
import com.cn.taldero.app.http.data.HomeWebLikeHttps;
import com.cn.taldero.app.http.data.PublicBaseHttps;
import com.cn.taldero.app.http.data.ReadArticleHttps;
import com.cn.taldero.app.other.Constant;
import com.cn.taldero.app.popup.CommentListPopup;
import com.cn.taldero.app.popup.CommentPopup;
import com.cn.taldero.app.util.LogUtils;
import com.cn.taldero.app.util.MD5Utils;
import com.cn.taldero.app.util.SharedPreferenceUtils;
import com.cn.taldero.app.view.CountDownView;
import com.google.gson.Gson;
import com.just.agentweb.AgentWeb;
import com.lxj.xpopup.XPopup;
import com.qq.e.comm.util.Md5Util;
import com.sdsmdg.tastytoast.TastyToast;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeWebActivity extends BaseActivity {
    /**
     * Container that the AgentWeb view is attached to, filling it in both directions.
     */
    @BindView(R.id.web)
    LinearLayout web;

    @BindView(R.id.home_web_back)
    RelativeLayout homeWebBack;
    @BindView(R.id.home_web_comment_ed)
    TextView homeWebCommentEd;
    @BindView(R.id.home_web_comment)
    TextView homeWebComment;
    /**
     * Its text holds the like count as a plain integer, which the like handler parses and adjusts
     * by one.
     */
    @BindView(R.id.home_web_zan)
    CheckBox homeWebZan;
    @BindView(R.id.home_web_collect)
    CheckBox homeWebCollect;
    @BindView(R.id.home_web_share)
    TextView homeWebShare;

    /**
     * Created at the end of initData; onPause, onResume and onDestroy forward to its lifecycle, so
     * it must exist before any of them run.
     */
    private AgentWeb mAgentWeb;
    private String deviceid;
    private int id;
    private Gson gson;
    /**
     * Seconds since the epoch, zero-padded to ten digits, computed once in initData and sent as
     * the time value in every later request from this screen.
     */
    private String format;
    /**
     * 1 or 0 from the like checkbox at tap time, read again in the response callback to choose
     * between adding and subtracting one.
     */
    private int zan;
    /**
     * 1 or 0 from the favourite checkbox at tap time, read again in the response callback to pick
     * the toast style.
     */
    private int collect;
    /**
     * Last value reported by CommentPopup's commentSuccess, added to the server total whenever
     * CommentList later sets the comment counter.
     */
    private int commentAdded;
    /**
     * Like count from the last HomeListArticle response.
     */
    private int likeCount;
    /**
     * Countdown shown only for a logged-in user when the server reports a positive reading_time;
     * when it finishes, ReadArticle is sent.
     */
    @BindView(R.id.cdv)
    CountDownView cdv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_web;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Falls back to 0 when the intent carries no article id.
        id = intent.getIntExtra(Constant.INTENT_HOME_WEB, 0);
        deviceid = Constant.getDeviceid(this);
        // Example: 12345678 milliseconds gives 12345 seconds, formatted as "0000012345"; integer
        // division drops the partial second.
        format = String.format("%010d", System.currentTimeMillis()/ 1000);
        gson = new Gson();

        // Both values are stored by RefreshHttps from the server's tokenExpires and tokenRefresh
        // fields and compared here in seconds.
        int tokenExpires = SharedPreferenceUtils.getInt(this, Constant.SP_TOKEN_EXPIRES);
        int tokenRefresh = SharedPreferenceUtils.getInt(this, Constant.SP_TOKEN_REFRESH);
        int timestamp = Integer.valueOf(format);
        // Example with tokenExpires 1000 and tokenRefresh 300: at 800 the remaining 200 is within
        // 300, so the token is refreshed first; at 500 the remaining 500 is more, so data loads at
        // once; at 1000 or later the token is cleared.
        if (timestamp < tokenExpires) {
            if ((tokenExpires - timestamp) <= tokenRefresh) {
                RefreshHttps();
            } else {
                HomeListArticle();
                CommentList();
            }
        } else {
            // With an expired token the stored token is blanked, and only the article state is
            // loaded; the comment count is not requested on this path.
            SharedPreferenceUtils.putString(this, Constant.SP_TOKEN, "");
            HomeListArticle();
        }

        // The page address is the base URL, the details path and the numeric article id appended
        // directly.
        String webUrl = Api.HTTPS + Api.WEB_HOME_DETAILS + id;
        LogUtils.d(Constant.LOG_TAG, webUrl);
        mAgentWeb = AgentWeb.with(this)//传人activity或者fragment
                .setAgentWebParent(web, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))//写入主要布局
                .closeIndicator()//关闭进度条
                .createAgentWeb()//创建AgentWeb
                .ready()
                .go(webUrl);//进入的网页
    }

    /**
     * The web view is paused before the activity itself, and resumed or destroyed alongside it, so
     * page timers and media follow the screen's state.
     */
    @Override
    protected void onPause() {
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        mAgentWeb.getWebLifeCycle().onDestroy();//释放资源
        super.onDestroy();
    }

    /**
     * One handler for all bound buttons, dispatching on the clicked view's id.
     */
    @OnClick({R.id.home_web_back, R.id.home_web_collect, R.id.home_web_comment, R.id.home_web_comment_ed, R.id.home_web_zan, R.id.home_web_share})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.home_web_back) {
            finish();
        } else if (view.getId() == R.id.home_web_comment_ed) {
            // Opens the comment input popup for this article; on success the callback records the
            // reported number and bumps the visible counter by one.
            new XPopup.Builder(this)
                    .asCustom(new CommentPopup(id, HomeWebActivity.this, new CommentPopup.CommentInt() {
                        @Override
                        public void commentSuccess(int num) {
                            commentAdded = num;
                            String string = homeWebComment.getText().toString();
                            // If the counter text is not a number, the parse fails and the counter
                            // is left as it was.
                            try {
                                int i = Integer.parseInt(string);
                                homeWebComment.setText((i + 1) + "");
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    })).show();
        } else if (view.getId() == R.id.home_web_comment) {
            // The comment list opens only when a token is stored; with an empty token the tap does
            // nothing.
            if (!SharedPreferenceUtils.getString(this, Constant.SP_TOKEN).equals("")) {
                new XPopup.Builder(this)
                        .asCustom(new CommentListPopup(HomeWebActivity.this,id))
                        .show();
            }
        } else if (view.getId() == R.id.home_web_zan) {
            // A CheckBox has already toggled its checked state when the click listener runs, so
            // this reads the state the user just chose.
            if (homeWebZan.isChecked()) {
                zan = 1;
            } else {
                zan = 0;
            }
            HomeWebLikeHttps webLikeHttps = new HomeWebLikeHttps(format,
                    SharedPreferenceUtils.getString(this, Constant.SP_TOKEN),
                    deviceid,
                    Api.DEVICE_TYPE,
                    id,
                    zan);
            // The request is signed by hashing Api.KEY followed by the exact JSON string, and both
            // are posted as form parameters so the server can repeat the hash.
            gson = new Gson();
            String devJson = gson.toJson(webLikeHttps);
            String sign = MD5Utils.encode(Api.KEY + devJson);
            EasyHttp.post(Api.HTTPS_HOME_WEB_LIKE)
                    .params("sign", sign)
                    .params("data", devJson)
                    .execute(new SimpleCallBack<String>() {
                        @Override
                        public void onError(ApiException e) {

                        }

                        @Override
                        public void onSuccess(String s) {
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                String sign = jsonObject.getString("sign");
                                String data = jsonObject.getString("data");
                                String signData = MD5Utils.encode(Api.KEY + data);
                                // A response whose signature does not match is ignored without any
                                // message.
                                if (sign.equals(signData)) {
                                    JSONObject dataObject = new JSONObject(data);
                                    int code = dataObject.getInt("code");
                                    String msg = dataObject.getString("msg");

                                    if (code == 0) {
                                        // Example: the counter shows "12"; after a successful like
                                        // it becomes "13", and after a successful unlike "11".
                                        if(zan==1){
                                            String string = homeWebZan.getText().toString();
                                            try {
                                                int i = Integer.parseInt(string);
                                                homeWebZan.setText((i+1)+"");
                                            } catch (NumberFormatException e) {
                                                e.printStackTrace();
                                            }
                                            TastyToast.makeText(HomeWebActivity.this, msg, TastyToast.LENGTH_SHORT, TastyToast.SUCCESS);
                                        }else{
                                            String string = homeWebZan.getText().toString();
                                            try {
                                                int i = Integer.parseInt(string);
                                                homeWebZan.setText((i-1)+"");
                                            } catch (NumberFormatException e) {
                                                e.printStackTrace();
                                            }
                                            TastyToast.makeText(HomeWebActivity.this, msg, TastyToast.LENGTH_SHORT, TastyToast.INFO);
                                        }
                                    } else if (code == -99) {
                                        SharedPreferenceUtils.putString(HomeWebActivity.this, Constant.SP_TOKEN, "");
                                        TastyToast.makeText(HomeWebActivity.this, msg, TastyToast.LENGTH_SHORT, TastyToast.CONFUSING);
                                        startActivity(new Intent(HomeWebActivity.this, LoginActivity.class));
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } else if (view.getId() == R.id.home_web_collect) {
            // Same signed flow as the like request, but a success changes no counter, only the
            // toast style.
            if (homeWebCollect.isChecked()) {
                collect = 1;
            } else {
                collect = 0;
            }
            HomeWebCollectHttps webCollectHttps = new HomeWebCollectHttps(format,
                    SharedPreferenceUtils.getString(this, Constant.SP_TOKEN),
                    deviceid,
                    Api.DEVICE_TYPE,
                    id,
                    collect);
            gson = new Gson();
            String devJson = gson.toJson(webCollectHttps);
            String sign = MD5Utils.encode(Api.KEY + devJson);
            EasyHttp.post(Api.HTTPS_HOME_WEB_COLLECT)
                    .params("sign", sign)
                    .params("data", devJson)
                    .execute(new SimpleCallBack<String>() {
                        @Override
                        public void onError(ApiException e) {

                        }

                        @Override
                        public void onSuccess(String s) {
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                String sign = jsonObject.getString("sign");
                                String data = jsonObject.getString("data");
                                String signData = MD5Utils.encode(Api.KEY + data);
                                if (sign.equals(signData)) {
                                    JSONObject dataObject = new JSONObject(data);
                                    int code = dataObject.getInt("code");
                                    String msg = dataObject.getString("msg");

                                    if (code == 0) {
                                        if(collect==1){
                                            TastyToast.makeText(HomeWebActivity.this, msg, TastyToast.LENGTH_SHORT, TastyToast.SUCCESS);
                                        }else{
                                            TastyToast.makeText(HomeWebActivity.this, msg, TastyToast.LENGTH_SHORT, TastyToast.INFO);
                                        }
                                    } else if (code == -99) {
                                        SharedPreferenceUtils.putString(HomeWebActivity.this, Constant.SP_TOKEN, "");
                                        TastyToast.makeText(HomeWebActivity.this, msg, TastyToast.LENGTH_SHORT, TastyToast.CONFUSING);
                                        startActivity(new Intent(HomeWebActivity.this, LoginActivity.class));
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }

    /**
     * Requests a new token using the current one; the article state and comments are loaded only
     * after the server accepts it.
     */
    public void RefreshHttps() {
        //刷新token
        PublicBaseHttps publicBaseHttps = new PublicBaseHttps(format,
                SharedPreferenceUtils.getString(this, Constant.SP_TOKEN),
                deviceid, Api.DEVICE_TYPE);
        // Relies on gson created in initData before this method is called from there.
        String devJson = gson.toJson(publicBaseHttps);
        String sign = MD5Utils.encode(Api.KEY + devJson);

        EasyHttp.post(Api.HTTPS_REFRESH_TOKEN)
                .params("sign", sign)
                .params("data", devJson)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            String data = jsonObject.getString("data");
                            String sign = jsonObject.getString("sign");
                            String signData = MD5Utils.encode(Api.KEY + data);
                            if (sign.equals(signData)) {
                                JSONObject dataObject = new JSONObject(data);

                                int code = dataObject.getInt("code");
                                // On success, the new token and its expiry and refresh windows are
                                // saved before the follow-up requests, so those requests carry the
                                // new token.
                                if (code == 0) {
                                    String token = dataObject.getString("token");
                                    int tokenExpires = dataObject.getInt("tokenExpires");
                                    int tokenRefresh = dataObject.getInt("tokenRefresh");
                                    SharedPreferenceUtils.putString(HomeWebActivity.this, Constant.SP_TOKEN, token);
                                    SharedPreferenceUtils.putInt(HomeWebActivity.this, Constant.SP_TOKEN_EXPIRES, tokenExpires);
                                    SharedPreferenceUtils.putInt(HomeWebActivity.this, Constant.SP_TOKEN_REFRESH, tokenRefresh);
                                    HomeListArticle();
                                    CommentList();
                                } else if (code == -99) {
                                    SharedPreferenceUtils.putString(HomeWebActivity.this, Constant.SP_TOKEN, "");
                                    startActivity(new Intent(HomeWebActivity.this, LoginActivity.class));
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * Loads this article's like, favourite and reading-timer state and applies it to the
     * checkboxes, like counter and countdown.
     */
    private void HomeListArticle() {
        HomeListArticleHttps homeListArticleHttps = new HomeListArticleHttps(
                format,
                SharedPreferenceUtils.getString(this, Constant.SP_TOKEN),
                deviceid,
                Api.DEVICE_TYPE,
                id);
        String devJson = gson.toJson(homeListArticleHttps);
        // The request signature is computed with Md5Util, while the response check below uses
        // MD5Utils.
        String sign = Md5Util.encode(Api.KEY + devJson);
        EasyHttp.post(Api.HTTPS_HOME_LIST_ARTICLE)
                .params("sign", sign)
                .params("data", devJson)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            String data = jsonObject.getString("data");
                            String sign = jsonObject.getString("sign");
                            String signData = MD5Utils.encode(Api.KEY + data);
                            if (sign.equals(signData)) {
                                JSONObject dataObject = new JSONObject(data);
                                int code = dataObject.getInt("code");
                                String msg = dataObject.getString("msg");
                                if (code == 0) {
                                    // The useful fields sit in a nested "data" object inside the
                                    // decoded "data" payload.
                                    JSONObject dataObject1 = dataObject.getJSONObject("data");
                                    int reading_time = dataObject1.getInt("reading_time");
                                    int isCollection = dataObject1.getInt("isCollection");
                                    int isLike = dataObject1.getInt("isLike");
                                    likeCount = dataObject1.getInt("likeCount");
                                    homeWebZan.setText("" + likeCount);
                                    // Values other than 0 or 1 leave the checkbox's current state
                                    // unchanged; the same holds for isCollection.
                                    if (isLike == 0) {
                                        homeWebZan.setChecked(false);
                                    } else if (isLike == 1) {
                                        homeWebZan.setChecked(true);
                                    }

                                    if (isCollection == 0) {
                                        homeWebCollect.setChecked(false);
                                    } else if (isCollection == 1) {
                                        homeWebCollect.setChecked(true);
                                    }
                                    // The token is read again here, since a refresh or a -99
                                    // elsewhere may have changed it after the request was sent.
                                    if (SharedPreferenceUtils.getString(HomeWebActivity.this, Constant.SP_TOKEN).equals("")) {
                                        if (cdv != null) {
                                            cdv.setVisibility(View.GONE);
                                        }
                                    } else {
                                        // Example: reading_time 30 shows the countdown starting
                                        // from 30; when it finishes, ReadArticle is sent once and
                                        // the view is hidden; 0 or less just hides it.
                                        if (reading_time > 0) {
                                            if (cdv != null) {
                                                cdv.setVisibility(View.VISIBLE);
                                            }
                                            LogUtils.d(Constant.LOG_TAG, reading_time);
                                            cdv.setCountdownTime(reading_time);
                                            cdv.startCountDown(); //开始倒计时
                                            // The finish listener is attached after the countdown
                                            // has been started.
                                            cdv.setAddCountDownListener(new CountDownView.OnCountDownFinishListener() {
                                                @Override
                                                public void countDownFinished() {
                                                    LogUtils.d(Constant.LOG_TAG, "我做了几秒");
                                                    ReadArticle();
                                                    if (cdv != null) {
                                                        cdv.setVisibility(View.GONE);
                                                    }
                                                }
                                            });
                                        } else {
                                            cdv.setVisibility(View.GONE);
                                        }
                                    }
                                } else if (code == -99) {
                                    // Unlike the tap handlers, a -99 here only clears the token
                                    // without opening the login screen.
                                    SharedPreferenceUtils.putString(HomeWebActivity.this, Constant.SP_TOKEN, "");
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Fetches the comment list for this article and uses only its total to set the comment
     * counter.
     */
    private void CommentList() {
        // The fixed values 15 and 1 are passed along with the article id.
        CommentListHttps commentListHttps = new CommentListHttps(format,
                SharedPreferenceUtils.getString(HomeWebActivity.this, Constant.SP_TOKEN),
                deviceid, Api.DEVICE_TYPE,
                15,
                1,
                id);
        String devJson = gson.toJson(commentListHttps);
        String sign = MD5Utils.encode(Api.KEY + devJson);
        EasyHttp.post(Api.HTTPS_COMMENT_LIST)
                .params("sign", sign)
                .params("data", devJson)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject json = new JSONObject(s);
                            String sign = json.getString("sign");
                            String data = json.getString("data");
                            String signData = MD5Utils.encode(Api.KEY + data);
                            if (sign.equals(signData)) {
                                JSONObject object = new JSONObject(data);
                                int code = object.getInt("code");
                                String msg = object.getString("msg");
                                if (code == 0) {
                                    String toString = object.toString();
                                    // The whole decoded payload is re-serialised and mapped onto
                                    // CommentListDataBean to reach data.total.
                                    CommentListDataBean commentListDataBean = gson.fromJson(toString, CommentListDataBean.class);
                                    int total = commentListDataBean.getData().getTotal();
                                    if (total + "" != null) {
                                        // Example: a server total of 7 with commentAdded 1 shows
                                        // "8"; with no comment posted here, commentAdded is 0 and
                                        // "7" is shown.
                                        homeWebComment.setText((total + commentAdded) + "");
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Reports the article as read once the countdown finishes; the response is checked but nothing
     * on screen changes.
     */
    private void ReadArticle() {
        ReadArticleHttps readArticleHttps = new ReadArticleHttps(format,
                SharedPreferenceUtils.getString(this, Constant.SP_TOKEN),
                deviceid, Api.DEVICE_TYPE,
                id);
        String devJson = gson.toJson(readArticleHttps);
        String sign = MD5Utils.encode(Api.KEY + devJson);
        EasyHttp.post(Api.HTTPS_READ_ARTICLE)
                .params("sign", sign)
                .params("data", devJson)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject object = new JSONObject(s);
                            String sign = object.getString("sign");
                            String data = object.getString("data");
                            // The payload is parsed before the signature check, so malformed data
                            // raises a JSONException that is caught and logged below.
                            JSONObject dataObject = new JSONObject(data);
                            String signData = MD5Utils.encode(Api.KEY + data);
                            if (sign.equals(signData)) {
                                int code = dataObject.getInt("code");
                                String msg = dataObject.getString("msg");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
