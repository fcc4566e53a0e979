/*
 * Connects ClockSplashADActivity's splashContainer field to the FrameLayout with id clock_splash.
 * The one-argument constructor searches the window's decor view, the two-argument one a given
 * root, and the lookup throws if the view is missing or not a FrameLayout. unbind clears the field
 * and may run only once.
 */
package com.cn.taldero.app.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.taldero.app.R;

public class ClockSplashADActivity_ViewBinding implements Unbinder {
  private ClockSplashADActivity target;

  @UiThread
  public ClockSplashADActivity_ViewBinding(ClockSplashADActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClockSplashADActivity_ViewBinding(ClockSplashADActivity target, View source) {
    this.target = target;

    target.splashContainer = Utils.findRequiredViewAsType(source, R.id.clock_splash, "field 'splashContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClockSplashADActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.splashContainer = null;
  }
}
