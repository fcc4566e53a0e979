/*
 * Connects NavigationActivity's fields to views in its layout and sends clicks on the navigation
 * buttons to the activity's onViewClicked. The constructor runs once. It looks up each id under
 * the given root view, which defaults to the window's decor view, and casts the view to the
 * field's type. For clickable views it also keeps the view so unbind can later detach its
 * listener. unbind may be called only once; afterwards the activity's view fields are null and no
 * listener refers back to the activity.
 */
package com.cn.taldero.app.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.taldero.app.R;

public class NavigationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which is how a second unbind call is detected.
   */
  private NavigationActivity target;

  /**
   * Kept apart from the activity's fields so unbind can still reach these views after those fields
   * are nulled, and remove listeners that capture the activity.
   */
  private View navigationHomeView;
  private View navigationVideoView;
  private View navigationPayingView;
  private View navigationMineView;
  private View radioGroupView;
  private View navigationClockView;

  public NavigationActivity_ViewBinding(NavigationActivity target) {
    // Searches the whole window, so the activity's layout must already be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public NavigationActivity_ViewBinding(final NavigationActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has another type, so a layout mismatch fails at bind time rather than as a later null.
    target.navigationFl = Utils.findRequiredViewAsType(source, R.id.navigation_fl, "field 'navigationFl'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.navigation_home, "field 'navigationHome' and method 'onViewClicked'");
    target.navigationHome = Utils.castView(view, R.id.navigation_home, "field 'navigationHome'", RadioButton.class);
    navigationHomeView = view;
    // Each clickable view gets its own debouncing listener, which drops rapid repeat clicks; all
    // of them call the same onViewClicked, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.navigation_video, "field 'navigationVideo' and method 'onViewClicked'");
    target.navigationVideo = Utils.castView(view, R.id.navigation_video, "field 'navigationVideo'", RadioButton.class);
    navigationVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.navigation_paying, "field 'navigationPaying' and method 'onViewClicked'");
    target.navigationPaying = Utils.castView(view, R.id.navigation_paying, "field 'navigationPaying'", RadioButton.class);
    navigationPayingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.navigation_mine, "field 'navigationMine' and method 'onViewClicked'");
    target.navigationMine = Utils.castView(view, R.id.navigation_mine, "field 'navigationMine'", RadioButton.class);
    navigationMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The RadioGroup container itself also gets a click listener, so onViewClicked can receive the
    // group as well as its buttons.
    view = Utils.findRequiredView(source, R.id.radioGroup, "field 'radioGroup' and method 'onViewClicked'");
    target.radioGroup = Utils.castView(view, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    radioGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.navigation_clock, "field 'navigationClock' and method 'onViewClicked'");
    target.navigationClock = Utils.castView(view, R.id.navigation_clock, "field 'navigationClock'", RadioButton.class);
    navigationClockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", ConstraintLayout.class);
    target.systemNavigation = Utils.findRequiredViewAsType(source, R.id.system_navigation, "field 'systemNavigation'", ConstraintLayout.class);
    target.systemMaintain = Utils.findRequiredViewAsType(source, R.id.system_maintain, "field 'systemMaintain'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NavigationActivity target = this.target;
    // A second call finds target already null and throws here instead of calling
    // setOnClickListener on views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationFl = null;
    target.navigationHome = null;
    target.navigationVideo = null;
    target.navigationPaying = null;
    target.navigationMine = null;
    target.radioGroup = null;
    target.navigationClock = null;
    target.navigation = null;
    target.systemNavigation = null;
    target.systemMaintain = null;

    // Clearing each listener drops the anonymous class's captured reference to the activity, so a
    // view that outlives the activity does not keep it reachable.
    navigationHomeView.setOnClickListener(null);
    navigationHomeView = null;
    navigationVideoView.setOnClickListener(null);
    navigationVideoView = null;
    navigationPayingView.setOnClickListener(null);
    navigationPayingView = null;
    navigationMineView.setOnClickListener(null);
    navigationMineView = null;
    radioGroupView.setOnClickListener(null);
    radioGroupView = null;
    navigationClockView.setOnClickListener(null);
    navigationClockView = null;
  }
}
