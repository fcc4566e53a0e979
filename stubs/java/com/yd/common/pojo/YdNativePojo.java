// Plain stand-in for the YD ad SDK's native ad (an ad SDK; it serves no ad, so nothing is bound or
// rendered).
package com.yd.common.pojo;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class YdNativePojo {
    public String title;
    public String desc;
    public String btnText;
    public String iconUrl;
    public String imgUrl;

    public void bindViewGroup(ViewGroup viewGroup) {
    }

    public void bindClickViews(List<View> clickViews) {
    }

    public void render() {
    }
}
