/*
 * Connects LoginPhoneCodeActivity's layout to its four fields by id. The back button and the
 * resend-code text each get a debounced listener that forwards to onViewClicked. Those two views
 * are also kept here, so unbind can remove their listeners after nulling the activity's fields; a
 * second unbind throws.
 */
package com.cn.taldero.app.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.taldero.app.R;
import com.maning.pswedittextlibrary.MNPasswordEditText;

public class LoginPhoneCodeActivity_ViewBinding implements Unbinder {
  private LoginPhoneCodeActivity target;

  private View titleBarBackView;

  private View loginCodeCodeTvView;

  /**
   * Searches the window's decor view, so the content view must already be set.
   */
  public LoginPhoneCodeActivity_ViewBinding(LoginPhoneCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of the wrong class throws during the lookup, before any listener is
   * attached to a later view.
   */
  public LoginPhoneCodeActivity_ViewBinding(final LoginPhoneCodeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_bar_back, "field 'titleBarBack' and method 'onViewClicked'");
    target.titleBarBack = Utils.castView(view, R.id.title_bar_back, "field 'titleBarBack'", RelativeLayout.class);
    titleBarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginCodePhone = Utils.findRequiredViewAsType(source, R.id.login_code_phone, "field 'loginCodePhone'", TextView.class);
    // The layout must use MNPasswordEditText at this id, or castView throws.
    target.loginCodeCode = Utils.findRequiredViewAsType(source, R.id.login_code_code, "field 'loginCodeCode'", MNPasswordEditText.class);
    view = Utils.findRequiredView(source, R.id.login_code_code_tv, "field 'loginCodeCodeTv' and method 'onViewClicked'");
    target.loginCodeCodeTv = Utils.castView(view, R.id.login_code_code_tv, "field 'loginCodeCodeTv'", TextView.class);
    loginCodeCodeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginPhoneCodeActivity target = this.target;
    // Nulling target first is what makes a repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBack = null;
    target.loginCodePhone = null;
    target.loginCodeCode = null;
    target.loginCodeCodeTv = null;

    titleBarBackView.setOnClickListener(null);
    titleBarBackView = null;
    loginCodeCodeTvView.setOnClickListener(null);
    loginCodeCodeTvView = null;
  }
}
