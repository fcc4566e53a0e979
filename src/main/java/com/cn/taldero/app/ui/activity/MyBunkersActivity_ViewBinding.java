/*
 * Binds MyBunkersActivity to its layout. The constructor finds the back button, title, value text
 * and detail row under a root view and fills the activity's fields. It gives both clickable views
 * a listener that calls onViewClicked with the tapped view. unbind nulls the fields, detaches both
 * listeners and may run only once.
 */
package com.cn.taldero.app.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.taldero.app.R;

public class MyBunkersActivity_ViewBinding implements Unbinder {
  private MyBunkersActivity target;

  private View titleBarBackView;
  /**
   * Held, like titleBarBackView, only so unbind can remove its listener.
   */
  private View myBunkersDetailView;

  public MyBunkersActivity_ViewBinding(MyBunkersActivity target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public MyBunkersActivity_ViewBinding(final MyBunkersActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_bar_back, "field 'titleBarBack' and method 'onViewClicked'");
    target.titleBarBack = Utils.castView(view, R.id.title_bar_back, "field 'titleBarBack'", LinearLayout.class);
    titleBarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on so onViewClicked can tell the two sources apart by id.
        target.onViewClicked(p0);
      }
    });
    target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.title_bar_tv, "field 'titleBarTv'", TextView.class);
    target.myBunkersValue = Utils.findRequiredViewAsType(source, R.id.my_bunkers_value, "field 'myBunkersValue'", TextView.class);
    // A missing id makes the lookup throw with a message naming the field and the onViewClicked
    // method.
    view = Utils.findRequiredView(source, R.id.my_bunkers_detail, "field 'myBunkersDetail' and method 'onViewClicked'");
    target.myBunkersDetail = Utils.castView(view, R.id.my_bunkers_detail, "field 'myBunkersDetail'", RelativeLayout.class);
    myBunkersDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyBunkersActivity target = this.target;
    // Calling unbind again throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBack = null;
    target.titleBarTv = null;
    target.myBunkersValue = null;
    target.myBunkersDetail = null;

    // Listeners are removed so the views no longer hold the activity through their click handlers.
    titleBarBackView.setOnClickListener(null);
    titleBarBackView = null;
    myBunkersDetailView.setOnClickListener(null);
    myBunkersDetailView = null;
  }
}
