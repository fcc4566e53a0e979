/*
 * Binds MessageActivity's four annotated fields to views found under the window decor view or a
 * given root, and sends clicks on the back view to the no-argument onViewClicked. Only that view
 * gets a listener, so it alone is kept in view7f08065b for unbind to detach. unbind clears all
 * four fields and can succeed only once.
 */
package com.cn.taldero.app.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.cn.taldero.app.R;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  private View view7f08065b;

  public MessageActivity_ViewBinding(MessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_bar_back, "field 'titleBarBack' and method 'onViewClicked'");
    // castView throws IllegalStateException if the found view is not a LinearLayout, so this
    // screen's layout must supply one under title_bar_back.
    target.titleBarBack = Utils.castView(view, R.id.title_bar_back, "field 'titleBarBack'", LinearLayout.class);
    view7f08065b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on because the target method takes no arguments.
        target.onViewClicked();
      }
    });
    target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.title_bar_tv, "field 'titleBarTv'", TextView.class);
    target.messageTab = Utils.findRequiredViewAsType(source, R.id.message_tab, "field 'messageTab'", XTabLayout.class);
    target.messageVp = Utils.findRequiredViewAsType(source, R.id.message_vp, "field 'messageVp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MessageActivity target = this.target;
    // Guards against a second unbind: target is nulled on the first call, so any repeat call stops
    // here before touching fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBack = null;
    target.titleBarTv = null;
    target.messageTab = null;
    target.messageVp = null;

    view7f08065b.setOnClickListener(null);
    view7f08065b = null;
  }
}
