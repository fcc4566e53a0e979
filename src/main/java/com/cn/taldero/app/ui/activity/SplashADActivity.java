/*
 * Decides the first screen on launch. When the SHOW_P preference is empty, it hides the ad image
 * and shows a popup. Confirming the popup stores a marker, opens LoginActivity and closes this
 * screen; dismissing it just closes. Otherwise the screen asks the ad SDK for a splash ad with a
 * timeout. An error, a timeout, a skip, the end of the countdown or a missing view all lead to
 * goToMainActivity, which routes by whether a token is stored.
 */
package com.cn.taldero.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.cn.taldero.app.R;
import com.cn.taldero.app.base.BaseActivity;
import com.cn.taldero.app.other.Constant;
import com.cn.taldero.app.popup.ShowPopup;
import com.cn.taldero.app.util.LogUtils;
import com.cn.taldero.app.util.SharedPreferenceUtils;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lz.aiwan.littlegame.utils.TTAdManagerHolder;
import com.qq.e.o.utils.ToastUtil;
import com.yd.ydsdk.YdSpread;

/**
 * 开屏广告
 */
public class SplashADActivity extends BaseActivity {
    /**
     * Slot id passed to both AdSlot builders; mIsExpress decides which builder is used.
     */
    private String mCodeId = "YOUR_SPLASH_CODE_ID";
    private boolean mIsExpress = false;  //是否请求模板广告
    private TTAdNative mTTAdNative;
    @BindView(R.id.splash_container)
    RelativeLayout splashContainer;
    /**
     * Milliseconds given to loadSplashAd; if no ad arrives in that time, onTimeout moves on.
     */
    private static final int AD_TIME_OUT = 5000;
    @BindView(R.id.ad_img)
    ImageView adImg;
    private YdSpread ydSpread;
    private Gson gson;
    private String format;
    private String deviceid;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash_ad;
    }

    @Override
    protected void initData() {
        // SHOW_P stays empty until showO writes a non-empty value. After that, later launches take
        // the ad branch instead of the popup.
        if (SharedPreferenceUtils.getString(this, Constant.SHOW_P).equals("")) {
            adImg.setVisibility(View.GONE);
            new XPopup.Builder(this).asCustom(new ShowPopup(
                    this, new ShowPopup.PopupShowDismiss() {
                @Override
                public void showD() {
                    finish();
                }
            }, new ShowPopup.PopupShowOk() {
                @Override
                public void showO() {
                    startActivity(LoginActivity.class);
                    // The marker is written after startActivity but before finish, so the next
                    // launch skips this popup.
                    SharedPreferenceUtils.putString(SplashADActivity.this, Constant.SHOW_P, "第一次");
                    finish();
                }
            })).show();

        } else {
            mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
            AdSlot mAdSlot;
            // With mIsExpress false as declared, the image-size builder below is the one used.
            // Both builders request 1080 by 1920.
            if (mIsExpress) {
                //个性化模板广告需要传入期望广告view的宽、高，单位dp，
                mAdSlot = new AdSlot.Builder()
                        .setCodeId(mCodeId)
                        .setExpressViewAcceptedSize(1080, 1920)
                        .build();

            } else {
                mAdSlot = new AdSlot.Builder()
                        .setCodeId(mCodeId)
                        .setImageAcceptedSize(1080, 1920)
                        .build();
            }

            //加载开屏广告
            mTTAdNative.loadSplashAd(mAdSlot, new TTAdNative.SplashAdListener() {
                @Override
                public void onError(int code, String message) {
                    goToMainActivity();
                }

                //请求广告超时
                @Override
                public void onTimeout() {
                    goToMainActivity();
                }

                @Override
                public void onSplashAdLoad(TTSplashAd ad) {
                    if (ad == null) {
                        return;
                    }
                    final View view = ad.getSplashView();
                    // The ad view is attached only while the container exists and the activity is
                    // not finishing; otherwise navigation happens at once.
                    if (view != null && splashContainer != null && !SplashADActivity.this.isFinishing()) {
                        splashContainer.removeAllViews();
                        splashContainer.addView(view);
                    } else {
                        goToMainActivity();
                    }

                    // The interaction listener is registered in both branches. Skip and time-over
                    // both navigate, while click and show only log.
                    ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                            LogUtils.d(Constant.LOG_TAG, "onAdClicked");

                        }

                        @Override
                        public void onAdShow(View view, int type) {
                            LogUtils.d(Constant.LOG_TAG, "onAdShow");
                        }

                        @Override
                        public void onAdSkip() {
                            LogUtils.d(Constant.LOG_TAG, "onAdSkip");
                            goToMainActivity();
                        }

                        @Override
                        public void onAdTimeOver() {
                            LogUtils.d(Constant.LOG_TAG, "onAdTimeOver");
                            goToMainActivity();
                        }
                    });
                    // Download callbacks are attached only to ads whose interaction type is a
                    // download.
                    if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                        ad.setDownloadListener(new TTAppDownloadListener() {
                            // A flag per listener, so the in-progress toast appears once, on the
                            // first progress callback, rather than on every update.
                            boolean hasShow = false;

                            @Override
                            public void onIdle() {
                            }

                            @Override
                            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                                if (!hasShow) {
                                    ToastUtil.show(SplashADActivity.this, "下载中...");
                                    hasShow = true;
                                }

                            }

                            @Override
                            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                                ToastUtil.show(SplashADActivity.this, "下载暂停...");
                            }

                            @Override
                            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                                ToastUtil.show(SplashADActivity.this, "下载失败...");
                            }

                            @Override
                            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                                ToastUtil.show(SplashADActivity.this, "下载完成...");
                            }

                            @Override
                            public void onInstalled(String fileName, String appName) {
                                ToastUtil.show(SplashADActivity.this, "安装完成...");
                            }
                        });
                    }
                }
            }, AD_TIME_OUT);
        }
    }

    /**
     * Routes by the stored token: an empty value goes to LoginActivity and any other value to
     * NavigationActivity. finish then removes this screen from the back stack.
     */
    private void goToMainActivity() {

        if (SharedPreferenceUtils.getString(this, Constant.SP_TOKEN).equals("")) {
            startActivity(LoginActivity.class);
        } else {
            startActivity(NavigationActivity.class);
        }

        finish();
    }

}
