// Stand-in for TextBannerView (com.superluo.textbannerlibrary): a one-line TextView that shows the given
// lines in turn, a few seconds each, while it is on screen; a tap reports the line shown and its index.
package com.superluo.textbannerlibrary;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Cycles through lines every 3 seconds and reports taps. TextBannerView animates each change in a
 * ViewFlipper, while this stub swaps the text at once and keeps a fixed interval.
 */
public class TextBannerView extends TextView {
    private static final long INTERVAL_MS = 3000;

    private final List<String> datas = new ArrayList<>();
    private int position;
    private ITextBannerItemClickListener itemClickListener;

    private final Runnable nextLine = new Runnable() {
        @Override
        public void run() {
            if (datas.size() > 1) {
                position = (position + 1) % datas.size();
                setText(datas.get(position));
                postDelayed(this, INTERVAL_MS);
            }
        }
    };

    public TextBannerView(Context context) {
        this(context, null);
    }

    public TextBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null && position < datas.size()) {
                    itemClickListener.onItemClick(datas.get(position), position);
                }
            }
        });
    }

    public void setDatas(List<String> datas) {
        this.datas.clear();
        if (datas != null) {
            this.datas.addAll(datas);
        }
        position = 0;
        setText(this.datas.isEmpty() ? "" : this.datas.get(0));
        restart();
    }

    public void setItemOnClickListener(ITextBannerItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restart();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(nextLine);
        super.onDetachedFromWindow();
    }

    private void restart() {
        removeCallbacks(nextLine);
        if (datas.size() > 1 && isAttachedToWindow()) {
            postDelayed(nextLine, INTERVAL_MS);
        }
    }
}
