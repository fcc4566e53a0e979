package com.cn.taldero.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Round countdown: the remaining whole seconds as text ("15s") inside a ring whose arc shrinks as
 * the time runs out. The listener is called once when the time is up; a view taken off the screen
 * before that stops counting and never calls it.
 */
public class CountDownView extends AppCompatTextView {

    //倒计时总时长，秒
    private int countdownTime;
    //剩余时长，毫秒
    private long remainingMillis;
    private CountDownTimer timer;
    private OnCountDownFinishListener listener;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ringRect = new RectF();
    private final float ringWidth;

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringWidth = 3 * getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(ringWidth);
        setGravity(Gravity.CENTER);
    }

    //设置倒计时时长，秒
    public void setCountdownTime(int countdownTime) {
        this.countdownTime = countdownTime;
        remainingMillis = countdownTime * 1000L;
        setText(countdownTime + "s");
    }

    /**
     * Starts counting down from the time set. Ticks come every 100 ms so the ring moves smoothly;
     * the text shows the remaining seconds rounded up.
     */
    public void startCountDown() {
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(countdownTime * 1000L, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                remainingMillis = millisUntilFinished;
                setText((millisUntilFinished + 999) / 1000 + "s");
                invalidate();
            }

            @Override
            public void onFinish() {
                remainingMillis = 0;
                setText("0s");
                invalidate();
                if (listener != null) {
                    listener.countDownFinished();
                }
            }
        };
        timer.start();
    }

    public void setAddCountDownListener(OnCountDownFinishListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = ringWidth / 2;
        ringRect.set(half, half, getWidth() - half, getHeight() - half);
        // grey full ring, then the remaining part in orange from twelve o'clock, clockwise
        ringPaint.setColor(Color.rgb(221, 221, 221));
        canvas.drawOval(ringRect, ringPaint);
        if (countdownTime > 0) {
            ringPaint.setColor(Color.rgb(255, 152, 0));
            canvas.drawArc(ringRect, -90, 360f * remainingMillis / (countdownTime * 1000L), false, ringPaint);
        }
        super.onDraw(canvas);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) {
            timer.cancel();
        }
    }

    public interface OnCountDownFinishListener {
        void countDownFinished();
    }
}
