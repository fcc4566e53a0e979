// Stand-in for XPopup's BottomPopupView: a BasePopupView whose content spans the bottom of the screen.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public class BottomPopupView extends BasePopupView {

    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    int contentGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    int contentWidth() {
        return LayoutParams.MATCH_PARENT;
    }
}
