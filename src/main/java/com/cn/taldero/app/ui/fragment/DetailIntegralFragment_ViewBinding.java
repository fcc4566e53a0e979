/*
 * Looks up the fragment's RecyclerView in the given root and stores it in recycleView. It throws
 * if the id is missing or the view is not a RecyclerView. unbind clears the field and throws if it
 * is called twice.
 */
package com.cn.taldero.app.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.taldero.app.R;

public class DetailIntegralFragment_ViewBinding implements Unbinder {
  private DetailIntegralFragment target;

  public DetailIntegralFragment_ViewBinding(DetailIntegralFragment target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DetailIntegralFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
  }
}
