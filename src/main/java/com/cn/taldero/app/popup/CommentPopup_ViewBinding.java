/*
 * Binds CommentPopup's text box and OK view by id and routes clicks on the OK view to
 * onViewClicked. unbind clears both fields and removes the listener.
 */
package com.cn.taldero.app.popup;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.taldero.app.R;

public class CommentPopup_ViewBinding implements Unbinder {
  private CommentPopup target;

  /**
   * Kept so that unbind can still remove the click listener after the target's popupOk field has
   * been set to null.
   */
  private View viewPopupOk;

  public CommentPopup_ViewBinding(CommentPopup target) {
    this(target, target);
  }

  public CommentPopup_ViewBinding(final CommentPopup target, View source) {
    this.target = target;

    target.popupComment = Utils.findRequiredViewAsType(source, R.id.popup_comment, "field 'popupComment'", EditText.class);
    View view;
    // Binding fails here if the popup_ok view is missing from source; the message names both the
    // field and the click method.
    view = Utils.findRequiredView(source, R.id.popup_ok, "field 'popupOk' and method 'onViewClicked'");
    target.popupOk = Utils.castView(view, R.id.popup_ok, "field 'popupOk'", TextView.class);
    viewPopupOk = view;
    // ButterKnife's debouncing listener ignores clicks that arrive in quick succession, so a fast
    // double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CommentPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.popupComment = null;
    target.popupOk = null;

    // The listener is removed so the view no longer calls into the popup after unbind.
    viewPopupOk.setOnClickListener(null);
    viewPopupOk = null;
  }
}
