/*
 * Shows article search results for one title and category with pull-to-refresh and load-more. The
 * constructor fixes the title and category. initData sets up the list, adapter and refresh
 * container and requests page 1. SearchList posts a signed request, and its verified reply is
 * appended to dataBeans for the adapter. Refresh resets page to 1 and clears the list; load-more
 * advances page by one.
 */
package com.cn.taldero.app.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cn.taldero.app.R;
import com.cn.taldero.app.adapter.HomeLinearLayoutRv2Adapter;
import com.cn.taldero.app.base.BaseFragment;
import com.cn.taldero.app.bean.HomeListDataBean;
import com.cn.taldero.app.http.Api;
import com.cn.taldero.app.http.data.HomeListHttps;
import com.cn.taldero.app.other.Constant;
import com.cn.taldero.app.util.LogUtils;
import com.cn.taldero.app.util.MD5Utils;
import com.google.gson.Gson;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜索结果：按标题搜索文章，每次搜索新建一个
 */
public class SearchRvFragment extends BaseFragment {

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    /**
     * Search terms set once by the constructor and sent with every page request.
     */
    private String searchTitle;
    private int categoryId;
    private String deviceid;
    private String format;
    private Gson gson;
    /**
     * Next page to request; only the two pull listeners change it.
     */
    private int page = 1;
    private int listRows = 10;
    private HomeLinearLayoutRv2Adapter homeLinearLayoutRv2Adapter;
    List<HomeListDataBean.DataBeanX.DataBean> dataBeans = new ArrayList<>();

    /**
     * The terms are fixed here, so a new search needs a new fragment.
     */
    public SearchRvFragment(String searchTitle, int categoryId) {
        this.searchTitle = searchTitle;
        this.categoryId = categoryId;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_search_rv;
    }

    @Override
    protected void initData() {
        deviceid = Constant.getDeviceid(getContext());
        // Ten-digit zero-padded epoch seconds, e.g. 7 becomes "0000000007", reused for every page.
        format = String.format("%010d", System.currentTimeMillis() / 1000);
        gson = new Gson();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(layoutManager);
        // The adapter shares dataBeans, so changes to that list appear after notifyDataSetChanged.
        homeLinearLayoutRv2Adapter = new HomeLinearLayoutRv2Adapter(R.layout.item_home_rv2, dataBeans, getContext());
        recycleView.setAdapter(homeLinearLayoutRv2Adapter);
        // No results have arrived yet, so the empty placeholder is set now.
        if (dataBeans.size() == 0) {
            View emptyView = getLayoutInflater().inflate(R.layout.empty_layout, null, false);
            homeLinearLayoutRv2Adapter.setEmptyView(emptyView);
        }

        smartRefresh.setRefreshHeader(new MaterialHeader(getContext()));
        smartRefresh.setRefreshFooter(new ClassicsFooter(getContext()));

        smartRefresh.setOnRefreshListener(refreshLayout -> {
            page = 1;
            // Rows are cleared before the request, so page 1 replaces the old results instead of
            // following them.
            if (dataBeans.size() > 0) {
                dataBeans.clear();
            }
            SearchList(page);
            refreshLayout.finishRefresh();
        });

        smartRefresh.setOnLoadMoreListener(refreshLayout -> {
            // Results of the next page are appended below the current ones.
            page++;
            SearchList(page);
            refreshLayout.finishLoadMore();
        });

        SearchList(page);
    }

    private void SearchList(int page) {
        // Sends listRows rows per page along with categoryId and searchTitle.
        HomeListHttps homeListHttps = new HomeListHttps(format, "", deviceid, Api.DEVICE_TYPE, listRows, page, categoryId, searchTitle);
        String json = gson.toJson(homeListHttps);
        // The signature covers Api.KEY followed by the exact JSON sent as data.
        String sign = MD5Utils.encode(Api.KEY + json);
        EasyHttp.post(Api.HTTPS_HOME_LIST)
                .params("sign", sign)
                .params("data", json)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // Errors are only logged.
                        LogUtils.d(Constant.LOG_TAG, e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        if (s != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                String sign = jsonObject.getString("sign");
                                String data = jsonObject.getString("data");
                                // A reply whose sign does not match one recomputed over its data
                                // string is dropped without any UI change.
                                if (sign.equals(MD5Utils.encode(Api.KEY + data))) {
                                    JSONObject json = new JSONObject(data);
                                    int code = json.getInt("code");
                                    // Only code 0 updates the list; any other code is ignored.
                                    if (code == 0) {
                                        HomeListDataBean homeListDataBean = gson.fromJson(json.toString(), HomeListDataBean.class);
                                        dataBeans.addAll(homeListDataBean.getData().getData());
                                        // An empty page marks load-more as finished. The pull
                                        // gestures stay enabled even when there are no results at
                                        // all.
                                        if (homeListDataBean.getData().getData().size() == 0) {
                                            smartRefresh.finishLoadMoreWithNoMoreData();
                                        }
                                        homeLinearLayoutRv2Adapter.notifyDataSetChanged();
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }
}
