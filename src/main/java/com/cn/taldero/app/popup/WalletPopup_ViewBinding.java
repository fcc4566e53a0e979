/*
 * Connects three buttons in a WalletPopup's layout to the popup's fields and sends their clicks to
 * its onViewClicked(View), then undoes both in unbind. The constructor finds each required view by
 * id, casts it to Button, keeps the view in a private field and gives it a debounced click
 * listener. The order of calls is fixed: construct once, then call unbind at most once, because a
 * second call throws.
 */
package com.cn.taldero.app.popup;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.taldero.app.R;

public class WalletPopup_ViewBinding implements Unbinder {
  private WalletPopup target;

  /**
   * Each view is kept here as well as in the popup's field, so unbind can still remove its
   * listener after it clears the target and its fields.
   */
  private View view7f0901de;

  private View view7f0901e1;

  private View view7f0901e3;

  public WalletPopup_ViewBinding(WalletPopup target) {
    // With a single argument, the popup is both the target and the root view that is searched for
    // the ids.
    this(target, target);
  }

  public WalletPopup_ViewBinding(final WalletPopup target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.popup_wallet_item_one, "field 'popupWalletItemOne' and method 'onViewClicked'");
    target.popupWalletItemOne = Utils.castView(view, R.id.popup_wallet_item_one, "field 'popupWalletItemOne'", Button.class);
    view7f0901de = view;
    // All three listeners pass the clicked view on, so the one onViewClicked method tells the
    // buttons apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.popup_wallet_item_two, "field 'popupWalletItemTwo' and method 'onViewClicked'");
    target.popupWalletItemTwo = Utils.castView(view, R.id.popup_wallet_item_two, "field 'popupWalletItemTwo'", Button.class);
    view7f0901e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.popup_wallet_item_three, "field 'popupWalletItemThree' and method 'onViewClicked'");
    target.popupWalletItemThree = Utils.castView(view, R.id.popup_wallet_item_three, "field 'popupWalletItemThree'", Button.class);
    view7f0901e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WalletPopup target = this.target;
    // Clearing target first makes any later call to unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.popupWalletItemOne = null;
    target.popupWalletItemTwo = null;
    target.popupWalletItemThree = null;

    // Removing the listeners stops the views from keeping references that lead back to the popup.
    view7f0901de.setOnClickListener(null);
    view7f0901de = null;
    view7f0901e1.setOnClickListener(null);
    view7f0901e1 = null;
    view7f0901e3.setOnClickListener(null);
    view7f0901e3 = null;
  }
}
