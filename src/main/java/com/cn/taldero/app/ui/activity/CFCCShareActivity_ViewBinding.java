/*
 * Binds CFCCShareActivity's back control, title text and ViewPager, and wires the back control to
 * the activity's no-argument onViewClicked. The back control is also kept in viewTitleBarBack so
 * unbind can remove its listener. unbind clears all three fields and throws if called a second
 * time.
 */
package com.cn.taldero.app.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.taldero.app.R;

public class CFCCShareActivity_ViewBinding implements Unbinder {
  private CFCCShareActivity target;

  private View viewTitleBarBack;

  /**
   * Searches the window's decor view, so the layout must be set before binding.
   */
  public CFCCShareActivity_ViewBinding(CFCCShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CFCCShareActivity_ViewBinding(final CFCCShareActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_bar_back, "field 'titleBarBack' and method 'onViewClicked'");
    target.titleBarBack = Utils.castView(view, R.id.title_bar_back, "field 'titleBarBack'", LinearLayout.class);
    viewTitleBarBack = view;
    // The listener drops the clicked view because the handler takes no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.title_bar_tv, "field 'titleBarTv'", TextView.class);
    target.shareVp = Utils.findRequiredViewAsType(source, R.id.share_vp, "field 'shareVp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CFCCShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBack = null;
    target.titleBarTv = null;
    target.shareVp = null;

    viewTitleBarBack.setOnClickListener(null);
    viewTitleBarBack = null;
  }
}
