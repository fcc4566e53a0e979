/*
 * Decoration for a LinearLayoutManager list. getItemOffsets reserves a strip of mDividerHeight
 * pixels after every item, below it or to its right by orientation, and onDraw paints the drawable
 * into that strip for each child the RecyclerView holds at the moment. The thickness is fixed
 * once, in the constructor. Any orientation value other than VERTICAL is handled as horizontal.
 * drawHorizontal draws the horizontal lines of a vertical list and drawVertical the vertical lines
 * of a horizontal list.
 */
package com.cn.taldero.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a drawable between list items: below each item in a vertical list, right of each item in
 * a horizontal one. Its thickness is the drawable's own height (or width), so the drawable needs a
 * size.
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    private final Drawable mDivider;
    //分割线高度（竖直列表）或宽度（水平列表），像素
    private final int mDividerHeight;
    //列表方向：LinearLayoutManager.VERTICAL 或 LinearLayoutManager.HORIZONTAL
    private final int mOrientation;

    /**
     * @param orientation LinearLayoutManager.VERTICAL or HORIZONTAL, the list's direction
     * @param drawableId  the divider drawable
     */
    public RecycleViewDivider(Context context, int orientation, int drawableId) {
        mOrientation = orientation;
        mDivider = ContextCompat.getDrawable(context, drawableId);
        // Only the drawable's size along the list's direction counts. For example, a shape 2 px
        // high and 50 px wide gives 2 in a vertical list and 50 in a horizontal one.
        mDividerHeight = orientation == LinearLayoutManager.VERTICAL
                ? mDivider.getIntrinsicHeight() : mDivider.getIntrinsicWidth();
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            // Every item gets the offset, the last one too, so the list ends with a strip of the
            // same thickness.
            outRect.set(0, 0, 0, mDividerHeight);
        } else {
            outRect.set(0, 0, mDividerHeight, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            drawHorizontal(c, parent);
        } else {
            drawVertical(c, parent);
        }
    }

    //竖直列表：每个条目下方画一条横线
    private void drawHorizontal(Canvas canvas, RecyclerView parent) {
        // The line spans the list's width inside its padding, whatever width the child has.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childSize = parent.getChildCount();
        for (int i = 0; i < childSize; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Starting past the bottom margin puts the line in the strip getItemOffsets reserved.
            // For example, child bottom 200, margin 8 and thickness 2 give bounds 208 to 210.
            int top = child.getBottom() + layoutParams.bottomMargin;
            int bottom = top + mDividerHeight;
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(canvas);
        }
    }

    //水平列表：每个条目右侧画一条竖线
    private void drawVertical(Canvas canvas, RecyclerView parent) {
        // The line spans the list's height inside its padding, whatever height the child has.
        int top = parent.getPaddingTop();
        int bottom = parent.getHeight() - parent.getPaddingBottom();
        int childSize = parent.getChildCount();
        for (int i = 0; i < childSize; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Starting past the right margin puts the line in the reserved strip. For example,
            // right 300, margin 4 and thickness 2 give 304 to 306.
            int left = child.getRight() + layoutParams.rightMargin;
            int right = left + mDividerHeight;
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(canvas);
        }
    }
}
