/*
 * Shows one draw-style video ad as a FrameLayout, with a VideoView playing the ad's video under an
 * info panel that a finish panel replaces when playback completes. The constructor inflates the
 * layout, finds the views and, when ad data is given, sets the player callbacks and fills both
 * panels with the same logo, title, description and button text. Playback is first started by the
 * first window-visibility change, which also fires onAdShow. Preparing the video starts it if it
 * is not playing and sends the single start report. Clicks on the panel or buttons notify the
 * listener, report the click and jump using the ad position.
 */
package com.yd.s2s.sdk.ad.video.draw;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.yd.common.helper.CommJumpHelper;
import com.yd.common.helper.CommReportHelper;
import com.yd.common.pojo.AdInfoPoJo;
import com.yd.s2s.sdk.R;
import com.yd.s2s.sdk.comm.S2SADError;

public class DrawVideoView extends FrameLayout implements View.OnClickListener {

    private Context context;
    private AdInfoPoJo adInfo;
    private String adPosition;
    private S2SDrawVideoADListener listener;
    private VideoView videoView;
    private RelativeLayout adInfoLayout;
    private RelativeLayout finishLayout;


    /**
     * Requires an Activity, which is kept as the context used for the MediaController and the
     * jump.
     */
    public DrawVideoView(Activity context, String adPosition, AdInfoPoJo adInfo, S2SDrawVideoADListener listener) {
        super(context);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        inflate(context, R.layout.view_draw_video, this);
        this.context = context;
        this.adInfo = adInfo;
        this.adPosition = adPosition;
        this.listener = listener;

        videoView = findViewById(R.id.vv_draw_video);
        // The controller is attached but hidden, so no playback bar shows, and taps on the video
        // toggle playback instead.
        MediaController mediaController = new MediaController(this.context);
        mediaController.setVisibility(View.GONE);
        videoView.setMediaController(mediaController);

        adInfoLayout = findViewById(R.id.rl_draw_video_adinfo);
        finishLayout = findViewById(R.id.rl_draw_video_finish);

        // With null ad data the view is inflated, but it has no video source, no callbacks and
        // empty panels.
        if (this.adInfo != null) {
            setVideoView(this.adInfo);
            setView(this.adInfo);
        }
    }

    /**
     * 设置播放源
     */
    private void setVideoView(final AdInfoPoJo info) {
        // An empty video URL also skips every listener set below, including the tap toggle.
        if (videoView != null && !TextUtils.isEmpty(info.video_url)) {
            videoView.setVideoPath(info.video_url);
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    // The start and the panel changes are posted to the main looper, while the
                    // start report below runs directly in the callback.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            if (!videoView.isPlaying()) {
                                videoView.start();
                            }
                            // Each prepare shows the info panel and hides the finish panel.
                            adInfoLayout.setVisibility(View.VISIBLE);
                            finishLayout.setVisibility(View.GONE);
                        }
                    });
                    // Sent on the first prepare only, whenever the view became visible.
                    if (!startReported) {
                        startReported = true;
                        CommReportHelper.getInstance().reportVideoStart(info, videoView.getDuration());
                    }
                }
            });
            // Completion swaps the panels, then notifies the listener and sends the end report
            // with the duration at that point.
            videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    finishLayout.setVisibility(View.VISIBLE);
                    adInfoLayout.setVisibility(View.GONE);
                    if (listener != null) {
                        listener.onComplete();
                    }
                    CommReportHelper.getInstance().reportVideoEnd(info, videoView.getDuration());
                }
            });
            videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                    if (listener != null) {
                        // what becomes the error code, and extra becomes a decimal string message.
                        listener.onError(new S2SADError(what, String.valueOf(extra)));
                    }
                    // Returning true marks the error as handled, so the completion listener isn't
                    // also called: no onComplete and no end report for a failed video.
                    return true;
                }
            });
            videoView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the video only toggles play and pause. It does not count as an ad
                    // click.
                    if (videoView.isPlaying()) {
                        videoView.pause();
                    } else {
                        videoView.start();
                    }
                }
            });
        }
    }

    /**
     * For the first-visibility start. Once false, it doesn't run again for this instance.
     */
    boolean firstPlay = true;
    /**
     * The start report is sent once per instance; kept apart from firstPlay, which visibility
     * clears before the video is prepared.
     */
    private boolean startReported;


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onClick(View v) {
        // These three ids are the views registered with this listener in setView.
        if (v.getId() == R.id.rl_draw_video_adinfo || v.getId() == R.id.bt_draw_video_finish || v.getId() == R.id.bt_draw_video_adinfo) {
            if (listener != null) {
                // An empty string replaces a null or empty click_url, so the listener never
                // receives null.
                listener.onClick(!TextUtils.isEmpty(adInfo.click_url) ? adInfo.click_url : "");
            }
            CommReportHelper.getInstance().reportClick(adInfo);
            // The listener is notified first, then the click is reported, then the jump runs.
            CommJumpHelper.getInstance().jump(context, adInfo, adPosition);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // firstPlay is not reset here, so reattaching does not start playback or fire onAdShow
        // again.
        videoView.stopPlayback();
        finishLayout.setVisibility(View.GONE);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Any change triggers this, including one to a hidden state, because the visibility value
        // is not checked. onAdShow therefore fires once per instance.
        if (firstPlay) {
            videoView.start();
            firstPlay = false;
            if (listener != null) {
                listener.onAdShow();
            }
        }
    }

    public void setView(AdInfoPoJo info) {
        ImageView adInfoLogo = findViewById(R.id.iv_draw_video_adinfo_logo);
        TextView adInfoTitle = findViewById(R.id.tv_draw_video_adinfo_title);
        TextView adInfoDes = findViewById(R.id.tv_draw_video_adinfo_des);
        Button adInfoBt = findViewById(R.id.bt_draw_video_adinfo);

        ImageView finishLogo = findViewById(R.id.iv_draw_video_finish_logo);
        TextView finishTitle = findViewById(R.id.tv_draw_video_finish_title);
        TextView finishDes = findViewById(R.id.tv_draw_video_finish_desc);
        Button finishBt = findViewById(R.id.bt_draw_video_finish);

        // The logo prefers logo_icon and falls back to img_url. With neither, both logo views are
        // hidden.
        String url = null;
        if (!TextUtils.isEmpty(info.logo_icon)) {
            url = info.logo_icon;
        } else if (!TextUtils.isEmpty(info.img_url)) {
            url = info.img_url;
        }

        if (!TextUtils.isEmpty(url)) {
            Glide.with(this).load(url).into(adInfoLogo);
            adInfoLogo.setVisibility(VISIBLE);
            Glide.with(this).load(url).into(finishLogo);
            finishLogo.setVisibility(VISIBLE);
        } else {
            adInfoLogo.setVisibility(GONE);
            finishLogo.setVisibility(GONE);
        }

        adInfoTitle.setText(info.title);
        finishTitle.setText(info.title);
        adInfoDes.setText(info.description);
        finishDes.setText(info.description);

        String text = info.button;
        // Missing button text falls back to the details label, which both buttons share.
        if (TextUtils.isEmpty(text)) {
            text = "查看详情";
        }
        adInfoBt.setText(text);
        adInfoBt.setOnClickListener(this);
        finishBt.setText(text);
        finishBt.setOnClickListener(this);
        // The whole info panel is clickable as well as its button, while on the finish panel only
        // the button is.
        adInfoLayout.setOnClickListener(this);
    }

}
