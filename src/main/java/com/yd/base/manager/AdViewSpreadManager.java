/*
 * Runs a splash ad inside a layout supplied by the caller, with a skip button that counts down.
 * request stores the settings, builds the ad slot and the skip button, starts a Timer whose ticks
 * are handled on the main thread, and posts a config request. The config response either lays out
 * the ad infos, requests an advertiser ration or falls back to s2s mode. Display and failure go
 * through the wrapper from bindSpreadListener, which sets isResultReturn. When the countdown
 * passes zero it reports a timeout if that flag is still false, and otherwise closes the ad.
 */
package com.yd.base.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yd.base.interfaces.AdViewSpreadListener;
import com.yd.base.rest.ConfigHelper;
import com.yd.common.helper.CommLayoutHelper;
import com.yd.common.listener.ApiListener;
import com.yd.common.listener.OnYqAdListener;
import com.yd.common.pojo.AdInfoPoJo;
import com.yd.common.pojo.AdRation;
import com.yd.common.pojo.Ration;
import com.yd.common.rest.AdHttpUtils;
import com.yd.config.exception.YdError;
import com.yd.config.http.HttpCallbackBytesListener;
import com.yd.config.utils.DeviceUtil;
import com.yd.config.utils.LogcatUtil;

import java.io.ByteArrayInputStream;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 开屏管理类
 */
public class AdViewSpreadManager extends AdViewManager {
	/**
	 * Wrapper built by bindSpreadListener around the caller's listener. The callbacks in request
	 * and the tick check it for null, so after destroy nulls it they return early.
	 */
	private AdViewSpreadListener spreadListener;//开屏监听
	/**
	 * Caller's layout. initView clears it and fills it with viewGroup and then skipView, and
	 * addAdLabel adds the AD label to it.
	 */
	private RelativeLayout container;
	public ViewGroup viewGroup;//开屏广告填充视图
	public TextView skipView;//跳过进度view
	/**
	 * Shown by each tick and then decremented, so it drops below zero before the countdown ends
	 * (see initTickHandler).
	 */
	private int tickSeconds;//跳过剩余时间
	public View.OnClickListener skipClickListener;//跳过点击事件
	/**
	 * Applied to skipView in initView. destroy resets it to View.VISIBLE.
	 */
	private int skipVisibility;
	/**
	 * The three parts of one countdown: the Timer thread runs tickTask every second, and tickTask
	 * sends message 111 to tickHandler on the main looper.
	 */
	private Timer tickTimer;
	private TimerTask tickTask;
	private Handler tickHandler;
	/**
	 * RelativeLayout rule verbs for skipView; when this is null or empty the button falls back to
	 * the top right.
	 */
	private int[] skipRules;
	/**
	 * Margins in dp, in the order left, top, right, bottom; they are used only when exactly four
	 * values are given.
	 */
	private int[] skipMargins;

	/**
	 * 组装开屏广告
	 */
	private View wrapAdView(Context context, View adView) {
		// The ad is added first and the image after it, so the image is drawn over the ad's bottom
		// right corner.
		RelativeLayout relativeLayout = new RelativeLayout(context);
		relativeLayout.addView(adView);

		final ImageView imageView = new ImageView(context);
		RelativeLayout.LayoutParams imageViewParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		imageViewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		imageViewParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		imageView.setLayoutParams(imageViewParams);

		// The image is fetched asynchronously and set when the bytes arrive, so the wrapper is
		// returned before the download ends; on error nothing happens and the image view stays
		// empty.
		AdHttpUtils.getInstance().doGet("http://static.adserver.example/ad.png", new HttpCallbackBytesListener() {
			@Override
			public void onError(Exception e) {

			}

			@Override
			public void onSuccess(byte[] response) {
				ByteArrayInputStream inputStream = new ByteArrayInputStream(response);
				Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
				imageView.setImageBitmap(bitmap);
			}
		});
		relativeLayout.addView(imageView);
		return relativeLayout;
	}

	/**
	 * 取消开屏请求任务
	 */
	private void cancelMainScreenTask() {
        // This also stops the countdown, so request has to call this method before
        // initTickHandler, or it would cancel the new timer.
        cancelTickTimer();//停止计数
		// Removes the config request if it has not run yet; mainHandler is nulled with it, so
		// request builds a fresh one.
		if (mainScreenRunnable != null) {
			if (mainHandler != null) {
				mainHandler.removeCallbacks(mainScreenRunnable);
				mainHandler = null;
			}
			mainScreenRunnable = null;
		}
	}

