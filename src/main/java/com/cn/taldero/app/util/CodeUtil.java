package com.cn.taldero.app.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * Image captcha checked on the phone. createBitmap picks a new random 4-digit code and draws it;
 * getCode returns the code of the last picture drawn.
 */
public class CodeUtil {

    private static final char[] CHARS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9'};
    //验证码位数
    private static final int CODE_LENGTH = 4;
    //干扰线条数
    private static final int LINE_NUMBER = 4;
    //图片宽高（像素）
    private static final int WIDTH = 240, HEIGHT = 80;
    private static final int FONT_SIZE = 52;

    private static CodeUtil codeUtil;

    private final Random random = new Random();
    private String code = "";

    public static CodeUtil getInstence() {
        if (codeUtil == null) {
            codeUtil = new CodeUtil();
        }
        return codeUtil;
    }

    /**
     * A new code on a light background, each digit in its own dark colour and height, crossed by
     * a few lines.
     */
    public Bitmap createBitmap() {
        code = createCode();
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(238, 238, 238));

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(FONT_SIZE);
        paint.setFakeBoldText(true);
        int step = WIDTH / CODE_LENGTH;
        for (int i = 0; i < CODE_LENGTH; i++) {
            paint.setColor(randomColor());
            float x = i * step + step / 4f + random.nextInt(step / 4);
            float y = HEIGHT / 2f + FONT_SIZE / 3f + random.nextInt(HEIGHT / 5) - HEIGHT / 10f;
            canvas.drawText(String.valueOf(code.charAt(i)), x, y, paint);
        }

        paint.setStrokeWidth(2);
        for (int i = 0; i < LINE_NUMBER; i++) {
            paint.setColor(randomColor());
            canvas.drawLine(random.nextInt(WIDTH), random.nextInt(HEIGHT),
                    random.nextInt(WIDTH), random.nextInt(HEIGHT), paint);
        }
        return bitmap;
    }

    //当前验证码
    public String getCode() {
        return code;
    }

    private String createCode() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < CODE_LENGTH; i++) {
            builder.append(CHARS[random.nextInt(CHARS.length)]);
        }
        return builder.toString();
    }

    //深色，和浅色背景区分
    private int randomColor() {
        return Color.rgb(random.nextInt(150), random.nextInt(150), random.nextInt(150));
    }
}
