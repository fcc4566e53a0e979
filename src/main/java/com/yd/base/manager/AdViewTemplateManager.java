/*
 * Fetches a set of template ad views for one key, combining several fetches until the wanted count
 * is reached or a timeout fires. requestAd starts the timeout on the calling thread's looper and
 * then asks ConfigHelper for the config. The response fixes the count and leads either to an
 * advertiser ration chain with rollover or to requestMoreTemplates. Views from each batch collect
 * in adViews and are reported together. isResultReturn stops the timeout from failing after a
 * result, and timedOut keeps a late result silent once the timeout has failed the request.
 */
package com.yd.base.manager;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.yd.base.interfaces.AdViewTemplateListener;
import com.yd.base.rest.ConfigHelper;
import com.yd.common.listener.ApiListener;
import com.yd.common.pojo.AdRation;
import com.yd.common.pojo.Ration;
import com.yd.config.exception.YdError;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 模版广告管理类
 */
public class AdViewTemplateManager extends AdViewManager {
	/**
	 * Ads still wanted: adCount minus the views collected, recomputed after each batch.
	 */
	private int remainingCount;
	private AdViewTemplateListener templateListener;//模板广告监听
	/**
	 * The requested count. It is replaced by the server's count when below 1, and by
	 * remainingCount before each follow-up request.
	 */
	public int adCount;//广告数量
	/**
	 * Views from all batches of the current request, in arrival order, reported as one list.
	 */
	private List<View> adViews;//拉取广告集合
	public int width;
	public int height;
	public int layoutType;
	private Handler timeoutHandler;
	private Runnable timeoutRunnable;
	/**
	 * Set when the timeout has reported a failure; what arrives after it is not reported.
	 */
	private boolean timedOut;

    /**
     * 取消超时
     */
	private void cancelTimeout() {
	    // Removes a pending timeout; both fields are nulled so a second call does nothing.
	    if (timeoutRunnable != null) {
	        if (timeoutHandler != null) {
                timeoutHandler.removeCallbacks(timeoutRunnable);
                timeoutHandler = null;
            }
            timeoutRunnable = null;
        }
    }

	/**
	 * 绑定模板广告监听
	 */
	private void bindTemplateListener(final AdViewTemplateListener delegate) {
		// Wraps the delegate so each result, success or failure, sets isResultReturn, and the
		// timeout then stands down.
		templateListener = new AdViewTemplateListener() {
			@Override
			public void onAdClick(int position, String clickUrl) {
				if (delegate != null)
					delegate.onAdClick(position, clickUrl);
			}

			@Override
			public void onReceived(List<View> adViews) {
			    isResultReturn = true;
				if (delegate != null)
					delegate.onReceived(adViews);
			}

			@Override
			public void onAdFailed(YdError error) {
			    isResultReturn = true;
				if (delegate != null)
					delegate.onAdFailed(error);
			}
		};
		// Registered through setAdListener under key with the "_template" suffix.
		setAdListener(key, "_template", templateListener);
	}

	@Override
	public void destroy() {
        super.destroy();
        // The timeout is removed so it can't report a failure after destroy.
        cancelTimeout();
		if (adViews != null) {
            adViews.clear();
        }
	}

