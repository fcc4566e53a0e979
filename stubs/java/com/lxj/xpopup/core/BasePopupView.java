// Stand-in for XPopup's BasePopupView (com.lxj.xpopup.core): a full-size dimmed layer laid over the activity's
// content. show() inflates getImplLayoutId() into it, sized by the layout's root (so views can be bound on the
// popup itself), attaches it and calls onCreate() once; dismiss() detaches it and calls onDestroy(). A tap
// outside the content or the back key dismisses it unless XPopup.Builder turned that off.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

public abstract class BasePopupView extends FrameLayout {
    private Context hostContext;
    private boolean dismissOnTouchOutside = true;
    private boolean dismissOnBackPressed = true;
    private boolean created;
    private boolean showing;
    private OnBackPressedCallback backCallback;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(0x7F000000);
        setClickable(true);
        setFocusableInTouchMode(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BasePopupView.this.dismissOnTouchOutside) {
                    dismiss();
                }
            }
        });
    }

    /** Called by XPopup.Builder.asCustom. */
    public void setup(Context hostContext, boolean dismissOnTouchOutside, boolean dismissOnBackPressed) {
        this.hostContext = hostContext;
        this.dismissOnTouchOutside = dismissOnTouchOutside;
        this.dismissOnBackPressed = dismissOnBackPressed;
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** Makes the popup's content: by default getImplLayoutId() inflated into parent. */
    protected View createContentView(ViewGroup parent) {
        return LayoutInflater.from(getContext()).inflate(getImplLayoutId(), parent, false);
    }

    // Where the content sits, and its width when the content brings no layout params; BottomPopupView
    // changes both.
    int contentGravity() {
        return Gravity.CENTER;
    }

    int contentWidth() {
        return LayoutParams.WRAP_CONTENT;
    }

    protected void onCreate() {
    }

    public void onDestroy() {
    }

    public BasePopupView show() {
        if (showing) {
            return this;
        }
        Activity activity = findActivity(hostContext);
        if (activity == null) {
            activity = findActivity(getContext());
        }
        if (activity == null) {
            return this;
        }
        if (!created) {
            View content = createContentView(this);
            content.setClickable(true);
            LayoutParams params = content.getLayoutParams() instanceof LayoutParams
                    ? (LayoutParams) content.getLayoutParams()
                    : new LayoutParams(contentWidth(), LayoutParams.WRAP_CONTENT);
            params.gravity = contentGravity();
            addView(content, params);
        }
        ViewGroup root = activity.findViewById(android.R.id.content);
        root.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showing = true;
        requestFocus();
        if (activity instanceof ComponentActivity) {
            // The activity's onBackPressed() reaches the popup shown last first.
            backCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    if (dismissOnBackPressed) {
                        dismiss();
                    }
                }
            };
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backCallback);
        }
        if (!created) {
            created = true;
            onCreate();
        }
        return this;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        if (backCallback != null) {
            backCallback.remove();
            backCallback = null;
        }
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
        onDestroy();
    }

    // A back key sent to the popup's views goes no further than the popup.
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP && dismissOnBackPressed) {
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
