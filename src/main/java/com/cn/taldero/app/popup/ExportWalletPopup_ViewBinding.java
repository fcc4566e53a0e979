/*
 * Connects ExportWalletPopup's seven view fields to views found by id in a source view. Clicks on
 * the code, OK and close views are routed to its onViewClicked, which receives the clicked view so
 * its switch can tell them apart. unbind sets every field to null and removes the three click
 * listeners, and it may be called only once.
 */
package com.cn.taldero.app.popup;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.taldero.app.R;

public class ExportWalletPopup_ViewBinding implements Unbinder {
  private ExportWalletPopup target;

  /**
   * The three clickable views are kept here so unbind can detach their listeners after the
   * target's fields have been set to null.
   */
  private View viewExportWalletCode;

  private View viewExportWalletOk;

  private View viewExportWalletDismiss;

  public ExportWalletPopup_ViewBinding(ExportWalletPopup target) {
    this(target, target);
  }

  /**
   * Any id missing from source, or a view of the wrong type, makes binding fail at once; the error
   * message quotes the field name.
   */
  public ExportWalletPopup_ViewBinding(final ExportWalletPopup target, View source) {
    this.target = target;

    target.popupExportWalletPas = Utils.findRequiredViewAsType(source, R.id.popup_export_wallet_pas, "field 'popupExportWalletPas'", EditText.class);
    target.popupExportWalletCodeTv = Utils.findRequiredViewAsType(source, R.id.popup_export_wallet_code_tv, "field 'popupExportWalletCodeTv'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.popup_export_wallet_code, "field 'popupExportWalletCode' and method 'onViewClicked'");
    target.popupExportWalletCode = Utils.castView(view, R.id.popup_export_wallet_code, "field 'popupExportWalletCode'", TextView.class);
    viewExportWalletCode = view;
    // Each listener passes p0, the tapped view, so onViewClicked can switch on its id. The
    // debouncing base class drops clicks that follow each other too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.popup_export_wallet_ok, "field 'popupExportWalletOk' and method 'onViewClicked'");
    target.popupExportWalletOk = Utils.castView(view, R.id.popup_export_wallet_ok, "field 'popupExportWalletOk'", TextView.class);
    viewExportWalletOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.popup_export_wallet_dismiss, "field 'popupExportWalletDismiss' and method 'onViewClicked'");
    target.popupExportWalletDismiss = Utils.castView(view, R.id.popup_export_wallet_dismiss, "field 'popupExportWalletDismiss'", ImageView.class);
    viewExportWalletDismiss = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two prompt texts are bound last; onCreate fills them with the wallet name.
    target.popupExportTv1 = Utils.findRequiredViewAsType(source, R.id.popup_export_tv1, "field 'popupExportTv1'", TextView.class);
    target.popupExportTv2 = Utils.findRequiredViewAsType(source, R.id.popup_export_tv2, "field 'popupExportTv2'", TextView.class);
  }

  @Override
  public void unbind() {
    ExportWalletPopup target = this.target;
    // Clearing target first makes any second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.popupExportWalletPas = null;
    target.popupExportWalletCodeTv = null;
    target.popupExportWalletCode = null;
    target.popupExportWalletOk = null;
    target.popupExportWalletDismiss = null;
    target.popupExportTv1 = null;
    target.popupExportTv2 = null;

    // The listeners are removed so these views no longer call into the unbound popup.
    viewExportWalletCode.setOnClickListener(null);
    viewExportWalletCode = null;
    viewExportWalletOk.setOnClickListener(null);
    viewExportWalletOk = null;
    viewExportWalletDismiss.setOnClickListener(null);
    viewExportWalletDismiss = null;
  }
}
