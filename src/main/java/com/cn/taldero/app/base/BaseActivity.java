/*
 * Gives every screen a fixed startup sequence and a touch hook for the soft keyboard. onCreate
 * locks portrait orientation, styles the status bar, inflates the subclass's layout, binds views
 * and then calls initData, so bound views are ready inside initData. The startActivity helpers
 * build explicit Intents with optional extras. On each ACTION_DOWN, dispatchTouchEvent lets
 * touches on views from filterViewByIds through untouched; otherwise, when the focused EditText's
 * id is listed by hideSoftByEditViewIds, it hides the keyboard and clears that focus. Both hooks
 * return null here, which disables the keyboard handling until a subclass overrides them.
 */
package com.cn.taldero.app.base;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.cn.taldero.app.util.KeyBoardUtils;
import com.cn.taldero.app.util.StatusBarUtil;

public abstract class BaseActivity extends AppCompatActivity {


    protected abstract int getLayoutId();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing true requests portrait, and the private helper is called only here, so every
        // subclass runs in portrait.
        setScreenRoate(true);
        // Runs before setContentView and can be overridden by a subclass that needs a different
        // status bar.
        setStatusBar();
        setContentView(getLayoutId());
        // Must follow setContentView, because ButterKnife finds views by id in the layout that was
        // just inflated.
        ButterKnife.bind(this);
        initData();
    }

    //设置是否横屏或竖屏
    private void setScreenRoate(Boolean isVertical) {
        //true-竖屏，false-横屏
        if (isVertical)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        else
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    protected void setStatusBar() {
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        StatusBarUtil.setTranslucentStatus(this);
        // If the dark status-bar theme cannot be applied (the call returns false), a
        // semi-transparent black bar colour is set instead.
        if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
            StatusBarUtil.setStatusBarColor(this, 0x55000000);
        }
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> cls, Bundle bundle,
                                       int requestCode) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // No Unbinder from onCreate is kept, so a fresh bind is made here and unbound at once.
        ButterKnife.bind(this).unbind();
    }

    /**
     * enable as disable hide keyboard when touching edittext
     * 是否关闭输入，当该触摸事件同属某组件时，不关闭输入
     */
    //不隐藏ids数组中包含的id所对应的view
    public View[] filterViewByIds() {
        // Null means no view is exempt, and isTouchView then returns false.
        return null;
    }

    ;

    //当点击了当前页的某个view时，关闭软键盘，并且自动 clearFocus;
    public int[] hideSoftByEditViewIds() {
        // Null makes dispatchTouchEvent skip the keyboard handling entirely.
        return null;
    }

    public void clearViewFocus(View v, int... ids) {
        // A null view, null ids or an empty array leave focus unchanged.
        if (null != v && null != ids && ids.length > 0) {
            for (int id : ids) {
                if (v.getId() == id) {
                    v.clearFocus();
                    break;
                }
            }
        }
    }

    /**
     * 是否需要隐藏键盘
     */
    public boolean isFocusEditText(View v, int... ids) {
        // A null or non-EditText view returns false; for an EditText, ids must not be null or the
        // loop throws.
        if (v instanceof EditText) {
            EditText et = (EditText) v;
            for (int id : ids) {
                if (et.getId() == id) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 是否touch在指定view上面
     */
    public boolean isTouchView(View[] views, MotionEvent ev) {
        if (views == null || views.length == 0)
            return false;
        int[] location = new int[2];
        for (View view : views) {
            // One array is reused; it receives the screen position of the view's top-left corner.
            view.getLocationOnScreen(location);
            int x = location[0];
            int y = location[1];
            // The bounds are strict, so a touch exactly on an edge counts as outside: a view at
            // (20, 100) sized 200 by 50 matches only 20 < x < 220 and 100 < y < 150.
            if (ev.getX() > x && ev.getX() < (x + view.getWidth())
                    && ev.getY() > y && ev.getY() < (y + view.getHeight())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // A touch inside an exempt view passes through without hiding the keyboard.
            if (isTouchView(filterViewByIds(), ev)) {
                return super.dispatchTouchEvent(ev);
            }
            if (hideSoftByEditViewIds() == null
                    || hideSoftByEditViewIds().length == 0)
                return super.dispatchTouchEvent(ev);
            // May be null when nothing has focus, in which case isFocusEditText returns false.
            View v = getCurrentFocus();// 得到焦点
            if (isFocusEditText(v, hideSoftByEditViewIds())) {
                KeyBoardUtils.hideInputForce(this);
                clearViewFocus(v, hideSoftByEditViewIds());
            }
        }
        // Every path still dispatches the event, so hiding the keyboard never consumes the touch.
        return super.dispatchTouchEvent(ev);
    }
}