    public void requestAd(WeakReference<Context> contextRef, String key, int adCount, int width, int height, int layoutType, AdViewTemplateListener listener) {
        this.contextRef = contextRef;
        this.key = key;
        this.adCount = adCount;
        this.width = width;
        this.height = height;
        this.layoutType = layoutType;
        // Each call starts with an empty list, dropping views from a previous request, and with
        // no result yet, so its own timeout can fire.
        adViews = new ArrayList<>();
        isResultReturn = false;
        timedOut = false;
        this.bindTemplateListener(listener);
        cancelTimeout();
        // Handler() binds to the calling thread's looper, so requestAd must run on a thread with a
        // Looper, and the timeout runs on that thread too.
        timeoutHandler = new Handler();
        timeoutRunnable = new Runnable() {
            @Override
            public void run() {
                // Runs after maxTimeoutMs. With no result yet, it fails the request with error
                // 7423 and sets timedOut, so results that arrive later are not reported.
                if (!isResultReturn) {
                    timedOut = true;
                    if (listener != null) {
                        listener.onAdFailed(new YdError(7423, "拉取模板广告时间超时"));
                    }
                    if (timeoutListener != null) {
                        timeoutListener.requestTimeout();
                    }
                } else {
                    cancelTimeout();
                }
            }
        };
        timeoutHandler.postDelayed(timeoutRunnable, maxTimeoutMs);

        // Collects the results of requestMoreTemplates. Each batch is appended, and a failure
        // still reports whatever earlier batches collected.
        AdViewTemplateListener listener1 = new AdViewTemplateListener() {
            @Override
            public void onReceived(List<View> adViews) {
                isResultReturn = true;
                // An empty batch adds nothing; the views of earlier batches are still reported.
                if (adViews != null) AdViewTemplateManager.this.adViews.addAll(adViews);
                if (AdViewTemplateManager.this.adViews.size() <= 0) return;
                if (listener == null || timedOut) return;
                listener.onReceived(AdViewTemplateManager.this.adViews);
            }

            @Override
            public void onAdFailed(YdError error) {
                isResultReturn = true;
                if (listener == null || timedOut) return;
                // Partial success wins: views collected before the failure are reported as
                // received instead of the error.
                if (AdViewTemplateManager.this.adViews != null && AdViewTemplateManager.this.adViews.size() > 0) {
                    listener.onReceived(AdViewTemplateManager.this.adViews);
                    return;
                }
                listener.onAdFailed(error);
            }

            @Override
            public void onAdClick(int position, String articleUrl) {
                if (listener == null) return;
                listener.onAdClick(position, articleUrl);
            }
        };

        ConfigHelper.getInstance().requestConfig(this.key, this.width, this.height, this.adCount, new ApiListener() {
            private void requestRation(Ration ration) {
                // Requests one ration. On failure the next rollover ration is tried, and when none
                // is left the remainder goes to requestMoreTemplates.
                requestTemplateAd(ration, new AdViewTemplateListener() {
                    @Override
                    public void onReceived(List<View> adViews) {
                        isResultReturn = true;
                        if (adViews != null && adViews.size() > 0) {
                            AdViewTemplateManager.this.adViews.addAll(adViews);
                        }
                        // Example: with adCount 5, a first batch of 3 leaves remainingCount 2, so
                        // adCount becomes 2 and requestMoreTemplates asks for the rest; a batch of
                        // 5 is reported at once.
                        remainingCount = remainingCount - AdViewTemplateManager.this.adViews.size();
                        if (remainingCount > 0) {
                            AdViewTemplateManager.this.adCount = remainingCount;
                            requestMoreTemplates(listener1);
                        } else {
                            if (listener == null || timedOut) return;
                            listener.onReceived(AdViewTemplateManager.this.adViews);
                        }
                    }

                    @Override
                    public void onAdFailed(YdError error) {
                        Ration ration = getRollover();
                        if (ration != null) {
                            requestRation(ration);
                        } else {
                            AdViewTemplateManager.this.adCount = remainingCount;
                            requestMoreTemplates(listener1);
                        }
                    }

                    @Override
                    public void onAdClick(int position, String articleUrl) {
                        if (listener == null) return;
                        listener.onAdClick(position, articleUrl);
                    }
                });
            }

            @Override
            public void onSuccess(AdRation response) {
                if (response != null) {
                    uuid = response.uuid;
                    // A count below 1 leaves the choice to the server; for example, 0 becomes
                    // response.adCount.
                    if (AdViewTemplateManager.this.adCount < 1) {
                        AdViewTemplateManager.this.adCount = response.adCount;
                    }
                    remainingCount = AdViewTemplateManager.this.adCount;
                    // 扣除已拉取的数量，剩余部分继续请求
                    remainingCount = remainingCount - AdViewTemplateManager.this.adViews.size();
                    // With nothing left to fetch, for example when both counts are 0, the current
                    // list is reported as received, even if it is empty.
                    if (remainingCount > 0) {
                        AdViewTemplateManager.this.adCount = remainingCount;
                        if (response.advertiser != null && response.advertiser.size() > 0) {
                            requestRation(buildAdvertiserRation(response.advertiser));
                        } else {
                            requestMoreTemplates(listener1);
                        }
                    } else {
                        isResultReturn = true;
                        if (listener == null || timedOut) return;
                        listener.onReceived(adViews);
                    }
                }
            }

            @Override
            public void onFailed(String error) {
                // A config failure marks a result so the timeout stays silent, and it is reported
                // unless the timeout has already fired.
                isResultReturn = true;
                if (listener == null || timedOut) return;
                listener.onAdFailed(new YdError(error));
            }
        });
    }

}
