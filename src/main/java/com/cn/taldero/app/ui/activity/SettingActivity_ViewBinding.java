/*
 * Binds the settings screen by filling twelve fields of SettingActivity with views found by id
 * under a root view. Eight of them get click listeners that all call the activity's onViewClicked:
 * the back bar, the switch, settingRelative2 to settingRelative6 and the logout text. titleBarTv,
 * settingRelative1, settingCacheTv and settingAndroidVersion are bound without listeners. unbind
 * runs once, nulling every bound field and removing the eight listeners.
 */
package com.cn.taldero.app.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.taldero.app.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses null to reject a second call.
   */
  private SettingActivity target;

  /**
   * Kept only so the listeners can be taken off again in unbind.
   */
  private View titleBarBackView;
  private View settingCheView;
  private View settingRelative2View;
  private View settingRelative3View;
  private View settingRelative4View;
  private View settingRelative5View;
  private View settingRelative6View;
  private View settingLogOutView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the decor view as the root, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the exception thrown when this id is
    // absent from the layout.
    view = Utils.findRequiredView(source, R.id.title_bar_back, "field 'titleBarBack' and method 'onViewClicked'");
    // titleBarBack is a LinearLayout here. If the layout's back bar is another view class, this
    // cast fails.
    target.titleBarBack = Utils.castView(view, R.id.title_bar_back, "field 'titleBarBack'", LinearLayout.class);
    titleBarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.title_bar_tv, "field 'titleBarTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_che, "field 'settingChe' and method 'onViewClicked'");
    // settingChe is a Switch but gets a plain click listener, so each click on it reaches
    // onViewClicked with its id.
    target.settingChe = Utils.castView(view, R.id.setting_che, "field 'settingChe'", Switch.class);
    settingCheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // settingRelative1 only has its field set, and no click is wired for it.
    target.settingRelative1 = Utils.findRequiredViewAsType(source, R.id.setting_relative1, "field 'settingRelative1'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.setting_relative2, "field 'settingRelative2' and method 'onViewClicked'");
    target.settingRelative2 = Utils.castView(view, R.id.setting_relative2, "field 'settingRelative2'", RelativeLayout.class);
    settingRelative2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_relative3, "field 'settingRelative3' and method 'onViewClicked'");
    target.settingRelative3 = Utils.castView(view, R.id.setting_relative3, "field 'settingRelative3'", RelativeLayout.class);
    settingRelative3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_relative4, "field 'settingRelative4' and method 'onViewClicked'");
    target.settingRelative4 = Utils.castView(view, R.id.setting_relative4, "field 'settingRelative4'", RelativeLayout.class);
    settingRelative4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_relative5, "field 'settingRelative5' and method 'onViewClicked'");
    target.settingRelative5 = Utils.castView(view, R.id.setting_relative5, "field 'settingRelative5'", RelativeLayout.class);
    settingRelative5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_relative6, "field 'settingRelative6' and method 'onViewClicked'");
    target.settingRelative6 = Utils.castView(view, R.id.setting_relative6, "field 'settingRelative6'", RelativeLayout.class);
    settingRelative6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_log_out, "field 'settingLogOut' and method 'onViewClicked'");
    target.settingLogOut = Utils.castView(view, R.id.setting_log_out, "field 'settingLogOut'", TextView.class);
    settingLogOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two text views are filled with the cache size and the version text by the activity's
    // initData.
    target.settingCacheTv = Utils.findRequiredViewAsType(source, R.id.setting_cache_tv, "field 'settingCacheTv'", TextView.class);
    target.settingAndroidVersion = Utils.findRequiredViewAsType(source, R.id.setting_android_version, "field 'settingAndroidVersion'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the activity's references, so any later call sees the bindings
    // as already gone.
    this.target = null;

    target.titleBarBack = null;
    target.titleBarTv = null;
    target.settingChe = null;
    target.settingRelative1 = null;
    target.settingRelative2 = null;
    target.settingRelative3 = null;
    target.settingRelative4 = null;
    target.settingRelative5 = null;
    target.settingRelative6 = null;
    target.settingLogOut = null;
    target.settingCacheTv = null;
    target.settingAndroidVersion = null;

    // Removing the listeners drops the references from the views to the anonymous listeners, and
    // through them to the activity.
    titleBarBackView.setOnClickListener(null);
    titleBarBackView = null;
    settingCheView.setOnClickListener(null);
    settingCheView = null;
    settingRelative2View.setOnClickListener(null);
    settingRelative2View = null;
    settingRelative3View.setOnClickListener(null);
    settingRelative3View = null;
    settingRelative4View.setOnClickListener(null);
    settingRelative4View = null;
    settingRelative5View.setOnClickListener(null);
    settingRelative5View = null;
    settingRelative6View.setOnClickListener(null);
    settingRelative6View = null;
    settingLogOutView.setOnClickListener(null);
    settingLogOutView = null;
  }
}
