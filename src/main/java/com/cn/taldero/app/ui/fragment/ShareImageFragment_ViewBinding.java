/*
 * Binds ShareImageFragment's image view from its layout and nulls that field again on unbind.
 */
package com.cn.taldero.app.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.taldero.app.R;

public class ShareImageFragment_ViewBinding implements Unbinder {
  private ShareImageFragment target;

  public ShareImageFragment_ViewBinding(ShareImageFragment target, View source) {
    this.target = target;

    target.shareImg = Utils.findRequiredViewAsType(source, R.id.share_img, "field 'shareImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShareImageFragment target = this.target;
    // Only one unbind is allowed; after it target is null and a further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareImg = null;
  }
}
