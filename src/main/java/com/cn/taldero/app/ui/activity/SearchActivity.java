/*
 * Search screen: a text box, a clear icon and a search button above a frame that shows one of two
 * fragments. SearchSearchFragment appears at start, and a fresh SearchRvFragment is created for
 * each search. initData reads the id extra and the saved history, shows the first fragment and
 * starts watching the text box. It then hooks the first fragment's callback, which fills in a
 * tapped term and runs the search. select switches fragments in one transaction, hiding both
 * before adding or showing one. Each non-empty search is appended to the history and written back
 * to shared preferences.
 */
package com.cn.taldero.app.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.taldero.app.R;
import com.cn.taldero.app.base.BaseActivity;
import com.cn.taldero.app.other.Constant;
import com.cn.taldero.app.ui.fragment.SearchRvFragment;
import com.cn.taldero.app.ui.fragment.SearchSearchFragment;
import com.cn.taldero.app.util.SharedPreferenceUtils;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity {

    @BindView(R.id.title_bar_back)
    RelativeLayout titleBarBack;
    @BindView(R.id.search_ed_content)
    EditText searchEdContent;
    @BindView(R.id.search_ed_delete)
    ImageView searchEdDelete;
    @BindView(R.id.search_search)
    TextView searchSearch;
    @BindView(R.id.search_fl)
    FrameLayout searchFl;
    private SearchSearchFragment searchSearchFragment;
    private SearchRvFragment searchRvFragment;
    /**
     * Search history loaded from shared preferences under Constant.SP_SEARCH, with the oldest
     * entry at index 0.
     */
    private List<String> searchList = new ArrayList<>();
    /**
     * Passed to every SearchRvFragment. It is 1 when the extra is missing or 0.
     */
    private int id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        int[] ids = {R.id.search_ed_content};
        return ids;
    }

    @Override
    protected void initData() {

        id = getIntent().getIntExtra("id", 1);//获取传页面传进来的ID
        // An extra of 0 is treated like a missing one, so id is never 0 after this.
        if (id == 0) {
            id = 1;
        }

        List<String> search = SharedPreferenceUtils.getList(SearchActivity.this, Constant.SP_SEARCH);

        // When getList returns null, nothing is copied and the history stays empty.
        if (search != null) {
            searchList.addAll(search);
        }

        // Must run before setSearchLab below, because the first select(0) is what creates
        // searchSearchFragment.
        select(0);
        MonitorEd();
        searchSearchFragment.setSearchLab(new SearchSearchFragment.SearchLab() {
            @Override
            public void tab(String s) {
                searchEdContent.setText(s);
                select(1);
            }
        });
    }

    /**
     * Index 0 adds the history fragment on the first call and only shows it later. Index 1 removes
     * any results fragment and adds a new one built from the current text, so searching twice
     * leaves only the second results fragment. Any other index just hides both.
     */
    private void select(int index) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = supportFragmentManager.beginTransaction();
        hidtFragment(ft);
        switch (index) {
            case 0:
                if (searchSearchFragment == null) {
                    searchSearchFragment = new SearchSearchFragment();
                    ft.add(R.id.search_fl, searchSearchFragment);
                } else {
                    ft.show(searchSearchFragment);
                }
                break;
            case 1:
                if (searchRvFragment != null) {
                    ft.remove(searchRvFragment);
                }
                searchRvFragment = new SearchRvFragment(searchEdContent.getText().toString(), id);
                ft.add(R.id.search_fl, searchRvFragment);
                break;
        }
        // commit schedules the transaction to run later on the main thread, not before this method
        // returns.
        ft.commit();
    }

    private void hidtFragment(FragmentTransaction ft) {
        if (searchSearchFragment != null) {
            ft.hide(searchSearchFragment);
        }
        if (searchRvFragment != null) {
            ft.hide(searchRvFragment);
        }
    }

    public void MonitorEd() {
        searchEdContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //得到文本s
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //文本s 改变
                if (s.toString().equals("")) {
                    searchEdDelete.setVisibility(View.GONE);
                } else {
                    searchEdDelete.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                //已改变
            }
        });
    }

    @OnClick({R.id.title_bar_back, R.id.search_ed_delete, R.id.search_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_bar_back:
                finish();
                break;
            case R.id.search_ed_delete:
                // Returns to the history fragment. Clearing the text then hides this icon through
                // the watcher.
                select(0);
                searchEdContent.setText("");
                break;
            case R.id.search_search:
                // Empty input shows an error toast and neither searches nor saves.
                if (!searchEdContent.getText().toString().equals("")) {
                    select(1);
                    // There is no duplicate check, so searching the same term again appends
                    // another entry.
                    searchList.add(searchEdContent.getText().toString());
                    // With 10 saved entries, a new search makes 11, and the oldest entry at index
                    // 0 is dropped, bringing it back to 10.
                    if (searchList.size() == 11) {
                        searchList.remove(0);
                    }
                    if (searchList.size() != 0) {
                        SharedPreferenceUtils.putList(SearchActivity.this, Constant.SP_SEARCH, searchList);
                    }
                } else {
                    TastyToast.makeText(SearchActivity.this, Constant.SEARCH_CONTENT_ERROR, TastyToast.LENGTH_SHORT, TastyToast.ERROR);
                }
                break;
        }
    }
}
