/*
 * Shows a splash ad from the ad SDK at launch and then moves on to StartClockActivity. initData
 * builds a 1080x1920 AdSlot, sized as a template view or as an image depending on mIsExpress, and
 * asks the SDK to load it within AD_TIME_OUT. A load error, a timeout, a null ad, a view that
 * can't be placed, the user skipping and the ad's countdown ending each lead to goToMainActivity,
 * which starts the next screen and finishes this one. Ad clicks and shows are only logged, and
 * download-type ads report download progress through toasts.
 */
package com.cn.taldero.app.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.MainThread;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.cn.taldero.app.R;
import com.cn.taldero.app.base.BaseActivity;
import com.cn.taldero.app.other.Constant;
import com.cn.taldero.app.util.LogUtils;
import com.lz.aiwan.littlegame.utils.TTAdManagerHolder;
import com.qq.e.o.utils.ToastUtil;

public class ClockSplashADActivity extends BaseActivity {

    @BindView(R.id.clock_splash)
    FrameLayout splashContainer;
    /**
     * Passed to loadSplashAd as the request timeout; when it runs out the SDK calls onTimeout,
     * which moves on to the next screen.
     */
    private static final int AD_TIME_OUT = 5000;

    private TTAdNative mTTAdNative;

    /**
     * Identifies the ad slot to the SDK in both request shapes built in initData.
     */
    private String mCodeId = "YOUR_SPLASH_CODE_ID";
    //是否请求模板广告
    private boolean mIsExpress = false;

    @Override
    protected void initData() {
        //创建开屏广告请求参数AdSlot
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
        AdSlot adSlot = null;
        // With mIsExpress left false, the else branch runs and the slot asks for a 1080x1920 image
        // rather than a template view size.
        if (mIsExpress) {
            //模板广告需要设置期望个性化模板广告的大小
            adSlot = new AdSlot.Builder()
                    .setCodeId(mCodeId)
                    .setExpressViewAcceptedSize(1080, 1920)
                    .build();
        } else {
            //非模板广告传入期望图片的宽、高
            adSlot = new AdSlot.Builder()
                    .setCodeId(mCodeId)
                    .setImageAcceptedSize(1080, 1920)
                    .build();
        }

        //请求广告，调用开屏广告异步请求接口，对请求回调的广告作渲染处理
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int i, String s) {
                // The error code and message are ignored; any load failure simply moves on so the
                // user is not held on an empty splash.
                goToMainActivity();
            }

            @Override
            @MainThread
            public void onTimeout() {
                goToMainActivity();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                // A null ad moves straight on to the next screen without setting any listener.
                if (ad == null) {
                    goToMainActivity();
                    return;
                }
                //获取SplashView
                View view = ad.getSplashView();
                // The ad view is attached only if the SDK returned one, the bound container exists
                // and the activity is not already finishing; removeAllViews first keeps the
                // container at a single ad view.
                if (view != null && splashContainer != null && !isFinishing()) {
                    splashContainer.removeAllViews();
                    //把SplashView 添加到ViewGroup中
                    splashContainer.addView(view);
                } else {
                    goToMainActivity();
                }
                //设置SplashView的交互监听器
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
                        // Skipping the ad leaves the splash right away instead of waiting for its
                        // countdown.
                        goToMainActivity();
                    }

                    @Override
                    public void onAdTimeOver() {
                        LogUtils.d(Constant.LOG_TAG, "onAdTimeOver");
                        // The ad's own countdown ending is the normal way out when the user does
                        // nothing.
                        goToMainActivity();
                    }
                });
                // The download listener is set only for ads whose interaction type is an app
                // download.
                if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        // Limits the downloading toast to the first progress callback of this
                        // listener, so repeated progress updates don't stack toasts; the other
                        // states toast every time.
                        boolean hasShow = false;

                        @Override
                        public void onIdle() {
                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShow) {
                                ToastUtil.show(ClockSplashADActivity.this, "下载中...");
                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                            ToastUtil.show(ClockSplashADActivity.this, "下载暂停...");
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                            ToastUtil.show(ClockSplashADActivity.this, "下载失败...");
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                            ToastUtil.show(ClockSplashADActivity.this, "下载完成...");
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                            ToastUtil.show(ClockSplashADActivity.this, "安装完成...");
                        }
                    });
                }
            }
        }, AD_TIME_OUT);
    }


    /**
     * Finishing after starting StartClockActivity keeps the splash out of the back stack, so Back
     * from the next screen does not return here.
     */
    private void goToMainActivity() {
        startActivity(StartClockActivity.class);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_clock_splash_ad;
    }
}
