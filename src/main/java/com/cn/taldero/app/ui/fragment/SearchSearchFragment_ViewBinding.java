/*
 * Binds SearchSearchFragment's list view from its inflated layout and nulls the field on unbind,
 * and holds the fragment only until then.
 */
package com.cn.taldero.app.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.taldero.app.R;

public class SearchSearchFragment_ViewBinding implements Unbinder {
  private SearchSearchFragment target;

  public SearchSearchFragment_ViewBinding(SearchSearchFragment target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchSearchFragment target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
  }
}
