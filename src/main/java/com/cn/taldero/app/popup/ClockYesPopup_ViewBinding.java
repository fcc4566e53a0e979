/*
 * Binds a ClockYesPopup's button and message text and sends debounced button clicks to
 * onViewClicked. unbind() clears both fields and the button's listener, and it throws if called a
 * second time.
 */
package com.cn.taldero.app.popup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.taldero.app.R;

public class ClockYesPopup_ViewBinding implements Unbinder {
  private ClockYesPopup target;

  private View popupClockButtonView;

  public ClockYesPopup_ViewBinding(ClockYesPopup target) {
    this(target, target);
  }

  public ClockYesPopup_ViewBinding(final ClockYesPopup target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.popup_clock_button, "field 'popupClockButton' and method 'onViewClicked'");
    target.popupClockButton = Utils.castView(view, R.id.popup_clock_button, "field 'popupClockButton'", TextView.class);
    popupClockButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The message text is found here, inside ButterKnife.bind, so it is already set when
    // ClockYesPopup.onCreate may overwrite it.
    target.popupClockTv = Utils.findRequiredViewAsType(source, R.id.popup_clock_tv, "field 'popupClockTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ClockYesPopup target = this.target;
    // Setting target to null right after this check makes any later unbind() fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.popupClockButton = null;
    target.popupClockTv = null;

    popupClockButtonView.setOnClickListener(null);
    popupClockButtonView = null;
  }
}
