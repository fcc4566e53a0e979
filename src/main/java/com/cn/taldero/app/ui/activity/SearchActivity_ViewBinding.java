/*
 * Binds the search screen's views into SearchActivity's fields. Clicks on the back bar, the clear
 * icon and the search text go to the activity's onViewClicked. The text box and the fragment frame
 * are bound without listeners. unbind may be called once and undoes both the field assignments and
 * the three listeners.
 */
package com.cn.taldero.app.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.taldero.app.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View titleBarBackView;
  private View searchEdDeleteView;
  private View searchSearchView;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // Defaults the lookup root to the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_bar_back, "field 'titleBarBack' and method 'onViewClicked'");
    target.titleBarBack = Utils.castView(view, R.id.title_bar_back, "field 'titleBarBack'", RelativeLayout.class);
    titleBarBackView = view;
    // All three click listeners pass the clicked view to the one handler, which switches on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchEdContent = Utils.findRequiredViewAsType(source, R.id.search_ed_content, "field 'searchEdContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_ed_delete, "field 'searchEdDelete' and method 'onViewClicked'");
    target.searchEdDelete = Utils.castView(view, R.id.search_ed_delete, "field 'searchEdDelete'", ImageView.class);
    searchEdDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_search, "field 'searchSearch' and method 'onViewClicked'");
    target.searchSearch = Utils.castView(view, R.id.search_search, "field 'searchSearch'", TextView.class);
    searchSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This frame must be present, since the activity adds its fragments into R.id.search_fl.
    target.searchFl = Utils.findRequiredViewAsType(source, R.id.search_fl, "field 'searchFl'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBack = null;
    target.searchEdContent = null;
    target.searchEdDelete = null;
    target.searchSearch = null;
    target.searchFl = null;

    titleBarBackView.setOnClickListener(null);
    titleBarBackView = null;
    searchEdDeleteView.setOnClickListener(null);
    searchEdDeleteView = null;
    searchSearchView.setOnClickListener(null);
    searchSearchView = null;
  }
}
