// Stand-in for XPopup's XPopup (com.lxj.xpopup): its Builder hands a custom popup its dismissal flags.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

/**
 * Passes two dismissal flags to a custom popup; XPopup's other Builder options, such as
 * animations, are absent.
 */
public class XPopup {

    private XPopup() {
    }

    public static class Builder {
        private final Context context;
        private boolean dismissOnTouchOutside = true;
        private boolean dismissOnBackPressed = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder dismissOnTouchOutside(Boolean dismissOnTouchOutside) {
            this.dismissOnTouchOutside = dismissOnTouchOutside;
            return this;
        }

        public Builder dismissOnBackPressed(Boolean dismissOnBackPressed) {
            this.dismissOnBackPressed = dismissOnBackPressed;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.setup(context, dismissOnTouchOutside, dismissOnBackPressed);
            return popupView;
        }
    }
}
