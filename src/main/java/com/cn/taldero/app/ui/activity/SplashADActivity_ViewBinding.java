/*
 * Binds the ad image and splash container of SplashADActivity by id from a root view. When only
 * the activity is given, that root is the window's decor view. unbind clears both fields. No click
 * listeners are attached here, and a second unbind call throws.
 */
package com.cn.taldero.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.taldero.app.R;

public class SplashADActivity_ViewBinding implements Unbinder {
  private SplashADActivity target;

  public SplashADActivity_ViewBinding(SplashADActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SplashADActivity_ViewBinding(SplashADActivity target, View source) {
    this.target = target;

    target.adImg = Utils.findRequiredViewAsType(source, R.id.ad_img, "field 'adImg'", ImageView.class);
    target.splashContainer = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'splashContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SplashADActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adImg = null;
    target.splashContainer = null;
  }
}
