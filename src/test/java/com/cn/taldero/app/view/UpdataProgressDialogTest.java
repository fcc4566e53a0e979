/*
 * Checks what UpdataProgressDialog draws at 42% progress. It lays the view out at 600×120 and
 * draws onto a Canvas subclass that records texts and green round rects instead of painting them.
 * The text must be exactly "42%", and the single green bar must start at 2·jR and end at 2·jR plus
 * 42% of the width left after 4·jR, where jR is 6dp in pixels.
 */
package com.cn.taldero.app.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.cn.taldero.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UpdataProgressDialogTest {

    @Test
    public void setProgressDrawsTheGreenBarWithThePercentText() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UpdataProgressDialog bar = new UpdataProgressDialog(activity, Robolectric.buildAttributeSet().build());
        // Exact measure and layout fix the width at 600 before drawing. The expected bar ends
        // below are derived from that width, and a view that was never laid out has width 0.
        bar.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 600, 120);
        bar.setProgress(42);

        final int green = activity.getResources().getColor(R.color.green1);
        final List<String> texts = new ArrayList<>();
        final List<RectF> greenBars = new ArrayList<>();
        // Neither override calls super, so these calls paint nothing and are only recorded. Every
        // other draw call still goes to the bitmap.
        bar.draw(new Canvas(Bitmap.createBitmap(600, 120, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }

            @Override
            public void drawRoundRect(RectF rect, float rx, float ry, Paint paint) {
                // Only paints whose color equals green1 count, so rects in any other color are
                // ignored. The rect is copied so that a later change to the caller's RectF cannot
                // alter the recorded bounds.
                if (paint.getColor() == green) greenBars.add(new RectF(rect));
            }
        });

        assertEquals(Arrays.asList("42%"), texts);
        assertEquals(1, greenBars.size());
        // Worked example: if jR were 6, left would be 12 and right would be (600 − 24) × 0.42 + 12
        // = 253.92. The 0.5 tolerance absorbs float rounding.
        int jR = UpdataProgressDialog.dip2px(activity, 6);
        assertEquals(2 * jR, greenBars.get(0).left, 0.5f);
        assertEquals((600 - 4 * jR) * 0.42f + 2 * jR, greenBars.get(0).right, 0.5f);
    }
}