    /**
     * 跳过倒计时
     */
    private void updateSkipCountdown(int seconds) {
	    if (this.skipView != null) {
	        // The listener is set again on every tick, so a skipClickListener assigned to the
	        // public field after initView still takes effect.
	        if (skipClickListener != null) {
                this.skipView.setOnClickListener(skipClickListener);
            }
	        // Only the exact system language "zh-CN" gets the Chinese label. For example, seconds
	        // 3 renders "3s " in red, followed by "| Skip" in white for any other language.
	        if ("zh-CN".equals(DeviceUtil.getSysLanguage())) {
                this.skipView.setText(Html.fromHtml(String.format("<font color='#df112a'>%s</font><font color='#ffffff'>| 跳过</font>", seconds + "s ")));
            } else {
                this.skipView.setText(Html.fromHtml(String.format("<font color='#df112a'>%s</font><font color='#ffffff'>| Skip</font>", seconds + "s ")));
            }
        }
    }

	/**
	 * 绑定开屏监听
	 */
	private void bindSpreadListener(final AdViewSpreadListener delegate) {
		// Wraps the delegate so that each event also updates the manager. Display adds the AD
		// label and marks a result; failure marks a result and stops the countdown.
		spreadListener = new AdViewSpreadListener() {
			@Override
			public void onAdClick(String clickUrl) {
				if (delegate != null)
					delegate.onAdClick(clickUrl);
			}

			@Override
			public void onAdClose() {
				if (delegate != null)
					delegate.onAdClose();
			}

			@Override
			public void onAdDisplay() {
			    addAdLabel();
				// Marking a result makes the end of the countdown call onAdClose instead of
				// reporting a timeout.
				isResultReturn = true;
				if (delegate != null)
					delegate.onAdDisplay();
			}

			@Override
			public void onAdFailed(YdError error) {
			    isResultReturn = true;
				if (delegate == null)
					return;
				delegate.onAdFailed(error);
                cancelTickTimer();//停止计数
                // Calls this wrapper's own onAdClose, so the delegate receives onAdFailed followed
                // by onAdClose.
                this.onAdClose();
			}
		};
		// Registered through the base class's setAdListener under key with the "_spread" suffix.
		setAdListener(key, "_spread", spreadListener);
	}

    /**
     * 添加右下角AD标识
     */
    private void addAdLabel() {
        // A 20 dp square label anchored to the container's bottom right. It is added on each
        // display, after skipView, so it is drawn above the earlier children.
        RelativeLayout.LayoutParams bgParams = new RelativeLayout.LayoutParams(
                DeviceUtil.dip2px(20.0F),
                DeviceUtil.dip2px(20.0F)
        );
        bgParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        bgParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        TextView textView = new TextView(contextRef.get());
        textView.setLayoutParams(bgParams);
        textView.setTextSize(10);
        textView.setGravity(Gravity.CENTER);
        textView.setText("AD");
        textView.setTextColor(Color.parseColor("#33ffffff"));
        textView.setBackgroundColor(Color.parseColor("#114e4e4e"));
        container.addView(textView);
    }

    /**
     * 跳过停止显示
     */
    public void closeSkipView() {
        // Ticks stop before the button hides, so the countdown neither advances nor ends the ad
        // while hidden; openSkipView resumes it.
        cancelTickTimer();
        skipView.setVisibility(View.GONE);
    }

    /**
     * 显示跳过
     */
    public void openSkipView() {
        // A skip view that is already visible returns at once and leaves the countdown as it is.
        if (skipView.getVisibility() == View.VISIBLE) return;
        // Delay 0 sends the next tick at once. tickSeconds is not reset, so the countdown resumes
        // where it stopped, and if a timer still exists no new one is scheduled.
        this.initTickHandler(0);
        skipView.setVisibility(View.VISIBLE);
    }

    /**
     * 取消倒计时
     */
    public synchronized void cancelTickTimer() {
        // Each piece is nulled because a cancelled Timer or TimerTask can't be scheduled again.
        // initTickHandler builds new ones. Synchronized with the tick's send, see initTickHandler.
        if (tickTimer != null) {
            tickTimer.cancel();
            tickTimer = null;
        }
        if (tickTask != null) {
            tickTask.cancel();
            tickTask = null;
        }
        if (tickHandler != null) {
            tickHandler.removeMessages(111);
            tickHandler = null;
        }
    }

