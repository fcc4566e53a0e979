package com.cn.taldero.app.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.taldero.app.R;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Taps as a user makes them, list rows, what a screen's web view was told to load and what the server stand-in serves there. */
final class HomeScreens {
    private HomeScreens() {
    }

    /** Clicks the view and lets the main thread run, as it does between two taps on a phone. */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row at the adapter position, with the list laid out tall enough to hold every row. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, Math.max(list.getMeasuredHeight(), 20000));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(RecyclerView list, int position, int viewId) {
        return ((TextView) row(list, position).findViewById(viewId)).getText().toString();
    }

    static String loadedUrl(Activity activity) {
        LinearLayout web = activity.findViewById(R.id.web);
        return shadowOf((WebView) web.getChildAt(0)).getLastLoadedUrl();
    }

    static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
