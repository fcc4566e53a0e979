/*
 * Connects StartClockFragment to its layout. It fills the title, radio buttons, radio group and
 * check-row fields, and sends clicks on nine views to the fragment's single onViewClicked. The
 * clickable views are also kept here, so unbind can remove each listener as well as null the
 * fragment's fields. The constructor must run on the inflated layout before the fragment uses
 * these fields, and unbind may run only once.
 */
package com.cn.taldero.app.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.taldero.app.R;

public class StartClockFragment_ViewBinding implements Unbinder {
  private StartClockFragment target;

  /**
   * Kept only so unbind can detach the click listeners; the fragment's own fields are nulled
   * separately.
   */
  private View clockRadioAView;
  private View clockRadioBView;
  private View clockRadioCView;
  private View clockRadioDView;
  private View clockCheckAView;
  private View clockCheckBView;
  private View clockCheckCView;
  private View clockCheckDView;
  private View clockCheckD1View;

  /**
   * Every required lookup throws if the id is absent from source; the quoted text names the field
   * or method in that error.
   */
  public StartClockFragment_ViewBinding(final StartClockFragment target, View source) {
    this.target = target;

    target.clockTitle = Utils.findRequiredViewAsType(source, R.id.clock_title, "field 'clockTitle'", TextView.class);
    View view;
    // Found first as a plain View, so the same reference serves both the typed field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.clock_radio_a, "field 'clockRadioA' and method 'onViewClicked'");
    // castView throws if the view found is not a RadioButton.
    target.clockRadioA = Utils.castView(view, R.id.clock_radio_a, "field 'clockRadioA'", RadioButton.class);
    clockRadioAView = view;
    // The debouncing listener drops rapid repeated taps. Every listener passes the tapped view on,
    // so onViewClicked must tell the nine views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clock_radio_b, "field 'clockRadioB' and method 'onViewClicked'");
    target.clockRadioB = Utils.castView(view, R.id.clock_radio_b, "field 'clockRadioB'", RadioButton.class);
    clockRadioBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clock_radio_c, "field 'clockRadioC' and method 'onViewClicked'");
    target.clockRadioC = Utils.castView(view, R.id.clock_radio_c, "field 'clockRadioC'", RadioButton.class);
    clockRadioCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clock_radio_d, "field 'clockRadioD' and method 'onViewClicked'");
    target.clockRadioD = Utils.castView(view, R.id.clock_radio_d, "field 'clockRadioD'", RadioButton.class);
    clockRadioDView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The group and the check row are bound as fields only, with no click handling.
    target.clockRadioGroup = Utils.findRequiredViewAsType(source, R.id.clock_radio_group, "field 'clockRadioGroup'", RadioGroup.class);
    // The four check options are RadioButtons too, and are bound the same way as the radio options
    // above.
    view = Utils.findRequiredView(source, R.id.clock_check_a, "field 'clockCheckA' and method 'onViewClicked'");
    target.clockCheckA = Utils.castView(view, R.id.clock_check_a, "field 'clockCheckA'", RadioButton.class);
    clockCheckAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clock_check_b, "field 'clockCheckB' and method 'onViewClicked'");
    target.clockCheckB = Utils.castView(view, R.id.clock_check_b, "field 'clockCheckB'", RadioButton.class);
    clockCheckBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clock_check_c, "field 'clockCheckC' and method 'onViewClicked'");
    target.clockCheckC = Utils.castView(view, R.id.clock_check_c, "field 'clockCheckC'", RadioButton.class);
    clockCheckCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clock_check_d, "field 'clockCheckD' and method 'onViewClicked'");
    target.clockCheckD = Utils.castView(view, R.id.clock_check_d, "field 'clockCheckD'", RadioButton.class);
    clockCheckDView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clockCheckLine = Utils.findRequiredViewAsType(source, R.id.clock_check_line, "field 'clockCheckLine'", LinearLayout.class);
    // clock_check_d1 has no field in the fragment and is bound only for its click, so unbind has
    // no field to null for it.
    view = Utils.findRequiredView(source, R.id.clock_check_d1, "method 'onViewClicked'");
    clockCheckD1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StartClockFragment target = this.target;
    // A second call fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its view references once its view is gone.
    target.clockTitle = null;
    target.clockRadioA = null;
    target.clockRadioB = null;
    target.clockRadioC = null;
    target.clockRadioD = null;
    target.clockRadioGroup = null;
    target.clockCheckA = null;
    target.clockCheckB = null;
    target.clockCheckC = null;
    target.clockCheckD = null;
    target.clockCheckLine = null;

    // Removing each listener breaks the link from these views back to the fragment that the
    // listener holds through target.
    clockRadioAView.setOnClickListener(null);
    clockRadioAView = null;
    clockRadioBView.setOnClickListener(null);
    clockRadioBView = null;
    clockRadioCView.setOnClickListener(null);
    clockRadioCView = null;
    clockRadioDView.setOnClickListener(null);
    clockRadioDView = null;
    clockCheckAView.setOnClickListener(null);
    clockCheckAView = null;
    clockCheckBView.setOnClickListener(null);
    clockCheckBView = null;
    clockCheckCView.setOnClickListener(null);
    clockCheckCView = null;
    clockCheckDView.setOnClickListener(null);
    clockCheckDView = null;
    clockCheckD1View.setOnClickListener(null);
    clockCheckD1View = null;
  }
}
