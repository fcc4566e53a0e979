/*
 * Shows one clock-in quiz question from a shared list, checks each tap against the expected
 * answer, and drives a paged flow that ends in a signed check-in request. On lazy load the
 * fragment reads its item by position and labels either the radio group or the check row,
 * depending on the item type. It also starts loading a full-screen video ad. Each judged tap opens
 * one of three popups: a success popup that advances the shared pager or, on the last page, posts
 * the sign-in, or one of two failure popups that clear the selections. A stored "no" flag picks
 * the failure popup, and only the flag-set variant shows the cached ad.
 */
package com.cn.taldero.app.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.cn.taldero.app.R;
import com.cn.taldero.app.base.BaseLazyLoadFragment;
import com.cn.taldero.app.bean.ClockDataBean;
import com.cn.taldero.app.http.Api;
import com.cn.taldero.app.http.data.PublicBaseHttps;
import com.cn.taldero.app.other.Constant;
import com.cn.taldero.app.popup.ClockNo0Popup;
import com.cn.taldero.app.popup.ClockNoPopup;
import com.cn.taldero.app.popup.ClockPopup;
import com.cn.taldero.app.popup.ClockYesPopup;
import com.cn.taldero.app.ui.activity.CFCCActivity;
import com.cn.taldero.app.util.MD5Utils;
import com.cn.taldero.app.util.SharedPreferenceUtils;
import com.cn.taldero.app.view.NoScrollViewPager;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lz.aiwan.littlegame.utils.TTAdManagerHolder;
import com.qq.e.o.ads.v2.ads.video.RewardVideoAD;
import com.sdsmdg.tastytoast.TastyToast;
import com.yilan.sdk.common.util.ToastUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Built with its page index, the full item list and the hosting pager, so each page instance can
 * read its own item and also move the pager forward.
 */
public class StartClockFragment extends BaseLazyLoadFragment {

    @BindView(R.id.clock_title)
    TextView clockTitle;
    @BindView(R.id.clock_radio_a)
    RadioButton clockRadioA;
    @BindView(R.id.clock_radio_b)
    RadioButton clockRadioB;
    @BindView(R.id.clock_radio_c)
    RadioButton clockRadioC;
    @BindView(R.id.clock_radio_d)
    RadioButton clockRadioD;
    @BindView(R.id.clock_radio_group)
    RadioGroup clockRadioGroup;
    @BindView(R.id.clock_check_a)
    RadioButton clockCheckA;
    @BindView(R.id.clock_check_b)
    RadioButton clockCheckB;
    @BindView(R.id.clock_check_c)
    RadioButton clockCheckC;
    @BindView(R.id.clock_check_d)
    RadioButton clockCheckD;
    @BindView(R.id.clock_check_line)
    LinearLayout clockCheckLine;

    /**
     * Holds the correct letters tapped so far for a multiple-choice item. The answer is complete
     * once its size equals the number of expected letters, and both failure popups empty it.
     */
    Collection<String> collection = new ArrayList<>();
    private List<String> asList;
    private String deviceid;
    private String format;
    private int position;
    /**
     * Local copy of the stored "no" flag. A value of 1 sends a wrong answer to the popup that
     * resets the flag and shows the video ad; any other value sends it to the plain failure popup.
     */
    private int no;
    private RewardVideoAD rewardVideoAD;
    private int type;
    private String answer1;
    private String answer2;
    private String answer3;
    private List<String> answerList2;
    private String answer;
    /**
     * Shared with the other pages. Its size decides when the success popup triggers sign-in
     * instead of paging.
     */
    private List<ClockDataBean.DataBean> dataBeans;
    private TTAdNative mTTAdNative;
    private TTFullScreenVideoAd mttFullVideoAd;
    private String TAG = "广告";
    /**
     * Pager shared with the parent. TypeYes reads its current item, not position, to tell whether
     * this is the last page.
     */
    private NoScrollViewPager clockVp;
    /**
     * Limits the download-in-progress toast to one showing until the download goes idle again.
     */
    private boolean mHasShowDownloadActive = false;
    private TTRewardVideoAd mttRewardVideoAd;
    /**
     * Read by loadAd to choose the slot with an express view size; nothing in this fragment sets
     * it to true.
     */
    private boolean mIsExpress = false; //是否请求模板广告
    /**
     * Set to true only by the cache callback of the ad load and reset when a new ad object
     * arrives, so the ad is shown only after its video is cached.
     */
    private boolean mIsLoaded = false; //视频是否加载完成

