/*
 * Connects PersonalDataActivity's fields to the views in its layout and sends clicks from four of
 * them to the activity's onViewClicked. Each lookup runs against the given root, which defaults to
 * the window's decor view. A lookup throws an exception naming the field if an id is missing or
 * has the wrong type. Clickable views are also kept in private fields, so unbind, which may run
 * only once, can detach their listeners after nulling the activity's fields.
 */
package com.cn.taldero.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.taldero.app.R;

public class PersonalDataActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; a later unbind call sees this and throws.
   */
  private PersonalDataActivity target;

  /**
   * Held apart from the activity's fields so the listeners, which capture the activity, can still
   * be removed once those fields are nulled.
   */
  private View titleBarBackView;
  private View personalDataEditDataView;
  private View personalDataNameAuthenticationView;
  private View personalDataWxAuthenticationView;

  public PersonalDataActivity_ViewBinding(PersonalDataActivity target) {
    // The decor view is the search root, so the activity's content view must be set before this
    // binding is created.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalDataActivity_ViewBinding(final PersonalDataActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_bar_back, "field 'titleBarBack' and method 'onViewClicked'");
    target.titleBarBack = Utils.castView(view, R.id.title_bar_back, "field 'titleBarBack'", LinearLayout.class);
    titleBarBackView = view;
    // The debouncing listener drops rapid repeat clicks. All four listeners call the same
    // onViewClicked, which picks its action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.title_bar_tv, "field 'titleBarTv'", TextView.class);
    target.personalDataHead = Utils.findRequiredViewAsType(source, R.id.personal_data_head, "field 'personalDataHead'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.personal_data_edit_data, "field 'personalDataEditData' and method 'onViewClicked'");
    target.personalDataEditData = Utils.castView(view, R.id.personal_data_edit_data, "field 'personalDataEditData'", TextView.class);
    personalDataEditDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.personalDataNickname = Utils.findRequiredViewAsType(source, R.id.personal_data_nickname, "field 'personalDataNickname'", TextView.class);
    target.personalDataBirthday = Utils.findRequiredViewAsType(source, R.id.personal_data_birthday, "field 'personalDataBirthday'", TextView.class);
    target.personalDataSex = Utils.findRequiredViewAsType(source, R.id.personal_data_sex, "field 'personalDataSex'", TextView.class);
    target.personalDataName = Utils.findRequiredViewAsType(source, R.id.personal_data_name, "field 'personalDataName'", TextView.class);
    // This view and the one at personal_data_wx_authentication get listeners, so their clicks
    // reach onViewClicked even though it has no case for them.
    view = Utils.findRequiredView(source, R.id.personal_data_name_authentication, "field 'personalDataNameAuthentication' and method 'onViewClicked'");
    target.personalDataNameAuthentication = Utils.castView(view, R.id.personal_data_name_authentication, "field 'personalDataNameAuthentication'", TextView.class);
    personalDataNameAuthenticationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.personalDataIdentityCard = Utils.findRequiredViewAsType(source, R.id.personal_data_identity_card, "field 'personalDataIdentityCard'", TextView.class);
    target.personalDataWx = Utils.findRequiredViewAsType(source, R.id.personal_data_wx, "field 'personalDataWx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.personal_data_wx_authentication, "field 'personalDataWxAuthentication' and method 'onViewClicked'");
    target.personalDataWxAuthentication = Utils.castView(view, R.id.personal_data_wx_authentication, "field 'personalDataWxAuthentication'", TextView.class);
    personalDataWxAuthenticationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dataNickName = Utils.findRequiredViewAsType(source, R.id.data_nick_name, "field 'dataNickName'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonalDataActivity target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on view fields
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBack = null;
    target.titleBarTv = null;
    target.personalDataHead = null;
    target.personalDataEditData = null;
    target.personalDataNickname = null;
    target.personalDataBirthday = null;
    target.personalDataSex = null;
    target.personalDataName = null;
    target.personalDataNameAuthentication = null;
    target.personalDataIdentityCard = null;
    target.personalDataWx = null;
    target.personalDataWxAuthentication = null;
    target.dataNickName = null;

    // Clearing each listener removes the reference these views hold to the activity through this
    // binding's anonymous listeners.
    titleBarBackView.setOnClickListener(null);
    titleBarBackView = null;
    personalDataEditDataView.setOnClickListener(null);
    personalDataEditDataView = null;
    personalDataNameAuthenticationView.setOnClickListener(null);
    personalDataNameAuthenticationView = null;
    personalDataWxAuthenticationView.setOnClickListener(null);
    personalDataWxAuthenticationView = null;
  }
}
