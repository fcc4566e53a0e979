/*
 * Connects HomeWebActivity's annotated fields to the views in a layout and routes their clicks to
 * its onViewClicked, then undoes all of it in unbind. The constructor looks up each required view
 * by id, casts it to the field's type and assigns it to the activity. Six of them also get a click
 * listener that forwards to onViewClicked. Those six views are also kept in this object so unbind
 * can detach their listeners. unbind clears the activity's fields and may be called only once.
 */
package com.cn.taldero.app.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.taldero.app.R;
import com.cn.taldero.app.view.CountDownView;

public class HomeWebActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which marks the binding as released.
   */
  private HomeWebActivity target;

  /**
   * Clickable views are held here so unbind can remove their listeners after the activity's fields
   * are cleared.
   */
  private View backView;

  private View commentEdView;

  private View commentView;

  private View zanView;

  private View collectView;

  private View shareView;

  /**
   * Uses the window's decor view as the root, so every id is looked up across the whole activity
   * layout.
   */
  public HomeWebActivity_ViewBinding(HomeWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeWebActivity_ViewBinding(final HomeWebActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with a message naming the field if the id is missing from the
    // layout or the view has another type.
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.home_web_back, "field 'homeWebBack' and method 'onViewClicked'");
    target.homeWebBack = Utils.castView(view, R.id.home_web_back, "field 'homeWebBack'", RelativeLayout.class);
    backView = view;
    // The debouncing listener filters out repeated clicks arriving in quick succession before
    // forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_web_comment_ed, "field 'homeWebCommentEd' and method 'onViewClicked'");
    target.homeWebCommentEd = Utils.castView(view, R.id.home_web_comment_ed, "field 'homeWebCommentEd'", TextView.class);
    commentEdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_web_comment, "field 'homeWebComment' and method 'onViewClicked'");
    target.homeWebComment = Utils.castView(view, R.id.home_web_comment, "field 'homeWebComment'", TextView.class);
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_web_zan, "field 'homeWebZan' and method 'onViewClicked'");
    target.homeWebZan = Utils.castView(view, R.id.home_web_zan, "field 'homeWebZan'", CheckBox.class);
    zanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_web_collect, "field 'homeWebCollect' and method 'onViewClicked'");
    target.homeWebCollect = Utils.castView(view, R.id.home_web_collect, "field 'homeWebCollect'", CheckBox.class);
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_web_share, "field 'homeWebShare' and method 'onViewClicked'");
    target.homeWebShare = Utils.castView(view, R.id.home_web_share, "field 'homeWebShare'", TextView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The countdown view is bound without a click listener, so it needs no held reference for
    // unbind.
    target.cdv = Utils.findRequiredViewAsType(source, R.id.cdv, "field 'cdv'", CountDownView.class);
  }

  @Override
  public void unbind() {
    HomeWebActivity target = this.target;
    // A second call throws, since the first one has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the layout once bindings are
    // released.
    target.web = null;
    target.homeWebBack = null;
    target.homeWebCommentEd = null;
    target.homeWebComment = null;
    target.homeWebZan = null;
    target.homeWebCollect = null;
    target.homeWebShare = null;
    target.cdv = null;

    // Removing each listener drops the listener's reference to the activity through its captured
    // target.
    backView.setOnClickListener(null);
    backView = null;
    commentEdView.setOnClickListener(null);
    commentEdView = null;
    commentView.setOnClickListener(null);
    commentView = null;
    zanView.setOnClickListener(null);
    zanView = null;
    collectView.setOnClickListener(null);
    collectView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