    public StartClockFragment(int position, List<ClockDataBean.DataBean> dataBeans, NoScrollViewPager clockVp) {
        this.position = position;
        this.dataBeans = dataBeans;
        this.clockVp = clockVp;
    }

    @Override
    public int setLayoutResourceID() {
        return R.layout.fragment_start_clock;
    }


    @Override
    public void onLazyLoad() {
        // The device id and the timestamp are captured once here and reused by SignInClock, so the
        // signed request carries the load time, not the time of the final answer.
        deviceid = Constant.getDeviceid(getContext());//获取设备id
        // Seconds since the epoch, zero-padded to at least ten digits; for example, 123456789
        // seconds gives "0123456789".
        format = String.format("%010d", System.currentTimeMillis() / 1000);//获取时间戳
        // Reread from SharedPreferences on every lazy load; TypeNo0 is the only place in this
        // fragment that writes it.
        no = SharedPreferenceUtils.getInt(getContext(), "no");
        // Type 1 is single choice, 2 is multiple choice and 3 is true/false, going by the layouts
        // chosen below.
        type = dataBeans.get(position).getType();
        
        clockTitle.setText(dataBeans.get(position).getTitle() + "（" +
                dataBeans.get(position).getType_text() + "）");
        // For single-choice and true/false items this is one letter, compared directly with the
        // tapped letter. For multiple choice it is a comma-separated list such as "A,C".
        answer = dataBeans.get(position).getAnswer_bool_text();
        
        // "A,C" becomes [A, C], and its size is the number of correct taps needed before success.
        // The list is fixed-size and is only read afterwards.
        answerList2 = Arrays.asList(answer.split(","));
        
        // Option texts are separated by "|". Single- and multiple-choice items read indices 0 to
        // 3, so they need at least four options or the lookup throws IndexOutOfBoundsException.
        asList = Arrays.asList(dataBeans.get(position).getAnswer_list().split("\\|"));


        // Other type values leave the layout as inflated, with no option labels set.
        switch (type) {
            // Only A and B stay visible, relabeled as correct and wrong, so the expected answer
            // for these items is "A" or "B".
            case 3:
                clockCheckLine.setVisibility(View.GONE);
                clockRadioGroup.setVisibility(View.VISIBLE);
                clockRadioD.setVisibility(View.GONE);
                clockRadioC.setVisibility(View.GONE);
                clockRadioA.setText("正确");
                clockRadioB.setText("错误");
                break;
            // Multiple choice uses the check row; the radio group is hidden, so radio taps never
            // happen for this type.
            case 2:
                clockCheckLine.setVisibility(View.VISIBLE);
                clockRadioGroup.setVisibility(View.GONE);
                clockCheckA.setText("A:" + asList.get(0));
                clockCheckB.setText("B:" + asList.get(1));
                clockCheckC.setText("C:" + asList.get(2));
                clockCheckD.setText("D:" + asList.get(3));
                break;
            case 1:
                clockCheckLine.setVisibility(View.GONE);
                clockRadioGroup.setVisibility(View.VISIBLE);
                clockRadioA.setText("A:" + asList.get(0));
                clockRadioB.setText("B:" + asList.get(1));
                clockRadioC.setText("C:" + asList.get(2));
                clockRadioD.setText("D:" + asList.get(3));
                break;
        }
        // Any permissions the ad SDK needs are requested before the ad native object is created
        // and loadAd runs, because loadAd depends on mTTAdNative.
        TTAdManager ttAdManager = TTAdManagerHolder.get();
        //创建TTAdNative对象,用于调用广告请求接口
        TTAdManagerHolder.get().requestPermissionIfNecessary(getContext());

        // Uses the application context, so the ad native object is not tied to this fragment's
        // activity.
        mTTAdNative = ttAdManager.createAdNative(mActivity.getApplicationContext());

        // Requests the full-screen ad now so it can finish caching before a wrong answer on the
        // flagged path needs it.
        loadAd("YOUR_AD_CODE_ID", 1);


    }


