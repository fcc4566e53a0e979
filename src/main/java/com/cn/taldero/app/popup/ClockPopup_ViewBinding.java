/*
 * Connects a ClockPopup to its layout. The constructor fills the title, the day text, the seven
 * radio buttons, the close icon and both row containers, and hooks the close icon's clicks to
 * onViewClicked. unbind() clears every one of those fields and removes the close listener, and a
 * second call throws. The close icon is the only view kept here, since it is the only one with a
 * listener.
 */
package com.cn.taldero.app.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.taldero.app.R;

public class ClockPopup_ViewBinding implements Unbinder {
  private ClockPopup target;

  private View popupClockDismissView;

  public ClockPopup_ViewBinding(ClockPopup target) {
    this(target, target);
  }

  /**
   * source is the root searched for every id; the one-argument constructor passes the popup
   * itself.
   */
  public ClockPopup_ViewBinding(final ClockPopup target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException with the quoted field name if the id is
    // absent or the view is not of the given class. Binding then fails as a whole rather than
    // leaving a field null.
    target.popupClockTitle = Utils.findRequiredViewAsType(source, R.id.popup_clock_title, "field 'popupClockTitle'", TextView.class);
    target.popupClockDay = Utils.findRequiredViewAsType(source, R.id.popup_clock_day, "field 'popupClockDay'", TextView.class);
    target.popupClockOne = Utils.findRequiredViewAsType(source, R.id.popup_clock_one, "field 'popupClockOne'", RadioButton.class);
    target.popupClockTwo = Utils.findRequiredViewAsType(source, R.id.popup_clock_two, "field 'popupClockTwo'", RadioButton.class);
    target.popupClockThree = Utils.findRequiredViewAsType(source, R.id.popup_clock_three, "field 'popupClockThree'", RadioButton.class);
    target.popupClockFour = Utils.findRequiredViewAsType(source, R.id.popup_clock_four, "field 'popupClockFour'", RadioButton.class);
    target.popupClockFive = Utils.findRequiredViewAsType(source, R.id.popup_clock_five, "field 'popupClockFive'", RadioButton.class);
    target.popupClockSix = Utils.findRequiredViewAsType(source, R.id.popup_clock_six, "field 'popupClockSix'", RadioButton.class);
    target.popupClockSeven = Utils.findRequiredViewAsType(source, R.id.popup_clock_seven, "field 'popupClockSeven'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.popup_clock_dismiss, "field 'popupClockDismiss' and method 'onViewClicked'");
    target.popupClockDismiss = Utils.castView(view, R.id.popup_clock_dismiss, "field 'popupClockDismiss'", ImageView.class);
    popupClockDismissView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The row containers are filled in this constructor, so ClockPopup.onCreate can read their
    // children only after ButterKnife.bind has returned.
    target.radioGroup1 = Utils.findRequiredViewAsType(source, R.id.radio_group1, "field 'radioGroup1'", LinearLayout.class);
    target.radioGroup2 = Utils.findRequiredViewAsType(source, R.id.radio_group2, "field 'radioGroup2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ClockPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.popupClockTitle = null;
    target.popupClockDay = null;
    target.popupClockOne = null;
    target.popupClockTwo = null;
    target.popupClockThree = null;
    target.popupClockFour = null;
    target.popupClockFive = null;
    target.popupClockSix = null;
    target.popupClockSeven = null;
    target.popupClockDismiss = null;
    target.radioGroup1 = null;
    target.radioGroup2 = null;

    // The kept view reference lets the listener be cleared even though target.popupClockDismiss
    // was already set to null above.
    popupClockDismissView.setOnClickListener(null);
    popupClockDismissView = null;
  }
}
