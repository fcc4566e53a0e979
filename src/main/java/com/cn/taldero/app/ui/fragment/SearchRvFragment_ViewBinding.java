/*
 * Binds SearchRvFragment's list and pull-to-refresh layout from its inflated view, and unbind
 * clears both fields again.
 */
package com.cn.taldero.app.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.taldero.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SearchRvFragment_ViewBinding implements Unbinder {
  private SearchRvFragment target;

  public SearchRvFragment_ViewBinding(SearchRvFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another type;
    // the quoted text names the field in that error.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SearchRvFragment target = this.target;
    // Unbind works only once, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.smartRefresh = null;
  }
}
