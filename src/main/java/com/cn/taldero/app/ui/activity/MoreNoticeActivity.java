/*
 * Lists the home-page notices of category 8 with pull-to-refresh and load-more paging. HomeNotice
 * posts a signed request for one page of ten. Its callback builds HomeNoticeDataBean objects by
 * hand from the reply and appends them to dataBeanList, which the adapter shows. Refresh clears
 * the list and returns page to 1; load-more advances page by one.
 */
package com.cn.taldero.app.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.taldero.app.R;
import com.cn.taldero.app.adapter.MoreNoticeRvAdapter;
import com.cn.taldero.app.base.BaseActivity;
import com.cn.taldero.app.bean.HomeNoticeDataBean;
import com.cn.taldero.app.http.Api;
import com.cn.taldero.app.http.data.HomeNoticeHttps;
import com.cn.taldero.app.other.Constant;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 更多公告：首页公告栏(分类 8)的全部公告
 */
public class MoreNoticeActivity extends BaseActivity {
    @BindView(R.id.title_bar_back)
    LinearLayout titleBarBack;
    @BindView(R.id.title_bar_tv)
    TextView titleBarTv;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    private String deviceid;
    /**
     * Timestamp set once in initData and reused by every request.
     */
    private String format;
    private Gson gson;
    /**
     * Page to request next; only the two pull listeners change it.
     */
    private int page = 1;

    private MoreNoticeRvAdapter moreNoticeRvAdapter;
    /**
     * Backs the adapter directly; the callback appends here and then notifies the adapter.
     */
    List<HomeNoticeDataBean> dataBeanList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_notice;
    }

    @Override
    protected void initData() {
        titleBarTv.setText("用户公告");
        deviceid = Constant.getDeviceid(this);
        // Epoch seconds padded with zeros to ten digits, e.g. 42 gives "0000000042".
        format = String.format("%010d", System.currentTimeMillis() / 1000);
        gson = new Gson();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(layoutManager);
        moreNoticeRvAdapter = new MoreNoticeRvAdapter(dataBeanList, this);
        recycleView.setAdapter(moreNoticeRvAdapter);
        // Nothing has loaded yet, so the adapter is given its empty placeholder before the first
        // reply.
        if (dataBeanList.size() == 0) {
            View emptyView = getLayoutInflater().inflate(R.layout.empty_layout, null, false);
            moreNoticeRvAdapter.setEmptyView(emptyView);
        }

        smartRefresh.setRefreshHeader(new MaterialHeader(this));
        smartRefresh.setRefreshFooter(new ClassicsFooter(this));

        //刷新
        smartRefresh.setOnRefreshListener(refreshLayout -> {
            // Cleared before the request, so the new first page is not added after stale rows.
            if (dataBeanList.size() > 0) {
                dataBeanList.clear();
            }
            page = 1;
            HomeNotice(page);
            refreshLayout.finishRefresh();
        });

        //加载
        smartRefresh.setOnLoadMoreListener(refreshLayout -> {
            // The next page is appended below the current rows.
            page += 1;
            HomeNotice(page);
            refreshLayout.finishLoadMore();
        });

        HomeNotice(page);
    }

    @OnClick(R.id.title_bar_back)
    public void onViewClicked() {
        finish();
    }

    private void HomeNotice(int page) {
        // Sent with an empty token field, ten rows per page and category 8.
        HomeNoticeHttps homeNoticeHttps = new HomeNoticeHttps(format, "", deviceid, Api.DEVICE_TYPE, 10, page, 8);
        String request = gson.toJson(homeNoticeHttps);
        String sign = MD5Utils.encode(Api.KEY + request);
        EasyHttp.post(Api.HTTPS_HOME_NOTICE)
                .params("sign", sign)
                .params("data", request)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(String s) {
                        if (s != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                String string1 = jsonObject.getString("sign");
                                String string2 = jsonObject.getString("data");
                                // The reply is used only when its sign equals MD5Utils.encode of
                                // Api.KEY plus its data string; a mismatch drops it silently.
                                if (string1.equals(MD5Utils.encode(Api.KEY + string2))) {
                                    // Rows sit two levels down, under data.data of the decoded
                                    // data string. A missing level throws JSONException, which is
                                    // only printed.
                                    JSONArray jsonArray = new JSONObject(string2).getJSONObject("data").getJSONArray("data");
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        // Only id, title, create_time and update_time are copied
                                        // into each bean. A row lacking one of these four throws
                                        // and stops processing there, leaving earlier rows of the
                                        // same reply already added.
                                        HomeNoticeDataBean dataBean = new HomeNoticeDataBean();
                                        dataBean.setId(jsonArray.getJSONObject(i).getInt("id"));
                                        dataBean.setTitle(jsonArray.getJSONObject(i).getString("title"));
                                        dataBean.setCreate_time(jsonArray.getJSONObject(i).getLong("create_time"));
                                        dataBean.setUpdate_time(jsonArray.getJSONObject(i).getLong("update_time"));
                                        dataBeanList.add(dataBean);
                                    }

                                    // An empty page marks the footer as having no more data.
                                    if (jsonArray.length() == 0) {
                                        smartRefresh.finishLoadMoreWithNoMoreData();
                                    }
                                    // With no rows at all, refresh and load-more are disabled;
                                    // otherwise both are enabled again.
                                    if (dataBeanList.size() == 0) {
                                        smartRefresh.setEnableRefresh(false);
                                        smartRefresh.setEnableLoadMore(false);
                                    } else {
                                        smartRefresh.setEnableRefresh(true);
                                        smartRefresh.setEnableLoadMore(true);
                                    }

                                    moreNoticeRvAdapter.notifyDataSetChanged();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }
}
