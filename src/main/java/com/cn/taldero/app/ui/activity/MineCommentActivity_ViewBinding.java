/*
 * Connects a MineCommentActivity to its layout. The two-argument constructor looks up the back
 * button, title, list and refresh container under a root view, fills the activity's fields and
 * sends back-button clicks to onViewClicked. unbind nulls those fields and removes the listener,
 * and it may run only once.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MineCommentActivity_ViewBinding implements Unbinder {
  private MineCommentActivity target;

  /**
   * Held separately so unbind can remove the click listener after the activity's field has been
   * cleared.
   */
  private View titleBarBackView;

  public MineCommentActivity_ViewBinding(MineCommentActivity target) {
    // Without an explicit root, the window's decor view is searched, so the layout must already be
    // in place.
    this(target, target.getWindow().getDecorView());
  }

  public MineCommentActivity_ViewBinding(final MineCommentActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_bar_back, "field 'titleBarBack' and method 'onViewClicked'");
    target.titleBarBack = Utils.castView(view, R.id.title_bar_back, "field 'titleBarBack'", LinearLayout.class);
    titleBarBackView = view;
    // Rapid repeated taps are filtered by the debouncing listener before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.title_bar_tv, "field 'titleBarTv'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MineCommentActivity target = this.target;
    // Calling unbind a second time throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBack = null;
    target.titleBarTv = null;
    target.recycleView = null;
    target.smartRefresh = null;

    titleBarBackView.setOnClickListener(null);
    titleBarBackView = null;
  }
}
