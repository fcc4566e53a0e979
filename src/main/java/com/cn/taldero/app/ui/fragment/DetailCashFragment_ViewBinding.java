/*
 * Binds the fragment's RecyclerView and link TextView from the given root and routes clicks on the
 * link to onViewClicked through a debouncing listener. unbind clears both fields and the listener,
 * and it throws IllegalStateException if the bindings were already cleared.
 */
package com.cn.taldero.app.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.taldero.app.R;

public class DetailCashFragment_ViewBinding implements Unbinder {
  private DetailCashFragment target;

  private View flCashMoreView;

  public DetailCashFragment_ViewBinding(final DetailCashFragment target, View source) {
    this.target = target;

    View view;
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    // The link is looked up as a plain View first, so the same reference can be cast into the
    // field and also kept in flCashMoreView for unbind.
    view = Utils.findRequiredView(source, R.id.fl_cash_more, "field 'flCashMore' and method 'onViewClicked'");
    target.flCashMore = Utils.castView(view, R.id.fl_cash_more, "field 'flCashMore'", TextView.class);
    flCashMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DetailCashFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.flCashMore = null;

    flCashMoreView.setOnClickListener(null);
    flCashMoreView = null;
  }
}
