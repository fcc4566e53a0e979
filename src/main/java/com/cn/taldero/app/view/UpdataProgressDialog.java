/*
 * Draws a horizontal progress bar whose green filled part grows with a 0–100 progress value, over
 * a light grey track, with the percentage drawn in white. Sizes are converted from dp once in the
 * constructor, and `onDraw` works out all geometry from the measured size on each frame.
 * `setProgress` stores the value and calls `invalidate`, so the next `onDraw` picks it up.
 */
package com.cn.taldero.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.cn.taldero.app.R;

public class UpdataProgressDialog extends View {
    private Context context;

    private int smallR;

    private int bigR;

    private float radius;

    private int jR;
    private float progressLeft;
    private int viewCenterY;
    private int viewWidth;
    private int progress;
    private RectF pieOval;
    private RectF pieOvalIn;
    private float textBottomY;
    private int paintStartColor=0xFFE5E5E5;
    private Paint paintInit=new Paint();
    private Paint paintStart=new Paint();
    private Paint paintEndBig=new Paint();
    private Paint paintSmall=new Paint();
    private Paint paintText =new Paint();
    private int textWidth;
    public UpdataProgressDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        // jR, bigR and radius set the margins and the vertical position, and radius also sets the
        // corner rounding. `dip2px(20)` is divided as an int before it is stored as a float, so 35
        // px at density 1.75 gives 17, not 17.5.
        smallR=dip2px(context, 8);
        bigR=dip2px(context, 16);
        radius= dip2px(context, 20)/2;
        jR=dip2px(context, 6);
        initData();
    }
    private void initData(){
        paintStart.setColor(paintStartColor);
        paintStart.setStrokeWidth(dip2px(context,1));
        paintStart.setDither(true);// 获取跟清晰的图像采样
        paintStart.setAntiAlias(true);// 抗锯齿
        paintStart.setStyle(Paint.Style.FILL);

        paintInit.setColor(context.getResources().getColor(R.color.green1));
        paintInit.setStrokeWidth(dip2px(context,1));// 设置画笔宽度
        paintInit.setAntiAlias(true);// 抗锯齿
        paintInit.setDither(true);// 获取跟清晰的图像采样
        paintInit.setStyle(Paint.Style.FILL);// 设置画笔的填充为实心

        paintSmall.setAntiAlias(true);
        paintSmall.setStyle(Paint.Style.FILL);// 设置画笔的填充为实心

        paintEndBig.setColor(context.getResources().getColor(R.color.green1));
        paintEndBig.setAntiAlias(true);// 抗锯齿
        paintEndBig.setStyle(Paint.Style.FILL);// 设置画笔的填充为实心

        int textSize=sp2px(context,11);
        paintText.setColor(context.getResources().getColor(R.color.white));// 设置画笔颜色
        paintText.setTextSize(textSize);// 设置字体大小
        paintText.setAntiAlias(true);// 抗锯齿
        paintText.setTypeface(Typeface.DEFAULT_BOLD);
    }
    /**
     * 屏幕适配 dip转换px
     * 原理是根据dip的density的值，来取得一个比率讲dip转换为像素
     */
    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 6 dp at density 2.75 is 16.5,
        // plus 0.5 gives 17.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
    /**
     * sp 单位转换为 px 单位
     */
    public static int sp2px(Context context, float sp){
        // Unlike dip2px, the cast here truncates, so 11 sp at 1.5 scale gives 16.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,sp,context.getResources().getDisplayMetrics());
    }
 @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //进度
        float dProgress=progress/100f;
        int viewHeight=getMeasuredHeight();
        int viewWidth=getMeasuredWidth();
        //计算宽度
        this.viewWidth=viewWidth-jR*4;
        //中心点Y
        this.viewCenterY=viewHeight-bigR;
        //进度圆条的长度
        float progressLine=this.viewWidth*dProgress+jR*2;
        String text= progress +"%";
        Rect rect = new Rect();
         paintText.getTextBounds(text, 0, text.length(), rect);
        textWidth = rect.width();
        textBottomY = rect.height();
        // The grey track starts behind the green tip so the rounded ends overlap. It starts two
        // radii back when progress is above 1 and one radius back otherwise. With radius 20 and
        // tip 200, it spans 160 to 376.
        if(progress>1){
            progressLeft = progressLine-radius-radius;
            RectF pieOval = new RectF(progressLeft, viewCenterY-radius, this.viewWidth+jR*2, viewCenterY+radius);
            canvas.drawRoundRect(pieOval,radius,radius,paintStart);
        }else {
            progressLeft = progressLine-radius;
            RectF pieOval = new RectF(progressLeft, viewCenterY-radius, this.viewWidth+jR*2, viewCenterY+radius);
            canvas.drawRoundRect(pieOval,radius,radius,paintStart);
        }
        //绘制初始化圆形条
        RectF bigOvalIn = new RectF(jR*2,viewCenterY-radius, progressLine,  viewCenterY+radius);
        canvas.drawRoundRect(bigOvalIn,radius,radius,paintInit);
        //小圆区域（未绘制）
        Rect smallRect= new Rect((int)(progressLine-smallR),viewCenterY-smallR,(int)progressLine+smallR,viewCenterY+smallR);

        if(progress>0) {
            // The label is centred on a point bigR+radius left of the tip, inside the green part.
            // Its baseline is half the text height below the centre line, which roughly centres it
            // vertically. Nothing is drawn at 0.
            canvas.drawText(text,progressLine-textWidth/2-bigR-radius,this.viewCenterY+textBottomY/2,paintText);
        }
    }

    public void setProgress(int progress){
        this.progress=progress;
        invalidate();
    }
}
