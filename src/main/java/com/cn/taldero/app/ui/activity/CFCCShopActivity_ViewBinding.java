/*
 * Binds CFCCShopActivity's back button, title text and list view from a root view, and sends
 * back-button clicks to onViewClicked through a debounced listener; unbind releases all of it.
 */
package com.cn.taldero.app.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.taldero.app.R;

public class CFCCShopActivity_ViewBinding implements Unbinder {
  private CFCCShopActivity target;

  private View backView;

  public CFCCShopActivity_ViewBinding(CFCCShopActivity target) {
    // Searches from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CFCCShopActivity_ViewBinding(final CFCCShopActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw, using the quoted description, when the id is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.title_bar_back, "field 'titleBarBack' and method 'onViewClicked'");
    target.titleBarBack = Utils.castView(view, R.id.title_bar_back, "field 'titleBarBack'", LinearLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.title_bar_tv, "field 'titleBarTv'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CFCCShopActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBack = null;
    target.titleBarTv = null;
    target.recycleView = null;

    // Removing the listener stops the back view from keeping the activity reachable through the
    // click callback.
    backView.setOnClickListener(null);
    backView = null;
  }
}
