/*
 * Binds WalletCreationPasActivity's title views, grid and OK button from a root view and sends
 * back and OK clicks to its onViewClicked through debouncing listeners. unbind reverses this once.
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

public class WalletCreationPasActivity_ViewBinding implements Unbinder {
  /**
   * null after unbind, which makes a second unbind throw.
   */
  private WalletCreationPasActivity target;

  /**
   * Kept only so that unbind can detach their click listeners.
   */
  private View titleBarBackView;
  private View walletCreationPasOkView;

  public WalletCreationPasActivity_ViewBinding(WalletCreationPasActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WalletCreationPasActivity_ViewBinding(final WalletCreationPasActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view fails here with the field description in the message.
    view = Utils.findRequiredView(source, R.id.title_bar_back, "field 'titleBarBack' and method 'onViewClicked'");
    target.titleBarBack = Utils.castView(view, R.id.title_bar_back, "field 'titleBarBack'", LinearLayout.class);
    titleBarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.title_bar_tv, "field 'titleBarTv'", TextView.class);
    // Plain lookup with a type check; the grid has no click binding.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.wallet_creation_pas_ok, "field 'walletCreationPasOk' and method 'onViewClicked'");
    target.walletCreationPasOk = Utils.castView(view, R.id.wallet_creation_pas_ok, "field 'walletCreationPasOk'", TextView.class);
    walletCreationPasOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WalletCreationPasActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBack = null;
    target.titleBarTv = null;
    target.recycleView = null;
    target.walletCreationPasOk = null;

    // Detaching the listeners releases their references to the activity.
    titleBarBackView.setOnClickListener(null);
    titleBarBackView = null;
    walletCreationPasOkView.setOnClickListener(null);
    walletCreationPasOkView = null;
  }
}
