// Plain stand-in for the YD S2S ad SDK's layout helper (an ad SDK; it serves no ad).
package com.yd.s2s.sdk.util;

import android.view.ViewGroup;
import android.widget.ImageView;

public class LayoutUtil {

    /**
     * Gives the view the width in px and the height width / ratio.
     */
    public static void resizeLayoutParams(ImageView view, int width, float ratio) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, (int) (width / ratio));
        } else {
            params.width = width;
            params.height = (int) (width / ratio);
        }
        view.setLayoutParams(params);
    }
}
