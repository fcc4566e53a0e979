/*
 * Connects LoginActivity's layout to its fields. Each view is looked up by id under a root view,
 * cast to the field's declared type and stored on the activity. Ten of those views also get a
 * debounced click listener that forwards to the activity's single onViewClicked handler. The views
 * that carry listeners are also kept in this object's own fields, so unbind can detach their
 * listeners after it has cleared the activity's fields. The constructor must run after the layout
 * is in place, and unbind may run only once; a second call throws.
 */
package com.cn.taldero.app.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.taldero.app.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, which is also how a repeated
   * unbind is detected.
   */
  private LoginActivity target;

  /**
   * This and the following View fields hold the same objects as the activity's clickable fields.
   * They are kept separately because unbind nulls the activity's fields before it removes the
   * listeners.
   */
  private View titleBarBackView;

  private View loginEdEmptyView;

  private View loginPasHideView;

  private View loginOkView;

  private View loginWxView;

  private View loginAgreementView;

  private View loginPolicyView;

  private View loginCodeToPhoneView;

  private View textView11View;

  private View loginTv2View;

  /**
   * Uses the window's decor view as the search root, so the content view has to be set before this
   * runs or every lookup fails.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id makes findRequiredView throw, with the quoted description in the message, and a
   * view of another class makes castView throw. So renaming an id or changing a widget type in the
   * layout breaks the activity here, at bind time, rather than later.
   */
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are bound in two steps, a plain lookup and then a cast. The uncast view is
    // kept for unbind and the typed one goes to the activity's field.
    view = Utils.findRequiredView(source, R.id.title_bar_back, "field 'titleBarBack' and method 'onViewClicked'");
    target.titleBarBack = Utils.castView(view, R.id.title_bar_back, "field 'titleBarBack'", RelativeLayout.class);
    titleBarBackView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the
    // previous one, so a fast double tap reaches onViewClicked once. Every listener passes the
    // clicked view so that the handler can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling are found and cast in a single call and are not remembered in
    // this object.
    target.loginName = Utils.findRequiredViewAsType(source, R.id.login_name, "field 'loginName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_ed_empty, "field 'loginEdEmpty' and method 'onViewClicked'");
    target.loginEdEmpty = Utils.castView(view, R.id.login_ed_empty, "field 'loginEdEmpty'", ImageView.class);
    loginEdEmptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginPas = Utils.findRequiredViewAsType(source, R.id.login_pas, "field 'loginPas'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_pas_hide, "field 'loginPasHide' and method 'onViewClicked'");
    // The CheckBox keeps its own toggle behaviour; this listener only adds the call to
    // onViewClicked.
    target.loginPasHide = Utils.castView(view, R.id.login_pas_hide, "field 'loginPasHide'", CheckBox.class);
    loginPasHideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_ok, "field 'loginOk' and method 'onViewClicked'");
    target.loginOk = Utils.castView(view, R.id.login_ok, "field 'loginOk'", Button.class);
    loginOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_wx, "field 'loginWx' and method 'onViewClicked'");
    target.loginWx = Utils.castView(view, R.id.login_wx, "field 'loginWx'", ImageView.class);
    loginWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_agreement, "field 'loginAgreement' and method 'onViewClicked'");
    target.loginAgreement = Utils.castView(view, R.id.login_agreement, "field 'loginAgreement'", TextView.class);
    loginAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_policy, "field 'loginPolicy' and method 'onViewClicked'");
    target.loginPolicy = Utils.castView(view, R.id.login_policy, "field 'loginPolicy'", TextView.class);
    loginPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_code_to_phone, "field 'loginCodeToPhone' and method 'onViewClicked'");
    target.loginCodeToPhone = Utils.castView(view, R.id.login_code_to_phone, "field 'loginCodeToPhone'", TextView.class);
    loginCodeToPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView11, "field 'textView11' and method 'onViewClicked'");
    target.textView11 = Utils.castView(view, R.id.textView11, "field 'textView11'", TextView.class);
    textView11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginTv3 = Utils.findRequiredViewAsType(source, R.id.login_tv3, "field 'loginTv3'", TextView.class);
    target.relativeLayout7 = Utils.findRequiredViewAsType(source, R.id.relativeLayout7, "field 'relativeLayout7'", RelativeLayout.class);
    // Stored as a plain View, so no cast is done and a view of any type with this id is accepted.
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    view = Utils.findRequiredView(source, R.id.login_tv2, "field 'loginTv2' and method 'onViewClicked'");
    target.loginTv2 = Utils.castView(view, R.id.login_tv2, "field 'loginTv2'", TextView.class);
    loginTv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.systemLogin = Utils.findRequiredViewAsType(source, R.id.system_login, "field 'systemLogin'", ConstraintLayout.class);
    target.systemMaintain = Utils.findRequiredViewAsType(source, R.id.system_maintain, "field 'systemMaintain'", RelativeLayout.class);
  }

  /**
   * Undoes the constructor in two passes: first it nulls all 17 activity fields, then it detaches
   * the ten listeners.
   */
  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Clearing target before anything else means a second call sees null and throws instead of
    // running the clean-up twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBack = null;
    target.loginName = null;
    target.loginEdEmpty = null;
    target.loginPas = null;
    target.loginPasHide = null;
    target.loginOk = null;
    target.loginWx = null;
    target.loginAgreement = null;
    target.loginPolicy = null;
    target.loginCodeToPhone = null;
    target.textView11 = null;
    target.loginTv3 = null;
    target.relativeLayout7 = null;
    target.view2 = null;
    target.loginTv2 = null;
    target.systemLogin = null;
    target.systemMaintain = null;

    // Removing each listener releases the anonymous class, which holds the activity through the
    // final target parameter.
    titleBarBackView.setOnClickListener(null);
    titleBarBackView = null;
    loginEdEmptyView.setOnClickListener(null);
    loginEdEmptyView = null;
    loginPasHideView.setOnClickListener(null);
    loginPasHideView = null;
    loginOkView.setOnClickListener(null);
    loginOkView = null;
    loginWxView.setOnClickListener(null);
    loginWxView = null;
    loginAgreementView.setOnClickListener(null);
    loginAgreementView = null;
    loginPolicyView.setOnClickListener(null);
    loginPolicyView = null;
    loginCodeToPhoneView.setOnClickListener(null);
    loginCodeToPhoneView = null;
    textView11View.setOnClickListener(null);
    textView11View = null;
    loginTv2View.setOnClickListener(null);
    loginTv2View = null;
  }
}