    /**
     * A single handler serves every option button: the view id gives the letter and the item type
     * decides whether the tap is judged at all. For example, a check-button tap on a type 1 item
     * does nothing.
     */
    @OnClick({R.id.clock_radio_a, R.id.clock_radio_b, R.id.clock_radio_c, R.id.clock_radio_d, R.id.clock_check_a, R.id.clock_check_b, R.id.clock_check_c, R.id.clock_check_d, R.id.clock_check_d1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clock_radio_a:
                // Radio A and B serve both single-choice and true/false items. C and D below only
                // judge single-choice items, since type 3 hides them.
                switch (type) {
                    case 1:
                        answer1 = "A";
                        if ("A".equals(answer)) {
                            TypeYes(getContext());
                        } else {
                            if (no == 1) {
                                TypeNo0(getContext());
                            } else {
                                TypeNo(getContext());
                            }
                        }
                        break;
                    case 3:
                        answer3 = "A";
                        if ("A".equals(answer)) {
                            TypeYes(getContext());
                        } else {
                            if (no == 1) {
                                TypeNo0(getContext());
                            } else {
                                TypeNo(getContext());
                            }
                        }
                        break;
                    default:
                        break;
                }
                break;
            case R.id.clock_radio_b:
                switch (type) {
                    case 1:
                        answer1 = "B";
                        if ("B".equals(answer)) {
                            TypeYes(getContext());
                        } else {
                            if (no == 1) {
                                TypeNo0(getContext());
                            } else {
                                TypeNo(getContext());
                            }
                        }
                        break;
                    case 3:
                        answer3 = "B";
                        if ("B".equals(answer)) {
                            TypeYes(getContext());
                        } else {
                            if (no == 1) {
                                TypeNo0(getContext());
                            } else {
                                TypeNo(getContext());
                            }
                        }
                        break;
                    default:
                        break;
                }
                break;
            case R.id.clock_radio_c:
                switch (type) {
                    case 1:
                        answer1 = "C";
                        if ("C".equals(answer)) {
                            TypeYes(getContext());
                        } else {
                            if (no == 1) {
                                TypeNo0(getContext());
                            } else {
                                TypeNo(getContext());
                            }
                        }
                        break;
                    default:
                        break;
                }

                break;
            case R.id.clock_radio_d:
                switch (type) {
                    case 1:
                        answer1 = "D";
                        if ("D".equals(answer)) {
                            TypeYes(getContext());
                        } else {
                            if (no == 1) {
                                TypeNo0(getContext());
                            } else {
                                TypeNo(getContext());
                            }
                        }
                        break;
                    default:
                        break;
                }

                break;
            case R.id.clock_check_a:
                switch (type) {
                    case 2:
                        answer2 = "A";
                        // A correct letter is recorded only once, and success fires only when
                        // every expected letter has been tapped. With answer "A,C", tapping A
                        // gives size 1, then tapping C gives size 2 and shows the success popup. A
                        // wrong letter fails at once, whatever was already collected.
                        if (answerList2.contains("A")) {
                            // 重复点击同一选项不重复计数
                            if (!collection.contains(answer2)) {
                                collection.add(answer2);
                            }
                            if (collection.size() == answerList2.size()) {
                                TypeYes(getContext());
                            }
                        } else {
                            if (no == 1) {
                                TypeNo0(getContext());
                            } else {
                                TypeNo(getContext());
                            }
                        }
                        break;
                    default:
                        break;
                }

                break;
            case R.id.clock_check_b:
                switch (type) {
                    case 2:
                        answer2 = "B";
                        if (answerList2.contains("B")) {
                            if (!collection.contains(answer2)) {
                                collection.add(answer2);
                            }
                            if (collection.size() == answerList2.size()) {
                                TypeYes(getContext());
                            }
                        } else {
                            if (no == 1) {
                                TypeNo0(getContext());
                            } else {
                                TypeNo(getContext());

                            }
                        }
                        break;
                    default:
                        break;
                }

                break;
            case R.id.clock_check_c:
                switch (type) {
                    case 2:
                        answer2 = "C";
                        if (answerList2.contains("C")) {
                            if (!collection.contains(answer2)) {
                                collection.add(answer2);
                            }
                            if (collection.size() == answerList2.size()) {
                                TypeYes(getContext());
                            }
                        } else {
                            if (no == 1) {
                                TypeNo0(getContext());
                            } else {
                                TypeNo(getContext());
                            }
                        }

                        break;
                    default:
                        break;
                }

                break;
            case R.id.clock_check_d:
                switch (type) {
                    case 2:
                        answer2 = "D";
                        if (answerList2.contains("D")) {
                            if (!collection.contains(answer2)) {
                                collection.add(answer2);
                            }
                            if (collection.size() == answerList2.size()) {
                                TypeYes(getContext());
                            }
                        } else {
                            if (no == 1) {
                                TypeNo0(getContext());
                            } else {
                                TypeNo(getContext());

                            }
                        }

                        break;
                    default:
                        break;
                }
                break;
        }
    }

