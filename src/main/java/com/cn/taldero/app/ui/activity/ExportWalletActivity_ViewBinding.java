/*
 * Binds the back view, title text and list view from a root view. Only the back view gets a
 * listener, and it calls the activity's no-argument onViewClicked through a debouncing wrapper.
 * unbind nulls the three fields and removes that listener, and it throws if called a second time.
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

public class ExportWalletActivity_ViewBinding implements Unbinder {
  private ExportWalletActivity target;

  /**
   * Kept only so that unbind can remove the back view's listener.
   */
  private View view2131232347;

  public ExportWalletActivity_ViewBinding(ExportWalletActivity target) {
    // Uses the window's decor view as the root in which all three ids are looked up.
    this(target, target.getWindow().getDecorView());
  }

  public ExportWalletActivity_ViewBinding(final ExportWalletActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_bar_back, "field 'titleBarBack' and method 'onViewClicked'");
    target.titleBarBack = Utils.castView(view, R.id.title_bar_back, "field 'titleBarBack'", LinearLayout.class);
    view2131232347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The title text and list view take no clicks, so they are found by type and no view is stored
    // for them.
    target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.title_bar_tv, "field 'titleBarTv'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ExportWalletActivity target = this.target;
    // Clearing target before the rest means a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBack = null;
    target.titleBarTv = null;
    target.recycleView = null;

    view2131232347.setOnClickListener(null);
    view2131232347 = null;
  }
}
