/*
 * Connects the views of AllOkActivity to its fields and sends clicks on the back bar and the
 * confirm view to onViewClicked(View). The constructor looks up five required views. The two
 * clickable ones are kept in private fields with debounced listeners, and the other three are only
 * found and cast. unbind nulls the target, all five fields and both listeners, and it can run only
 * once.
 */
package com.cn.taldero.app.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.taldero.app.R;

public class AllOkActivity_ViewBinding implements Unbinder {
  private AllOkActivity target;

  private View view7f0902c1;

  private View view7f0902e3;

  public AllOkActivity_ViewBinding(AllOkActivity target) {
    // Searching from the window's decor view means the activity's content view must already be
    // set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public AllOkActivity_ViewBinding(final AllOkActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_bar_back, "field 'titleBarBack' and method 'onViewClicked'");
    target.titleBarBack = Utils.castView(view, R.id.title_bar_back, "field 'titleBarBack'", LinearLayout.class);
    // Only the two clickable views are kept, since only they have listeners that unbind must
    // remove.
    view7f0902c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType finds and casts in one step and is used for views that have no click
    // handler.
    target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.title_bar_tv, "field 'titleBarTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wallet_creation_ok, "field 'walletCreationOk' and method 'onViewClicked'");
    target.walletCreationOk = Utils.castView(view, R.id.wallet_creation_ok, "field 'walletCreationOk'", TextView.class);
    view7f0902e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // textView6 and textView7 receive the name and title that initData writes.
    target.textView6 = Utils.findRequiredViewAsType(source, R.id.textView6, "field 'textView6'", TextView.class);
    target.textView7 = Utils.findRequiredViewAsType(source, R.id.textView7, "field 'textView7'", TextView.class);
  }

  @Override
  public void unbind() {
    AllOkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this line a second unbind throws at the null check above.
    this.target = null;

    target.titleBarBack = null;
    target.titleBarTv = null;
    target.walletCreationOk = null;
    target.textView6 = null;
    target.textView7 = null;

    // Detaching the listeners stops the views from holding references back to the finished
    // activity.
    view7f0902c1.setOnClickListener(null);
    view7f0902c1 = null;
    view7f0902e3.setOnClickListener(null);
    view7f0902e3 = null;
  }
}