    /**
     * Starts the countdown: the first tick comes after delay ms, then one per second. Calling it
     * while a timer exists adds nothing, since tickTask and tickTimer are only created when null.
     */
    public void initTickHandler(long delay) {
        if (tickTask == null) {
            tickTask = new TimerTask() {
                @Override
                public void run() {
                    Message msg = Message.obtain();
                    msg.what = 111;
                    if (tickHandler == null) {
                        // Created by the first tick on the Timer thread but bound to the main
                        // looper, so handleMessage changes the views on the UI thread.
                        tickHandler = new Handler(Looper.getMainLooper()){
                            @Override
                            public void handleMessage(Message msg) {
                                if(msg.what == 111) {
                                    // Trace with tickSeconds 5 and the 1500 ms delay from request:
                                    // the ticks at 1.5 s through 6.5 s show 5 down to 0. The tick
                                    // at 7.5 s sees -1, shows nothing and ends the countdown.
                                    if (tickSeconds >= 0) {
                                        updateSkipCountdown(tickSeconds);
                                    }
                                    // The test uses the value before the post-decrement, so the
                                    // end comes one tick after 0 is shown.
                                    if (tickSeconds-- < 0) {
                                        cancelTickTimer();//停止计数
                                        if (spreadListener == null) return;
                                        // If there has been no display or failure yet, the ad did
                                        // not arrive in time: error 7423 is reported and
                                        // timeoutListener is told. Otherwise the shown ad's time
                                        // is up and it closes.
                                        if (!isResultReturn) {
                                            spreadListener.onAdFailed(new YdError(7423, "拉取广告时间超时"));
                                            if (timeoutListener != null) {
                                                timeoutListener.requestTimeout();
                                            }
                                        } else {
                                            spreadListener.onAdClose();
                                        }
                                    }
                                }
                            }
                        };
                    }
                    // Sent under the same lock as cancelTickTimer, and only while this task is
                    // still the current one: a tick that races a cancel sends nothing, and one
                    // sent just before it is removed by it.
                    synchronized (AdViewSpreadManager.this) {
                        if (tickTask == this && tickHandler != null) tickHandler.sendMessage(msg);
                    }
                }
            };
        }
        if (tickTimer == null) {
            tickTimer = new Timer();
            // Scheduled with a period: the first run comes after delay ms and then every 1000 ms,
            // on the Timer's own thread.
            tickTimer.schedule(tickTask, delay, 1000);
        }
    }

