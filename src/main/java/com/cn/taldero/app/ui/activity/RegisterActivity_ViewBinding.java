/*
 * Looks up the register screen's views by id inside a root view and stores them in
 * RegisterActivity's fields. Clicks on the back bar, the clear icon, the confirm button and the
 * address text all go to the activity's single onViewClicked handler. The constructor does every
 * lookup and attaches every listener. unbind reverses this once, clearing the activity's fields
 * and detaching the four click listeners. If an id is missing from the layout, or is bound to a
 * view of a different class, construction fails instead of leaving a field null.
 */
package com.cn.taldero.app.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.taldero.app.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null here is how unbind detects a second call.
   */
  private RegisterActivity target;

  /**
   * These four views are held only so unbind can remove the listeners attached to them. Fields
   * without a click handler need no such copy.
   */
  private View titleBarBackView;
  private View registerEdEmptyView;
  private View registerOkView;
  private View registerAddressView;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // When only the activity is given, lookups start from its window's decor view, so the content
    // layout must already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_bar_back, "field 'titleBarBack' and method 'onViewClicked'");
    target.titleBarBack = Utils.castView(view, R.id.title_bar_back, "field 'titleBarBack'", RelativeLayout.class);
    titleBarBackView = view;
    // Every listener forwards to the same onViewClicked, which tells views apart by id. The
    // debouncing base ignores further clicks until a reset posted to the main thread has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step.
    target.registerName = Utils.findRequiredViewAsType(source, R.id.register_name, "field 'registerName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_ed_empty, "field 'registerEdEmpty' and method 'onViewClicked'");
    target.registerEdEmpty = Utils.castView(view, R.id.register_ed_empty, "field 'registerEdEmpty'", ImageView.class);
    registerEdEmptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.registerPas = Utils.findRequiredViewAsType(source, R.id.register_pas, "field 'registerPas'", EditText.class);
    target.registerPasHide = Utils.findRequiredViewAsType(source, R.id.register_pas_hide, "field 'registerPasHide'", CheckBox.class);
    target.registerPasOk = Utils.findRequiredViewAsType(source, R.id.register_pas_ok, "field 'registerPasOk'", EditText.class);
    target.registerPasHide2 = Utils.findRequiredViewAsType(source, R.id.register_pas_hide2, "field 'registerPasHide2'", CheckBox.class);
    target.registerInvite = Utils.findRequiredViewAsType(source, R.id.register_invite, "field 'registerInvite'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_ok, "field 'registerOk' and method 'onViewClicked'");
    target.registerOk = Utils.castView(view, R.id.register_ok, "field 'registerOk'", Button.class);
    registerOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_address, "field 'registerAddress' and method 'onViewClicked'");
    target.registerAddress = Utils.castView(view, R.id.register_address, "field 'registerAddress'", TextView.class);
    registerAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local because the field is cleared next, before the activity's views are
    // released.
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBack = null;
    target.registerName = null;
    target.registerEdEmpty = null;
    target.registerPas = null;
    target.registerPasHide = null;
    target.registerPasOk = null;
    target.registerPasHide2 = null;
    target.registerInvite = null;
    target.registerOk = null;
    target.registerAddress = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which refer to
    // the activity.
    titleBarBackView.setOnClickListener(null);
    titleBarBackView = null;
    registerEdEmptyView.setOnClickListener(null);
    registerEdEmptyView = null;
    registerOkView.setOnClickListener(null);
    registerOkView = null;
    registerAddressView.setOnClickListener(null);
    registerAddressView = null;
  }
}
