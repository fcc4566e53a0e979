/*
 * Builds the search screen: a hot-search list fetched from the server, under a header that shows
 * the locally stored search history. initData sets the device id, the timestamp and Gson, attaches
 * the header to the adapter, and then fills the history and requests the hot list. Both of those
 * need the fields it sets, so they must run after it. The history is rebuilt each time the
 * fragment is shown again, and a tap on an entry goes to the SearchLab listener set by the host.
 */
package com.cn.taldero.app.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cn.taldero.app.R;
import com.cn.taldero.app.adapter.SearchRvAdapter;
import com.cn.taldero.app.base.BaseFragment;
import com.cn.taldero.app.bean.HotSearchDataBean;
import com.cn.taldero.app.http.Api;
import com.cn.taldero.app.http.data.PublicBaseHttps;
import com.cn.taldero.app.other.Constant;
import com.cn.taldero.app.util.MD5Utils;
import com.cn.taldero.app.util.SharedPreferenceUtils;
import com.google.gson.Gson;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜索页：搜索历史和热门搜索
 * 热门列表带一个头部(搜索历史)，所以 SearchRvAdapter 的名次从 1 开始
 */
public class SearchSearchFragment extends BaseFragment {

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;

    private String deviceid;
    private String format;
    private Gson gson;
    private SearchLab searchLab;
    private TextView searchHistoryTitle;
    private LinearLayout searchHistoryLl;
    private SearchRvAdapter searchRvAdapter;
    /**
     * Shared with searchRvAdapter, so beans added in HotSearch appear after notifyDataSetChanged;
     * nothing here clears it, so every successful reply appends to it.
     */
    List<HotSearchDataBean> hotList = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_search_search;
    }

    @Override
    protected void initData() {
        deviceid = Constant.getDeviceid(getContext());
        // Epoch seconds zero-padded to ten digits, so 12345 gives "0000012345"; it is taken once,
        // so HotSearch sends the time the screen was set up.
        format = String.format("%010d", System.currentTimeMillis() / 1000);
        gson = new Gson();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(layoutManager);
        searchRvAdapter = new SearchRvAdapter(hotList, getContext());

        // The title and container inside the header are kept in fields so HistoryList can refill
        // and hide them later.
        View view = getLayoutInflater().inflate(R.layout.layout_search_title, null, false);
        searchHistoryTitle = view.findViewById(R.id.search_history_title);
        searchHistoryLl = view.findViewById(R.id.search_history_ll);
        searchRvAdapter.addHeaderView(view);
        recycleView.setAdapter(searchRvAdapter);

        // The history is filled before the request, so the header is ready even if the hot list
        // never arrives.
        HistoryList();
        HotSearch();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        //重新显示时刷新搜索历史
        if (!hidden) {
            // onHiddenChanged fires on show/hide transactions, so this refreshes a fragment that
            // already exists when it comes back into view.
            HistoryList();
        }
    }

    /**
     * 搜索历史，最新的在前
     */
    private void HistoryList() {
        // Cleared first so that repeated calls do not stack duplicate entries.
        searchHistoryLl.removeAllViews();
        List<String> search = SharedPreferenceUtils.getList(getContext(), Constant.SP_SEARCH);
        // A missing or empty history hides both the title and the container rather than leaving an
        // empty block.
        if (search == null || search.size() == 0) {
            searchHistoryTitle.setVisibility(View.GONE);
            searchHistoryLl.setVisibility(View.GONE);
            return;
        }
        searchHistoryTitle.setVisibility(View.VISIBLE);
        searchHistoryLl.setVisibility(View.VISIBLE);
        // 10 dp in pixels; at a density of 3.0 this is 30 px on each side.
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        // Walks the stored list from its end, so the last stored entry is shown first.
        for (int i = search.size() - 1; i >= 0; i--) {
            String s = search.get(i);
            TextView textView = new TextView(getContext());
            textView.setText(s);
            textView.setTextSize(14);
            textView.setTextColor(0xFF333333);
            textView.setPadding(padding, padding, padding, padding);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps made before setSearchLab is called are ignored.
                    if (searchLab != null) {
                        searchLab.tab(s);
                    }
                }
            });
            searchHistoryLl.addView(textView);
        }
    }

    /**
     * 热门搜索
     */
    private void HotSearch() {
        // The body is these public fields as JSON, signed with the MD5 of the key followed by that
        // JSON; both are sent as form parameters.
        PublicBaseHttps publicBaseHttps = new PublicBaseHttps(format, "", deviceid, Api.DEVICE_TYPE);
        String json = gson.toJson(publicBaseHttps);
        String sign = MD5Utils.encode(Api.KEY + json);
        EasyHttp.post(Api.HTTPS_HOT_SEARCH_LIST)
                .params("sign", sign)
                .params("data", json)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(String s) {
                        if (s != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                String sign = jsonObject.getString("sign");
                                String data = jsonObject.getString("data");
                                // The reply is used only when its sign equals the MD5 of the key
                                // plus its data text and the code is 0; any other reply changes
                                // nothing.
                                if (sign.equals(MD5Utils.encode(Api.KEY + data))) {
                                    JSONObject json = new JSONObject(data);
                                    int code = json.getInt("code");
                                    if (code == 0) {
                                        JSONArray dataArray = json.getJSONArray("data");
                                        for (int i = 0; i < dataArray.length(); i++) {
                                            // Each array element is turned back into text and
                                            // parsed by Gson into a bean.
                                            hotList.add(gson.fromJson(dataArray.getJSONObject(i).toString(), HotSearchDataBean.class));
                                        }
                                        searchRvAdapter.notifyDataSetChanged();
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    public void setSearchLab(SearchLab searchLab) {
        this.searchLab = searchLab;
    }

    //点击搜索历史回调
    public interface SearchLab {
        void tab(String s);
    }
}
