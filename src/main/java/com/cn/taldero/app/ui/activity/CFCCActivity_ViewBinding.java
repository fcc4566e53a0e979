/*
 * Connects the widgets of CFCCActivity's layout to the activity's fields and routes clicks on
 * thirteen of them to the activity's single onViewClicked(View) handler. The constructor looks up
 * each id under a root view, casts it to the field's declared widget type and stores it on the
 * target. Each clickable view is also kept in this class's own fields so that unbind can detach
 * its listener later. unbind may run only once: it clears every target field and listener, and a
 * second call throws. Binding must happen after the activity's layout is in place, because any id
 * not found under the root makes the constructor throw.
 */
package com.cn.taldero.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.taldero.app.R;
import com.stx.xhb.androidx.XBanner;

public class CFCCActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  private CFCCActivity target;

  /**
   * Each view* field holds a clickable view found during binding, kept so unbind can remove the
   * listener attached to it; display-only widgets such as titleBarTv get no such field.
   */
  private View viewTitleBarBack;

  private View viewWithdrawDeposit;

  private View viewMyDiggings;

  private View viewWallet;

  private View viewBunkers;

  private View viewShop;

  private View viewBazaar;

  private View viewAutonym;

  private View viewService;

  private View viewShare;

  private View viewQuestion;

  private View viewGetEarnings;

  private View viewRelativeLayout4;

  /**
   * Uses the window's decor view as the search root, so ids anywhere in the activity's window are
   * found; calling this before the content view is set makes the required lookups fail.
   */
  public CFCCActivity_ViewBinding(CFCCActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root under which every id is searched; target is final so the anonymous
   * listeners below can call back into it.
   */
  public CFCCActivity_ViewBinding(final CFCCActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is missing, and this description
    // string goes into that message to name the field and method that needed the view.
    view = Utils.findRequiredView(source, R.id.title_bar_back, "field 'titleBarBack' and method 'onViewClicked'");
    // castView checks the found view against the field's type, here LinearLayout, and throws
    // rather than store a widget of another class.
    target.titleBarBack = Utils.castView(view, R.id.title_bar_back, "field 'titleBarBack'", LinearLayout.class);
    viewTitleBarBack = view;
    // The debouncing listener ignores clicks arriving in quick succession after one is accepted,
    // so a fast double tap reaches onViewClicked once; the clicked view is passed on so the
    // activity can tell by its id which control fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only widgets are found and cast in one step and get no listener.
    target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.title_bar_tv, "field 'titleBarTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cfcc_withdraw_deposit, "field 'cfccWithdrawDeposit' and method 'onViewClicked'");
    target.cfccWithdrawDeposit = Utils.castView(view, R.id.cfcc_withdraw_deposit, "field 'cfccWithdrawDeposit'", TextView.class);
    viewWithdrawDeposit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cfccPrice = Utils.findRequiredViewAsType(source, R.id.cfcc_price, "field 'cfccPrice'", TextView.class);
    target.cfccFreezingPrice = Utils.findRequiredViewAsType(source, R.id.cfcc_freezing_price, "field 'cfccFreezingPrice'", TextView.class);
    // The view with id cfcc_my_diggings is stored in the field cfccAccount, so code in the
    // activity refers to it by that field name.
    view = Utils.findRequiredView(source, R.id.cfcc_my_diggings, "field 'cfccAccount' and method 'onViewClicked'");
    target.cfccAccount = Utils.castView(view, R.id.cfcc_my_diggings, "field 'cfccAccount'", TextView.class);
    viewMyDiggings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cfcc_wallet, "field 'cfccWallet' and method 'onViewClicked'");
    target.cfccWallet = Utils.castView(view, R.id.cfcc_wallet, "field 'cfccWallet'", TextView.class);
    viewWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cfcc_bunkers, "field 'cfccBunkers' and method 'onViewClicked'");
    target.cfccBunkers = Utils.castView(view, R.id.cfcc_bunkers, "field 'cfccBunkers'", TextView.class);
    viewBunkers = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cfcc_shop, "field 'cfccShop' and method 'onViewClicked'");
    target.cfccShop = Utils.castView(view, R.id.cfcc_shop, "field 'cfccShop'", TextView.class);
    viewShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cfcc_bazaar, "field 'cfccBazaar' and method 'onViewClicked'");
    target.cfccBazaar = Utils.castView(view, R.id.cfcc_bazaar, "field 'cfccBazaar'", TextView.class);
    viewBazaar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cfcc_autonym, "field 'cfccAutonym' and method 'onViewClicked'");
    // From here the clickable views are RelativeLayouts and, for cfcc_get_earnings, an ImageView;
    // the same find, cast, keep and listen pattern applies.
    target.cfccAutonym = Utils.castView(view, R.id.cfcc_autonym, "field 'cfccAutonym'", RelativeLayout.class);
    viewAutonym = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cfcc_service, "field 'cfccService' and method 'onViewClicked'");
    target.cfccService = Utils.castView(view, R.id.cfcc_service, "field 'cfccService'", RelativeLayout.class);
    viewService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cfcc_share, "field 'cfccShare' and method 'onViewClicked'");
    target.cfccShare = Utils.castView(view, R.id.cfcc_share, "field 'cfccShare'", RelativeLayout.class);
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cfcc_question, "field 'cfccQuestion' and method 'onViewClicked'");
    target.cfccQuestion = Utils.castView(view, R.id.cfcc_question, "field 'cfccQuestion'", RelativeLayout.class);
    viewQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cfcc_get_earnings, "field 'cfccGetEarnings' and method 'onViewClicked'");
    target.cfccGetEarnings = Utils.castView(view, R.id.cfcc_get_earnings, "field 'cfccGetEarnings'", ImageView.class);
    viewGetEarnings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The banner widget is stored in a field also named XBanner, the same name as its class.
    target.XBanner = Utils.findRequiredViewAsType(source, R.id.XBanner, "field 'XBanner'", XBanner.class);
    target.titleTvRight = Utils.findRequiredViewAsType(source, R.id.title_tv_right, "field 'titleTvRight'", TextView.class);
    target.tv13 = Utils.findRequiredViewAsType(source, R.id.tv13, "field 'tv13'", TextView.class);
    // relativeLayout4 is clickable as well and shares the same handler as the other controls.
    view = Utils.findRequiredView(source, R.id.relativeLayout4, "field 'relativeLayout4' and method 'onViewClicked'");
    target.relativeLayout4 = Utils.castView(view, R.id.relativeLayout4, "field 'relativeLayout4'", RelativeLayout.class);
    viewRelativeLayout4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cfccYield = Utils.findRequiredViewAsType(source, R.id.cfcc_yield, "field 'cfccYield'", TextView.class);
    target.cfccIsRealName = Utils.findRequiredViewAsType(source, R.id.cfcc_is_real_name, "field 'cfccIsRealName'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local and nulls the field before clearing anything, so a second call
    // sees null and throws instead of touching the views again.
    CFCCActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each widget field lets the views be released even if the activity object is still
    // referenced; any later access in the activity finds null.
    target.titleBarBack = null;
    target.titleBarTv = null;
    target.cfccWithdrawDeposit = null;
    target.cfccPrice = null;
    target.cfccFreezingPrice = null;
    target.cfccAccount = null;
    target.cfccWallet = null;
    target.cfccBunkers = null;
    target.cfccShop = null;
    target.cfccBazaar = null;
    target.cfccAutonym = null;
    target.cfccService = null;
    target.cfccShare = null;
    target.cfccQuestion = null;
    target.cfccGetEarnings = null;
    target.XBanner = null;
    target.titleTvRight = null;
    target.tv13 = null;
    target.relativeLayout4 = null;
    target.cfccYield = null;
    target.cfccIsRealName = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // anonymous listener, and the reference held here is dropped too.
    viewTitleBarBack.setOnClickListener(null);
    viewTitleBarBack = null;
    viewWithdrawDeposit.setOnClickListener(null);
    viewWithdrawDeposit = null;
    viewMyDiggings.setOnClickListener(null);
    viewMyDiggings = null;
    viewWallet.setOnClickListener(null);
    viewWallet = null;
    viewBunkers.setOnClickListener(null);
    viewBunkers = null;
    viewShop.setOnClickListener(null);
    viewShop = null;
    viewBazaar.setOnClickListener(null);
    viewBazaar = null;
    viewAutonym.setOnClickListener(null);
    viewAutonym = null;
    viewService.setOnClickListener(null);
    viewService = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewQuestion.setOnClickListener(null);
    viewQuestion = null;
    viewGetEarnings.setOnClickListener(null);
    viewGetEarnings = null;
    viewRelativeLayout4.setOnClickListener(null);
    viewRelativeLayout4 = null;
  }
}
