/*
 * Connects LostPasswordActivity's annotated fields to the views of its layout and routes clicks on
 * the back, code and submit views to onViewClicked(View). The constructor looks up each view under
 * source and keeps the three clickable ones so unbind can remove their listeners. unbind then
 * clears every field and listener and can succeed only once per instance.
 */
package com.cn.taldero.app.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.taldero.app.R;

public class LostPasswordActivity_ViewBinding implements Unbinder {
  private LostPasswordActivity target;

  private View view7f08065b;

  private View view7f080402;

  private View view7f080407;

  public LostPasswordActivity_ViewBinding(LostPasswordActivity target) {
    // Without an explicit root, the whole window decor view of the activity is searched.
    this(target, target.getWindow().getDecorView());
  }

  public LostPasswordActivity_ViewBinding(final LostPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is not found under source; the
    // description string names the field and method in that message.
    view = Utils.findRequiredView(source, R.id.title_bar_back, "field 'titleBarBack' and method 'onViewClicked'");
    target.titleBarBack = Utils.castView(view, R.id.title_bar_back, "field 'titleBarBack'", RelativeLayout.class);
    view7f08065b = view;
    // The debouncing listener ignores rapid repeat clicks and passes the clicked view on, so the
    // switch in onViewClicked can tell the three views apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lostPawEdPhone = Utils.findRequiredViewAsType(source, R.id.lost_paw_ed_phone, "field 'lostPawEdPhone'", EditText.class);
    target.lostPawEdAuthCode = Utils.findRequiredViewAsType(source, R.id.lost_paw_ed_auth_code, "field 'lostPawEdAuthCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.lost_paw_auth_code, "field 'lostPawAuthCode' and method 'onViewClicked'");
    target.lostPawAuthCode = Utils.castView(view, R.id.lost_paw_auth_code, "field 'lostPawAuthCode'", TextView.class);
    view7f080402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lostPawEdPassword = Utils.findRequiredViewAsType(source, R.id.lost_paw_ed_password, "field 'lostPawEdPassword'", EditText.class);
    target.lostPawEdPasswordOk = Utils.findRequiredViewAsType(source, R.id.lost_paw_ed_password_ok, "field 'lostPawEdPasswordOk'", EditText.class);
    view = Utils.findRequiredView(source, R.id.lost_paw_ok, "field 'lostPawOk' and method 'onViewClicked'");
    target.lostPawOk = Utils.castView(view, R.id.lost_paw_ok, "field 'lostPawOk'", Button.class);
    view7f080407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginTv = Utils.findRequiredViewAsType(source, R.id.login_tv, "field 'loginTv'", TextView.class);
  }

  @Override
  public void unbind() {
    LostPasswordActivity target = this.target;
    // A second unbind fails here, before any field is touched, because the first call nulls target
    // just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBack = null;
    target.lostPawEdPhone = null;
    target.lostPawEdAuthCode = null;
    target.lostPawAuthCode = null;
    target.lostPawEdPassword = null;
    target.lostPawEdPasswordOk = null;
    target.lostPawOk = null;
    target.loginTv = null;

    // Listeners are detached from the stored views, which is why the constructor kept them in
    // these fields.
    view7f08065b.setOnClickListener(null);
    view7f08065b = null;
    view7f080402.setOnClickListener(null);
    view7f080402 = null;
    view7f080407.setOnClickListener(null);
    view7f080407 = null;
  }
}