    /**
     * Rebuilds the views. The container is emptied, then the full-size ad slot and the skip button
     * are added in that order, so the button is drawn on top.
     */
    public void initView(Context context) {
        viewGroup = new RelativeLayout(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // View.generateViewId exists only from API 17, so on older systems the slot has no
            // generated id.
            viewGroup.setId(View.generateViewId());
        }
        viewGroup.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.removeAllViews();
        container.addView(viewGroup);
        skipView = new TextView(context);
        RelativeLayout.LayoutParams textViewParams = new RelativeLayout.LayoutParams(
                DeviceUtil.dip2px(70.0F),
                DeviceUtil.dip2px(24.0F)
        );
        if (skipRules != null && skipRules.length > 0) {
            for (int rule : skipRules) {
                textViewParams.addRule(rule);
            }
        } else {
            textViewParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            textViewParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        }
        if (skipMargins != null && skipMargins.length == 4) {
            // Each margin is converted from dp to px. For example, {0, 10, 10, 0} with the top
            // right rules puts the button 10 dp below the top and 10 dp from the right edge.
            textViewParams.setMargins(DeviceUtil.dip2px(skipMargins[0]), DeviceUtil.dip2px(skipMargins[1]), DeviceUtil.dip2px(skipMargins[2]), DeviceUtil.dip2px(skipMargins[3]));
        } else {
            // The default margins are derived from 10 dp: 2.5 times that for the top and 1.5 times
            // for the right, that is 25 dp and 15 dp, truncated to int px.
            double dip10 = DeviceUtil.dip2px(10.0F);
            textViewParams.setMargins(0, (int) (dip10 * 2.5), (int) (dip10 * 1.5), 0);
        }
        skipView.setLayoutParams(textViewParams);
        skipView.setTextSize(12);
        skipView.setGravity(Gravity.CENTER);
        // 15 dp is used for the x and y radius of all four corners, and the fill is
        // half-transparent black.
        float round = DeviceUtil.dip2px(15.0F);
        float[] outerR = new float[8];
        float[] innerR = new float[8];
        for (int i=0;i<outerR.length;i++) {
            outerR[i] = round + 0;
            innerR[i] = round;
        }
        RectF inset = new RectF(0, 0, 0, 0);
        RoundRectShape roundRectShape = new RoundRectShape(outerR, inset, innerR);
        ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);
        shapeDrawable.getPaint().setColor(Color.parseColor("#80000000"));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            skipView.setBackground(shapeDrawable);
        } else {
            skipView.setBackgroundDrawable(shapeDrawable);
        }
        // The text "跳过" shows only until the first tick replaces it with the countdown.
        skipView.setVisibility(skipVisibility);
        skipView.setText("跳过");
        skipView.setTextColor(Color.parseColor("#ffffff"));
        if (skipClickListener != null) {
            skipView.setOnClickListener(skipClickListener);
        }
        container.addView(skipView);
    }

    /**
     * Entry point: stores the caller's settings, builds the views, starts the countdown and posts
     * the config request to the main thread. A tickSeconds of zero or less falls back to 5.
     */
    public void request(WeakReference<Context> contextRef, final String key, RelativeLayout container, int skipVisibility, int tickSeconds, View.OnClickListener skipClickListener, final AdViewSpreadListener listener, int[] skipRules, int[] skipMargins) {
        this.contextRef = contextRef;
        this.container = container;
        this.key = key;
        this.skipClickListener = skipClickListener;
        this.skipVisibility = skipVisibility;
        this.tickSeconds = tickSeconds;
        this.skipRules = skipRules;
        this.skipMargins = skipMargins;
        if (tickSeconds <= 0) this.tickSeconds = 5;
        this.bindSpreadListener(listener);
        this.initView(this.contextRef.get());
        // Clears any earlier request and countdown. It must come before initTickHandler so that
        // the new countdown survives.
        cancelMainScreenTask();
        // The first tick comes 1500 ms after the request, so the default of 5 seconds ends the
        // countdown about 7.5 s later.
        initTickHandler(1500);
        mainHandler = new Handler(Looper.getMainLooper());
        mainScreenRunnable = new Runnable() {
            @Override
            public void run() {
                // The config response chooses the path: ad infos are laid out directly, an
                // advertiser list goes to a ration request, and otherwise s2s mode is used. A null
                // response does nothing, and the countdown decides the outcome.
                ConfigHelper.getInstance().requestConfig(key, 0, 0, 1, new ApiListener() {
                    private void requestRation(Ration ration) {
                        requestAd(ration, "_spread");
                    }

                    @Override
                    public void onSuccess(AdRation response) {
                        if (response != null) {
                            uuid = response.uuid;
                            if (response.adInfos != null && response.adInfos.size() > 0) {
                                commLayoutHelper = new CommLayoutHelper();
                                commLayoutHelper.viewManager(contextRef, key, response.adInfos,
                                    7, 0, 0, new OnYqAdListener() {
                                        @Override
                                        public void onNativeAdReceived(List<AdInfoPoJo> adInfoPoJos) {

                                        }

                                        @Override
                                        public void onAdClick(String clickUrl) {
                                            if (spreadListener == null) return;
                                            spreadListener.onAdClick(clickUrl);
                                        }

                                        @Override
                                        public void onAdViewReceived(View adView) {
                                            // Clears whatever an earlier ad left in the slot, then
                                            // adds the new view wrapped with the corner image.
                                            // onAdDisplay fires even when adView is null.
                                            if (spreadListener == null) return;
                                            if (viewGroup != null) {
                                                viewGroup.removeAllViews();
                                                if (adView != null) {
                                                    View view = wrapAdView(contextRef.get(), adView);
                                                    viewGroup.addView(view);
                                                }
                                            }
                                            spreadListener.onAdDisplay();
                                        }

                                        @Override
                                        public void onAdFailed(YdError error) {
                                            if (spreadListener == null) return;
                                            spreadListener.onAdFailed(error);
                                        }
                                    });
                            } else if (response.advertiser != null && response.advertiser.size() > 0) {
                                requestRation(buildAdvertiserRation(response.advertiser));
                            } else {
                                doS2sMode("_spread");
                            }
                        }
                    }

                    @Override
                    public void onFailed(String error) {
                        if (spreadListener == null) return;
                        // A config failure goes through the wrapper, so the countdown stops and
                        // the delegate also gets onAdClose.
                        spreadListener.onAdFailed(new YdError(error));
                        LogcatUtil.e("YdSDK-Spread", "requestConfig, error: " + error);
                    }
                });
            }

        };
        // The runnable is posted rather than run, so the config request starts on the main thread
        // after request returns.
        mainHandler.post(mainScreenRunnable);
    }

	/**
	 * 释放资源
	 */
	@Override
	public void destroy() {
	    // Pending work is cancelled before the views are dropped, so no tick or config callback
	    // runs against them.
	    super.destroy();
        cancelMainScreenTask();
	    container = null;
	    viewGroup = null;
	    skipView = null;
	    skipClickListener = null;
	    // Callbacks that arrive after destroy find no listener and return, as each one checks.
	    spreadListener = null;
	    // Same defaults that request falls back to: View.VISIBLE, and 5 as the fallback
	    // countdown.
	    skipVisibility = View.VISIBLE;
	    tickSeconds = 5;
	}
}
