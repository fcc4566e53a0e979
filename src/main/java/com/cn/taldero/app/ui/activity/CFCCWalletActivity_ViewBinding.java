/*
 * Binds the activity's views by id into its fields when constructed, and attaches a debounced
 * click listener to four of them, each forwarding to onViewClicked. unbind clears those fields and
 * detaches the listeners. A second call to unbind throws IllegalStateException because the target
 * is already null.
 */
package com.cn.taldero.app.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.taldero.app.R;

public class CFCCWalletActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses it to detect repeat calls.
   */
  private CFCCWalletActivity target;

  /**
   * This field and the three below keep the clickable views so that unbind can remove their
   * listeners.
   */
  private View view7f08065b;

  private View view7f0800eb;

  private View view7f0800f8;

  private View view7f0800f9;

  @UiThread
  public CFCCWalletActivity_ViewBinding(CFCCWalletActivity target) {
    // Uses the window's decor view as the root to search for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CFCCWalletActivity_ViewBinding(final CFCCWalletActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted description if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.title_bar_back, "field 'titleBarBack' and method 'onViewClicked'");
    target.titleBarBack = Utils.castView(view, R.id.title_bar_back, "field 'titleBarBack'", RelativeLayout.class);
    view7f08065b = view;
    // Debouncing drops clicks that arrive in quick succession, so one tap leads to one
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are looked up and cast to their field type in one step.
    target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.title_bar_tv, "field 'titleBarTv'", TextView.class);
    target.cfccNumber = Utils.findRequiredViewAsType(source, R.id.cfcc_number, "field 'cfccNumber'", TextView.class);
    target.cfccUpdateTime = Utils.findRequiredViewAsType(source, R.id.cfcc_update_time, "field 'cfccUpdateTime'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.cfccAccount = Utils.findRequiredViewAsType(source, R.id.cfcc_my_diggings, "field 'cfccAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cfcc_find, "field 'cfccFind' and method 'onViewClicked'");
    target.cfccFind = Utils.castView(view, R.id.cfcc_find, "field 'cfccFind'", TextView.class);
    view7f0800eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cfcc_wallet_creation, "field 'cfccWalletCreation' and method 'onViewClicked'");
    target.cfccWalletCreation = Utils.castView(view, R.id.cfcc_wallet_creation, "field 'cfccWalletCreation'", TextView.class);
    view7f0800f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cfcc_wallet_import, "field 'cfccWalletImport' and method 'onViewClicked'");
    target.cfccWalletImport = Utils.castView(view, R.id.cfcc_wallet_import, "field 'cfccWalletImport'", TextView.class);
    view7f0800f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CFCCWalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call reaches the exception above.
    this.target = null;

    target.titleBarBack = null;
    target.titleBarTv = null;
    target.cfccNumber = null;
    target.cfccUpdateTime = null;
    target.recycleView = null;
    target.cfccAccount = null;
    target.cfccFind = null;
    target.cfccWalletCreation = null;
    target.cfccWalletImport = null;

    // Detaching each listener stops clicks from reaching the activity after unbinding.
    view7f08065b.setOnClickListener(null);
    view7f08065b = null;
    view7f0800eb.setOnClickListener(null);
    view7f0800eb = null;
    view7f0800f8.setOnClickListener(null);
    view7f0800f8 = null;
    view7f0800f9.setOnClickListener(null);
    view7f0800f9 = null;
  }
}