    /**
     * Cannot be dismissed by an outside touch, so the user must confirm. The confirm callback
     * moves the pager one page on, or posts the sign-in on the last page: with five items and
     * current item 4, 4 + 1 >= 5 sends the request.
     */
    private void TypeYes(Context context) {
        new XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .asCustom(new ClockYesPopup(clockVp.getCurrentItem(), dataBeans.size(), getContext(), new ClockYesPopup.PopupClockYes() {
                    @Override
                    public void yes() {
                        if (clockVp.getCurrentItem() + 1 >= dataBeans.size()) {
                            SignInClock();
                        } else {
                            clockVp.setCurrentItem(clockVp.getCurrentItem() + 1);
                        }
                    }
                })).show();
    }

    /**
     * Failure path for a flag value of 1. Confirming writes 0 to storage and rereads it, so later
     * wrong answers use the plain failure popup. It then clears every option and shows the cached
     * full-screen ad if one is ready.
     */
    private void TypeNo0(Context context) {
        new XPopup.Builder(context)
                .asCustom(new ClockNo0Popup(context, new ClockNo0Popup.Popup0No() {
                    @Override
                    public void popup0No() {
                        SharedPreferenceUtils.putInt(getContext(), "no", 0);
                        no = SharedPreferenceUtils.getInt(getContext(), "no");

                        // All eight buttons are unchecked because either the radio group or the
                        // check row is hidden for any type, so this covers each layout.
                        clockRadioA.setChecked(false);
                        clockRadioB.setChecked(false);
                        clockRadioC.setChecked(false);
                        clockRadioD.setChecked(false);
                        clockCheckA.setChecked(false);
                        clockCheckB.setChecked(false);
                        clockCheckC.setChecked(false);
                        clockCheckD.setChecked(false);

                        //展示全屏视频广告
                        if (mttFullVideoAd != null && mIsLoaded) {
                            //展示广告，并传入广告展示的场景
                            mttFullVideoAd.showFullScreenVideoAd(getActivity(), TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
                            // Dropping the reference after showing keeps the same ad from playing
                            // twice. loadAd runs only from onLazyLoad here, so a later call of
                            // this branch reaches the toast.
                            mttFullVideoAd = null;
                        } else {
                            ToastUtil.show(getActivity(),"请先加载广告");
                        }
                        // Emptying the collected letters makes a multiple-choice item restart from
                        // zero correct taps.
                        if (collection.size() != 0) {
                            collection.clear();
                        }
                    }
                })).show();
    }

    /**
     * Failure path for any other flag value. Confirming only clears the eight option buttons and
     * the collected letters, leaving the stored flag unchanged.
     */
    private void TypeNo(Context context) {
        new XPopup.Builder(context)
                .asCustom(new ClockNoPopup(context, new ClockNoPopup.PopupNo() {
                    @Override
                    public void popupNo() {
                        clockRadioA.setChecked(false);
                        clockRadioB.setChecked(false);
                        clockRadioC.setChecked(false);
                        clockRadioD.setChecked(false);
                        clockCheckA.setChecked(false);
                        clockCheckB.setChecked(false);
                        clockCheckC.setChecked(false);
                        clockCheckD.setChecked(false);
                        if (collection.size() != 0) {
                            collection.clear();
                        }
                    }
                })).show();
    }

    /**
     * Posts the check-in with the common request fields. The payload JSON is sent with an MD5 of
     * the key followed by that JSON, and the response is acted on only when its data field passes
     * the same check.
     */
    private void SignInClock() {
        //PublicBaseHttps：format，token，deviceid，设备类型
        PublicBaseHttps publicBaseHttps = new PublicBaseHttps(format, SharedPreferenceUtils.getString(getContext(),
                Constant.SP_TOKEN), deviceid, Api.DEVICE_TYPE);
        // The exact string serialized here is both signed and sent, so the signature covers the
        // payload as transmitted.
        String toJson = new Gson().toJson(publicBaseHttps);//序列化为json
        //md5
        String encode = MD5Utils.encode(Api.KEY + toJson);

        // Two form parameters: "sign" carries the digest and "data" carries the JSON string.
        EasyHttp.post(Api.HTTPS_SIGN_IN_CLOCK)
                .params("sign", encode)
                .params("data", toJson)
                .execute(new SimpleCallBack<String>() {
                    // Network and API errors are ignored, which leaves the user on the final
                    // question page.
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            // A missing sign or data field throws JSONException, which is only
                            // printed.
                            JSONObject obj = new JSONObject(s);
                            String sign = obj.getString("sign");//md5
                            String data = obj.getString("data");//object
                            String encod = MD5Utils.encode(Api.KEY + data);
                            // On a mismatch the whole response is skipped, with no message to the
                            // user.
                            if (sign.equals(encod)) {
                                JSONObject dataObj = new JSONObject(data);
                                int code = dataObj.getInt("code");
                                // Code 0 means success. Any other code finishes the hosting
                                // activity and shows the server message as an info toast.
                                switch (code) {
                                    case 0:
                                        String msg = dataObj.getString("msg");
                                        TastyToast.makeText(getContext(), msg, Toast.LENGTH_SHORT, TastyToast.SUCCESS);
                                        // The server timestamp is stored under Constant.SP_TIME as
                                        // an int.
                                        int timestamp = dataObj.getInt("timestamp");//时间戳
                                        SharedPreferenceUtils.putInt(getContext(), Constant.SP_TIME, timestamp);


                                        // Back and outside touches cannot dismiss this popup, so
                                        // the only way out is its dismiss callback.
                                        new XPopup.Builder(getContext())
                                                .dismissOnBackPressed(false)
                                                .dismissOnTouchOutside(false)
                                                .asCustom(new ClockPopup(getContext(), new ClockPopup.ClockDismiss() {
                                                    @Override
                                                    public void clockDismiss() {
                                                        // Opens CFCCActivity with a "sign" extra and
                                                        // finishes the current activity, ending the quiz
                                                        // screen.
                                                        Intent intent = new Intent(getContext(), CFCCActivity.class);
                                                        intent.putExtra("sign", "签到");
                                                        startActivity(intent);
                                                        getActivity().finish();
                                                    }
                                                }))
                                                .show();

                                        break;
                                    default:
                                        getActivity().finish();
                                        String msgs = dataObj.getString("msg");
                                        TastyToast.makeText(getContext(), msgs, Toast.LENGTH_SHORT, TastyToast.INFO);
                                        break;
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });


    }

    /**
     * 加载广告
     *
     * @param codeId    广告位id
     * @param orientation       视频播放方向
     */
    private void loadAd(String codeId, int orientation) {
        // The slot carries only the code id unless mIsExpress asks for an express view. An express
        // view also needs an expected size in dp, 500 by 500 here.
        AdSlot adSlot = null;
        if (mIsExpress) {
            adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    //模板广告需要设置期望个性化模板广告的大小,单位dp
                    .setExpressViewAcceptedSize(500, 500)
                    .build();
        } else {
            adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .build();
        }
        //请求广告，调用loadFullScreenVideoAd异步请求广告
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "Callback --> onError: " + code + ", " + message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                Log.e(TAG, "Callback --> onFullScreenVideoAdLoad");
                mttFullVideoAd = ad;
                // A newly delivered ad is not yet playable. mIsLoaded turns true only in
                // onFullScreenVideoCached, and TypeNo0 checks both the object and this flag.
                mIsLoaded = false;
                // This listener only logs show, bar click, close, completion and skip; no quiz
                // state depends on it.
                mttFullVideoAd.setFullScreenVideoAdInteractionListener(
                        new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                            @Override
                            public void onAdShow() {
                    Log.d(TAG, "Callback --> FullVideoAd show");
                }

                @Override
                public void onAdVideoBarClick() {
                    Log.d(TAG, "Callback --> FullVideoAd bar click");
                }

                @Override
                public void onAdClose() {
                    Log.d(TAG, "Callback --> FullVideoAd close");
                }

                @Override
                public void onVideoComplete() {
                    Log.d(TAG, "Callback --> FullVideoAd complete");
                }

                @Override
                public void onSkippedVideo() {
                    Log.d(TAG, "Callback --> FullVideoAd skipped");
                }
            });

                // Download callbacks for ads that install an app. Each one logs the progress and
                // tells the user by toast what a tap on the download area does next.
                ad.setDownloadListener(new TTAppDownloadListener() {
                @Override
                public void onIdle() {
                    mHasShowDownloadActive = false;
                }

                @Override
                public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                    Log.d("DML", "onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);

                    // Toasts only on the first active callback since the last idle state, so
                    // repeated progress callbacks do not stack toasts.
                    if (!mHasShowDownloadActive) {
                        mHasShowDownloadActive = true;
                        ToastUtil.show(getContext(), "下载中，点击下载区域暂停");
                    }
                }

                @Override
                public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                    Log.d("DML", "onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                    ToastUtil.show(getContext(), "下载暂停，点击下载区域继续");
                }

                @Override
                public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                    Log.d("DML", "onDownloadFailed==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                    ToastUtil.show(getContext(), "下载失败，点击下载区域重新下载");
                }

                @Override
                public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                    Log.d("DML", "onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName);
                    ToastUtil.show(getContext(), "下载完成，点击下载区域重新下载");

                }

                @Override
                public void onInstalled(String fileName, String appName) {
                    Log.d("DML", "onInstalled==" + ",fileName=" + fileName + ",appName=" + appName);
                    ToastUtil.show(getContext(), "安装完成，点击下载区域打开");
                }
            });
            }

            @Override
            public void onFullScreenVideoCached() {
                Log.e(TAG, "Callback --> onFullScreenVideoCached");
                // Marks the video as ready, so the TypeNo0 callback may now show it.
                mIsLoaded = true;
            }
        });
    }

    /**
     * 视频广告类型
     */
    private String getAdType(int type) {
        // Maps an ad type number to a text for display or logging: 0 is a plain full-screen video,
        // 1 a playable full-screen video, 2 playable only, and anything else is reported as
        // unknown with the number appended.
        switch (type) {
            case 0:
                return "普通全屏视频，type=" + type;
            case 1:
                return "Playable全屏视频，type=" + type;
            case 2:
                return "纯Playable，type=" + type;
            default:
                return "未知类型+type=" + type;
        }
    }

}
