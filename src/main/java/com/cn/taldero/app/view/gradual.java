/*
 * Fills the whole view with a horizontal two-colour gradient whose colours keep shifting. Every
 * constructor calls `init`, which starts a 20-second animator counting 0 to 255. Each frame turns
 * the count into the two colours and invalidates, and `onDraw` paints a new gradient from them. At
 * 255 the same animator is started again, so the cycle repeats for the life of the view.
 */
package com.cn.taldero.app.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public class gradual extends View {

    private int animatedValue;
    /**
     * Both colours stay 0, fully transparent, until the first animator update sets them.
     */
    private int colorStart;//构成渐变的起始颜色值
    private int colorEnd;//构成渐变的结束颜色值
    public gradual(Context context) {
        super(context);
        init();
    }

    public gradual(Context context, AttributeSet attrs) {
        super(context, attrs);
        System.out.println(111);
        init();
    }

    public void init(){
        ValueAnimator valueAnimator=ValueAnimator.ofInt(0,255);
        valueAnimator.setDuration(20000);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                animatedValue=(int)animation.getAnimatedValue();
                // At 0 the colours are (255,0,255) and (0,0,255). At 254 they are (255,254,1) and
                // (254,0,1). The frame at 255 leaves the colours as they were at 254.
                if(animatedValue<255){
                    colorStart=Color.rgb(255,animatedValue,255-animatedValue);
                    colorEnd=Color.rgb(animatedValue,0,255-animatedValue);
                }else if(animatedValue==255){
                    ValueAnimator valueAnimator1=ValueAnimator.ofInt(0,255);
                    valueAnimator1.setDuration(2500);
                    valueAnimator1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {

                        }
                    });
                    // At 255 the same animator is started again once this last frame is over, so the
                    // colours cycle from 0.
                    post(animation::start);
                }
                invalidate();
            }
        });
        valueAnimator.start();
    }
    public gradual(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
       init();
        System.out.println(333);
        requestLayout();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width=getWidth();
        int height=getHeight();
        Paint p = new Paint();
        // The gradient runs from x=width back to x=0, so colorStart is at the right edge and
        // colorEnd at the left. CLAMP holds the end colours beyond that range. A new Paint and
        // shader are built on every frame.
        LinearGradient mLinearGradient=new LinearGradient(width,0,0,0,new int[] {colorStart,colorEnd},new float[] {0,1}, Shader.TileMode.CLAMP);
        p.setShader(mLinearGradient);
        canvas.drawRect(0,0,width,height,p);
    }
}
