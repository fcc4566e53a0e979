/*
 * Binds SettingPasActivity's four view fields by id from a root view and routes clicks on three of
 * them to onViewClicked through debouncing listeners; unbind reverses all of it. The constructor
 * must run before the activity reads its fields. unbind may run only once, because a second call
 * finds target null and throws. The three view fields keep the clickable views so that unbind can
 * detach their listeners after the activity's references are cleared.
 */
package com.cn.taldero.app.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.taldero.app.R;

public class SettingPasActivity_ViewBinding implements Unbinder {
  private SettingPasActivity target;

  private View view2131232347;

  private View view2131232193;

  private View view2131232189;

  /**
   * Uses the window's decor view as the search root, so every bound id has to be found under the
   * activity's window.
   */
  public SettingPasActivity_ViewBinding(SettingPasActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingPasActivity_ViewBinding(final SettingPasActivity target, View source) {
    this.target = target;

    View view;
    // The same View is cast into the field and also kept in view2131232347, because it carries a
    // click listener that unbind must remove later.
    view = Utils.findRequiredView(source, R.id.title_bar_back, "field 'titleBarBack' and method 'onViewClicked'");
    target.titleBarBack = Utils.castView(view, R.id.title_bar_back, "field 'titleBarBack'", LinearLayout.class);
    view2131232347 = view;
    // DebouncingOnClickListener filters taps that arrive in quick succession, so a fast double tap
    // on back reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.title_bar_tv, "field 'titleBarTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_login_pas, "field 'settingLoginPas' and method 'onViewClicked'");
    target.settingLoginPas = Utils.castView(view, R.id.setting_login_pas, "field 'settingLoginPas'", RelativeLayout.class);
    view2131232193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_apy_pas, "field 'settingApyPas' and method 'onViewClicked'");
    target.settingApyPas = Utils.castView(view, R.id.setting_apy_pas, "field 'settingApyPas'", RelativeLayout.class);
    view2131232189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingPasActivity target = this.target;
    // Guards against a second unbind: target is set to null right after this check, so any repeat
    // call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBack = null;
    target.titleBarTv = null;
    target.settingLoginPas = null;
    target.settingApyPas = null;

    // Removing the listeners stops these views from holding the anonymous classes, which capture
    // the activity.
    view2131232347.setOnClickListener(null);
    view2131232347 = null;
    view2131232193.setOnClickListener(null);
    view2131232193 = null;
    view2131232189.setOnClickListener(null);
    view2131232189 = null;
  }
}
