/*
 * Looks up the list and the refresh container by id into MessageOfficialFragment's bound fields
 * and clears both on unbind; if either id is missing from the layout, binding throws.
 */
package com.cn.taldero.app.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.taldero.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MessageOfficialFragment_ViewBinding implements Unbinder {
  private MessageOfficialFragment target;

  public MessageOfficialFragment_ViewBinding(MessageOfficialFragment target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MessageOfficialFragment target = this.target;
    // target is nulled on the first unbind, so a repeat throws IllegalStateException instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.smartRefreshLayout = null;
  }
}
