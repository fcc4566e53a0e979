/*
 * Looks up the single button of a ClockNoPopup, stores it in the popup's field and routes its
 * clicks through a debouncing listener to onViewClicked. unbind() clears the field and the
 * listener again and may be called only once.
 */
package com.cn.taldero.app.popup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.taldero.app.R;

public class ClockNoPopup_ViewBinding implements Unbinder {
  private ClockNoPopup target;

  private View popupClockButtonView;

  public ClockNoPopup_ViewBinding(ClockNoPopup target) {
    this(target, target);
  }

  public ClockNoPopup_ViewBinding(final ClockNoPopup target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.popup_clock_button, "field 'popupClockButton' and method 'onViewClicked'");
    target.popupClockButton = Utils.castView(view, R.id.popup_clock_button, "field 'popupClockButton'", TextView.class);
    popupClockButtonView = view;
    // Drops a second click that arrives before the first has been handled, so one quick double tap
    // does not fire the callback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ClockNoPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.popupClockButton = null;

    popupClockButtonView.setOnClickListener(null);
    popupClockButtonView = null;
  }
}
