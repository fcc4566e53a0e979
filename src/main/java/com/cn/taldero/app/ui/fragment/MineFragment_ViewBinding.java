/*
 * Connects MineFragment to its layout. The constructor looks up each bound view by id in source,
 * stores it in the fragment's field, and gives the 14 clickable views a debouncing listener that
 * forwards to onViewClicked. References to those 14 views are kept here so unbind can later detach
 * their listeners. unbind clears all 20 fragment fields and the kept views and may run only once
 * per binding; a second call throws.
 */
package com.cn.taldero.app.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.taldero.app.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private MineFragment target;

  /**
   * Each View field below holds one clickable view so unbind can remove its listener after the
   * matching fragment field has been cleared.
   */
  private View mineHeaderImgView;

  private View mineNameNoView;

  private View mineOpenVipView;

  private View mineAccountView;

  private View mineGroupView;

  private View mineCommentView;

  private View mineCollectView;

  private View mineMessageView;

  private View mineQueryView;

  private View mineAgreementView;

  private View mineCooperationView;

  private View mineSettingView;

  private View mineClockRecordView;

  private View mineCopyView;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the description string when the id is absent from source, so a
    // layout missing any of these ids fails at bind time rather than at click time.
    view = Utils.findRequiredView(source, R.id.mine_header_img, "field 'mineHeaderImg' and method 'onViewClicked'");
    // castView checks the found view against the field's declared type, ImageView here, and fails
    // naming the field if it differs.
    target.mineHeaderImg = Utils.castView(view, R.id.mine_header_img, "field 'mineHeaderImg'", ImageView.class);
    mineHeaderImgView = view;
    // The debouncing wrapper ignores further clicks until the main thread re-enables it, so a
    // quick double tap produces one call; it passes the clicked view to onViewClicked, which
    // switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_name_no, "field 'mineNameNo' and method 'onViewClicked'");
    target.mineNameNo = Utils.castView(view, R.id.mine_name_no, "field 'mineNameNo'", TextView.class);
    mineNameNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views get a combined lookup and type check and no listener, so they have no
    // entry among the kept-view fields.
    target.mineNameYes = Utils.findRequiredViewAsType(source, R.id.mine_name_yes, "field 'mineNameYes'", TextView.class);
    target.mineId = Utils.findRequiredViewAsType(source, R.id.mine_id, "field 'mineId'", TextView.class);
    target.mineSex = Utils.findRequiredViewAsType(source, R.id.mine_sex, "field 'mineSex'", ImageView.class);
    target.mineGrade = Utils.findRequiredViewAsType(source, R.id.mine_grade, "field 'mineGrade'", TextView.class);
    // Each lookup is independent of the others, and the first missing id stops the constructor
    // with the fragment only partly bound.
    view = Utils.findRequiredView(source, R.id.mine_open_vip, "field 'mineOpenVip' and method 'onViewClicked'");
    target.mineOpenVip = Utils.castView(view, R.id.mine_open_vip, "field 'mineOpenVip'", TextView.class);
    mineOpenVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_account, "field 'mineAccount' and method 'onViewClicked'");
    target.mineAccount = Utils.castView(view, R.id.mine_account, "field 'mineAccount'", TextView.class);
    mineAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_group, "field 'mineGroup' and method 'onViewClicked'");
    target.mineGroup = Utils.castView(view, R.id.mine_group, "field 'mineGroup'", TextView.class);
    mineGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_comment, "field 'mineComment' and method 'onViewClicked'");
    target.mineComment = Utils.castView(view, R.id.mine_comment, "field 'mineComment'", TextView.class);
    mineCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_collect, "field 'mineCollect' and method 'onViewClicked'");
    target.mineCollect = Utils.castView(view, R.id.mine_collect, "field 'mineCollect'", TextView.class);
    mineCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The streak and points texts are display-only and are filled by the profile reply.
    target.mineClockIn = Utils.findRequiredViewAsType(source, R.id.mine_clock_in, "field 'mineClockIn'", TextView.class);
    target.mineIntegral = Utils.findRequiredViewAsType(source, R.id.mine_integral, "field 'mineIntegral'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_message, "field 'mineMessage' and method 'onViewClicked'");
    // Menu rows are bound as RelativeLayout to match the field types in MineFragment; a different
    // view type in the layout would fail this cast.
    target.mineMessage = Utils.castView(view, R.id.mine_message, "field 'mineMessage'", RelativeLayout.class);
    mineMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_query, "field 'mineQuery' and method 'onViewClicked'");
    target.mineQuery = Utils.castView(view, R.id.mine_query, "field 'mineQuery'", RelativeLayout.class);
    mineQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_agreement, "field 'mineAgreement' and method 'onViewClicked'");
    target.mineAgreement = Utils.castView(view, R.id.mine_agreement, "field 'mineAgreement'", RelativeLayout.class);
    mineAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_cooperation, "field 'mineCooperation' and method 'onViewClicked'");
    target.mineCooperation = Utils.castView(view, R.id.mine_cooperation, "field 'mineCooperation'", RelativeLayout.class);
    mineCooperationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_setting, "field 'mineSetting' and method 'onViewClicked'");
    target.mineSetting = Utils.castView(view, R.id.mine_setting, "field 'mineSetting'", RelativeLayout.class);
    mineSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_clock_record, "field 'mineClockRecord' and method 'onViewClicked'");
    target.mineClockRecord = Utils.castView(view, R.id.mine_clock_record, "field 'mineClockRecord'", TextView.class);
    mineClockRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A copy click reads mineId, which is bound above in the same constructor, so it is set before
    // any listener can fire.
    view = Utils.findRequiredView(source, R.id.mine_copy, "field 'mineCopy' and method 'onViewClicked'");
    target.mineCopy = Utils.castView(view, R.id.mine_copy, "field 'mineCopy'", TextView.class);
    mineCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field nulled first, so a second unbind sees null and
    // throws IllegalStateException.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every fragment view field leaves the fragment holding no references to the unbound
    // layout.
    target.mineHeaderImg = null;
    target.mineNameNo = null;
    target.mineNameYes = null;
    target.mineId = null;
    target.mineSex = null;
    target.mineGrade = null;
    target.mineOpenVip = null;
    target.mineAccount = null;
    target.mineGroup = null;
    target.mineComment = null;
    target.mineCollect = null;
    target.mineClockIn = null;
    target.mineIntegral = null;
    target.mineMessage = null;
    target.mineQuery = null;
    target.mineAgreement = null;
    target.mineCooperation = null;
    target.mineSetting = null;
    target.mineClockRecord = null;
    target.mineCopy = null;

    // Each kept view loses its listener before its reference is dropped, so a view that outlives
    // the binding can no longer call back into the fragment.
    mineHeaderImgView.setOnClickListener(null);
    mineHeaderImgView = null;
    mineNameNoView.setOnClickListener(null);
    mineNameNoView = null;
    mineOpenVipView.setOnClickListener(null);
    mineOpenVipView = null;
    mineAccountView.setOnClickListener(null);
    mineAccountView = null;
    mineGroupView.setOnClickListener(null);
    mineGroupView = null;
    mineCommentView.setOnClickListener(null);
    mineCommentView = null;
    mineCollectView.setOnClickListener(null);
    mineCollectView = null;
    mineMessageView.setOnClickListener(null);
    mineMessageView = null;
    mineQueryView.setOnClickListener(null);
    mineQueryView = null;
    mineAgreementView.setOnClickListener(null);
    mineAgreementView = null;
    mineCooperationView.setOnClickListener(null);
    mineCooperationView = null;
    mineSettingView.setOnClickListener(null);
    mineSettingView = null;
    mineClockRecordView.setOnClickListener(null);
    mineClockRecordView = null;
    mineCopyView.setOnClickListener(null);
    mineCopyView = null;
  }
}
