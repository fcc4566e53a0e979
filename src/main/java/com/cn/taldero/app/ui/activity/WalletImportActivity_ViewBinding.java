/*
 * Looks up the views of WalletImportActivity's layout, stores them in the activity's fields and
 * wires three of them to its onViewClicked(View); unbind later reverses all of this. Binding must
 * happen after the layout is set, because every lookup is required and throws when the id is
 * absent or the view has the wrong type. The three stored View references exist only so unbind can
 * detach the click listeners attached here.
 */
package com.cn.taldero.app.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.taldero.app.R;

public class WalletImportActivity_ViewBinding implements Unbinder {
  private WalletImportActivity target;

  private View titleBarBackView;

  private View walletCreationCodeView;

  private View walletOkView;

  /**
   * Uses the window's decor view as the search root, so the whole activity hierarchy is covered.
   */
  public WalletImportActivity_ViewBinding(WalletImportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WalletImportActivity_ViewBinding(final WalletImportActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the view cannot be found.
    view = Utils.findRequiredView(source, R.id.title_bar_back, "field 'titleBarBack' and method 'onViewClicked'");
    target.titleBarBack = Utils.castView(view, R.id.title_bar_back, "field 'titleBarBack'", LinearLayout.class);
    titleBarBackView = view;
    // The debouncing listener filters out rapid repeat clicks, so a quick double tap does not run
    // the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.title_bar_tv, "field 'titleBarTv'", TextView.class);
    target.walletCreationName = Utils.findRequiredViewAsType(source, R.id.wallet_creation_name, "field 'walletCreationName'", EditText.class);
    target.walletCreationPas = Utils.findRequiredViewAsType(source, R.id.wallet_creation_pas, "field 'walletCreationPas'", EditText.class);
    target.walletCreationCodeTv = Utils.findRequiredViewAsType(source, R.id.wallet_creation_code_tv, "field 'walletCreationCodeTv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.wallet_creation_code, "field 'walletCreationCode' and method 'onViewClicked'");
    target.walletCreationCode = Utils.castView(view, R.id.wallet_creation_code, "field 'walletCreationCode'", TextView.class);
    walletCreationCodeView = view;
    // The back, code and OK views all call the same handler with the clicked view, so
    // onViewClicked has to tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallet_ok, "field 'walletOk' and method 'onViewClicked'");
    target.walletOk = Utils.castView(view, R.id.wallet_ok, "field 'walletOk'", TextView.class);
    walletOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling this.target first makes a second unbind throw instead of
    // touching cleared fields.
    WalletImportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBack = null;
    target.titleBarTv = null;
    target.walletCreationName = null;
    target.walletCreationPas = null;
    target.walletCreationCodeTv = null;
    target.walletCreationCode = null;
    target.walletOk = null;

    // Listeners are removed so these views no longer hold references back to the activity.
    titleBarBackView.setOnClickListener(null);
    titleBarBackView = null;
    walletCreationCodeView.setOnClickListener(null);
    walletCreationCodeView = null;
    walletOkView.setOnClickListener(null);
    walletOkView = null;
  }
}
