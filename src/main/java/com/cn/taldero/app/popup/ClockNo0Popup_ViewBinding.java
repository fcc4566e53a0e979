/*
 * Connects a ClockNo0Popup to its layout. The constructor fills the popup's text, image and button
 * fields and sends button clicks to onViewClicked, and unbind() clears them again. Only the button
 * gets a listener, so it is the only view this class keeps for later removal.
 */
package com.cn.taldero.app.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.taldero.app.R;

public class ClockNo0Popup_ViewBinding implements Unbinder {
  private ClockNo0Popup target;

  private View popupClockButtonView;

  public ClockNo0Popup_ViewBinding(ClockNo0Popup target) {
    this(target, target);
  }

  public ClockNo0Popup_ViewBinding(final ClockNo0Popup target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the id is missing from the layout or the view
    // has a different type. A layout edit therefore shows up when the popup is bound rather than
    // on first use of the field.
    target.popupClockImg1 = Utils.findRequiredViewAsType(source, R.id.popup_clock_img1, "field 'popupClockImg1'", ImageView.class);
    target.popupClockImg2 = Utils.findRequiredViewAsType(source, R.id.popup_clock_img2, "field 'popupClockImg2'", ImageView.class);
    target.popupClockTv = Utils.findRequiredViewAsType(source, R.id.popup_clock_tv, "field 'popupClockTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.popup_clock_button, "field 'popupClockButton' and method 'onViewClicked'");
    target.popupClockButton = Utils.castView(view, R.id.popup_clock_button, "field 'popupClockButton'", TextView.class);
    popupClockButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ClockNo0Popup target = this.target;
    // Guards against unbinding twice. target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.popupClockImg1 = null;
    target.popupClockImg2 = null;
    target.popupClockTv = null;
    target.popupClockButton = null;

    popupClockButtonView.setOnClickListener(null);
    popupClockButtonView = null;
  }
}
