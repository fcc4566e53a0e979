/*
 * Binds WebActivity's web container, back button and title text from the window's view tree and
 * sends back-button clicks to the activity's no-argument onViewClicked. unbind clears the three
 * fields and detaches that listener, and throws if it has already run. Each lookup throws when its
 * id is missing or the type does not match.
 */
package com.cn.taldero.app.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.taldero.app.R;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  private View titleBarBackView;

  public WebActivity_ViewBinding(WebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    // The web field is typed as a LinearLayout container; each lookup is independent, so the order
    // of these lines does not matter.
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.title_bar_back, "field 'titleBarBack' and method 'onViewClicked'");
    target.titleBarBack = Utils.castView(view, R.id.title_bar_back, "field 'titleBarBack'", LinearLayout.class);
    titleBarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.title_bar_tv, "field 'titleBarTv'", TextView.class);
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web = null;
    target.titleBarBack = null;
    target.titleBarTv = null;

    titleBarBackView.setOnClickListener(null);
    titleBarBackView = null;
  }
}
