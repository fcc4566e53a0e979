/*
 * Connects RealNameActivity's views to its fields and sends clicks on the back and submit views to
 * its onViewClicked(View) handler. The constructor looks up each required view under the source
 * view and casts it into the matching activity field. The two clickable views are kept in fields
 * so that unbind() can detach their listeners later. unbind() clears every field it set and throws
 * if it is called a second time.
 */
package com.cn.taldero.app.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.taldero.app.R;

public class RealNameActivity_ViewBinding implements Unbinder {
  private RealNameActivity target;

  /**
   * Back view, kept so unbind() can remove the click listener set on it.
   */
  private View view7f08065b;

  /**
   * Submit view, kept for the same reason as the back view.
   */
  private View view7f080508;

  public RealNameActivity_ViewBinding(RealNameActivity target) {
    // With no source view given, lookups run against the window's decor view. findRequiredView
    // throws when an id is absent, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RealNameActivity_ViewBinding(final RealNameActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception message if the view is missing or has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.title_bar_back, "field 'titleBarBack' and method 'onViewClicked'");
    target.titleBarBack = Utils.castView(view, R.id.title_bar_back, "field 'titleBarBack'", LinearLayout.class);
    view7f08065b = view;
    // Both clickable views pass the clicked view to the same onViewClicked, which can tell them
    // apart by id. The debouncing listener suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.title_bar_tv, "field 'titleBarTv'", TextView.class);
    target.realNameName = Utils.findRequiredViewAsType(source, R.id.real_name_name, "field 'realNameName'", EditText.class);
    target.realNameIdentityCard = Utils.findRequiredViewAsType(source, R.id.real_name_identity_card, "field 'realNameIdentityCard'", EditText.class);
    target.realNameBankCard = Utils.findRequiredViewAsType(source, R.id.real_name_bank_card, "field 'realNameBankCard'", EditText.class);
    target.realNameAlipayAccount = Utils.findRequiredViewAsType(source, R.id.real_name_alipay_account, "field 'realNameAlipayAccount'", EditText.class);
    target.realNamePas = Utils.findRequiredViewAsType(source, R.id.real_name_pas, "field 'realNamePas'", EditText.class);
    view = Utils.findRequiredView(source, R.id.real_name_submit, "field 'realNameSubmit' and method 'onViewClicked'");
    target.realNameSubmit = Utils.castView(view, R.id.real_name_submit, "field 'realNameSubmit'", TextView.class);
    view7f080508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RealNameActivity target = this.target;
    // Reading target into a local first lets a repeat call fail before anything else is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBack = null;
    target.titleBarTv = null;
    target.realNameName = null;
    target.realNameIdentityCard = null;
    target.realNameBankCard = null;
    target.realNameAlipayAccount = null;
    target.realNamePas = null;
    target.realNameSubmit = null;

    // Removing the listeners stops the stored views from holding the anonymous classes that
    // reference the activity.
    view7f08065b.setOnClickListener(null);
    view7f08065b = null;
    view7f080508.setOnClickListener(null);
    view7f080508 = null;
  }
}
