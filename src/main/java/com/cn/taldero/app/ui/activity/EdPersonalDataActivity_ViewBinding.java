/*
 * Binds the activity's fields to views found under a root view and routes clicks on seven views to
 * onViewClicked, then undoes all of it in unbind. The one-argument constructor uses the window's
 * decor view as that root. Each clickable view is kept in a field so unbind can remove its
 * listener later. A required view that is missing makes the lookup throw during construction.
 */
package com.cn.taldero.app.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.taldero.app.R;

public class EdPersonalDataActivity_ViewBinding implements Unbinder {
  private EdPersonalDataActivity target;

  /**
   * Each stored view is kept only so that unbind can clear its click listener.
   */
  private View view2131232347;

  private View view2131231083;

  private View view2131231079;

  private View view2131231085;

  private View view2131231080;

  private View view2131231081;

  private View view2131231086;

  public EdPersonalDataActivity_ViewBinding(EdPersonalDataActivity target) {
    // Delegates with the decor view, so every id must be present somewhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public EdPersonalDataActivity_ViewBinding(final EdPersonalDataActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_bar_back, "field 'titleBarBack' and method 'onViewClicked'");
    target.titleBarBack = Utils.castView(view, R.id.title_bar_back, "field 'titleBarBack'", LinearLayout.class);
    view2131232347 = view;
    // DebouncingOnClickListener suppresses repeated clicks in quick succession before forwarding
    // to the activity's handler with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title text, avatar image and nickname field take no clicks, so they are looked up by
    // type and no view is stored for them.
    target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.title_bar_tv, "field 'titleBarTv'", TextView.class);
    target.edPersonalDataHead = Utils.findRequiredViewAsType(source, R.id.ed_personal_data_head, "field 'edPersonalDataHead'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ed_personal_data_img, "field 'edPersonalDataImg' and method 'onViewClicked'");
    target.edPersonalDataImg = Utils.castView(view, R.id.ed_personal_data_img, "field 'edPersonalDataImg'", RelativeLayout.class);
    view2131231083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edPersonalDataNickname = Utils.findRequiredViewAsType(source, R.id.ed_personal_data_nickname, "field 'edPersonalDataNickname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ed_personal_data_birthday, "field 'edPersonalDataBirthday' and method 'onViewClicked'");
    target.edPersonalDataBirthday = Utils.castView(view, R.id.ed_personal_data_birthday, "field 'edPersonalDataBirthday'", TextView.class);
    view2131231079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ed_personal_data_submit, "field 'edPersonalDataSubmit' and method 'onViewClicked'");
    target.edPersonalDataSubmit = Utils.castView(view, R.id.ed_personal_data_submit, "field 'edPersonalDataSubmit'", TextView.class);
    view2131231085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ed_personal_data_boy, "field 'edPersonalDataBoy' and method 'onViewClicked'");
    target.edPersonalDataBoy = Utils.castView(view, R.id.ed_personal_data_boy, "field 'edPersonalDataBoy'", RadioButton.class);
    view2131231080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ed_personal_data_girl, "field 'edPersonalDataGirl' and method 'onViewClicked'");
    target.edPersonalDataGirl = Utils.castView(view, R.id.ed_personal_data_girl, "field 'edPersonalDataGirl'", RadioButton.class);
    view2131231081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The radio group is also routed to onViewClicked, where its case does nothing.
    view = Utils.findRequiredView(source, R.id.ed_radio_group, "field 'edRadioGroup' and method 'onViewClicked'");
    target.edRadioGroup = Utils.castView(view, R.id.ed_radio_group, "field 'edRadioGroup'", RadioGroup.class);
    view2131231086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EdPersonalDataActivity target = this.target;
    // A second unbind throws; clearing target first ensures the rest runs at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All ten view fields on the activity are nulled, which is why the activity checks
    // edPersonalDataSubmit for null in late callbacks.
    target.titleBarBack = null;
    target.titleBarTv = null;
    target.edPersonalDataHead = null;
    target.edPersonalDataImg = null;
    target.edPersonalDataNickname = null;
    target.edPersonalDataBirthday = null;
    target.edPersonalDataSubmit = null;
    target.edPersonalDataBoy = null;
    target.edPersonalDataGirl = null;
    target.edRadioGroup = null;

    // Listeners are removed from each of the seven clickable views so they no longer call into the
    // activity.
    view2131232347.setOnClickListener(null);
    view2131232347 = null;
    view2131231083.setOnClickListener(null);
    view2131231083 = null;
    view2131231079.setOnClickListener(null);
    view2131231079 = null;
    view2131231085.setOnClickListener(null);
    view2131231085 = null;
    view2131231080.setOnClickListener(null);
    view2131231080 = null;
    view2131231081.setOnClickListener(null);
    view2131231081 = null;
    view2131231086.setOnClickListener(null);
    view2131231086 = null;
  }
}
