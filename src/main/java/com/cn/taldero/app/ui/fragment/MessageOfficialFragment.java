/*
 * Shows a paged list of notices fetched from Api.HTTPS_HOME_NOTICE, with pull-to-refresh and
 * load-more. initView wires the adapter to dataBeanList. initData sends the first request and
 * installs the refresh and load-more handlers, which adjust the page field and call HomeNotice.
 * Each response is signature-checked, its items are appended to dataBeanList and the adapter is
 * notified, so the list only grows until a refresh clears it.
 */
package com.cn.taldero.app.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cn.taldero.app.R;
import com.cn.taldero.app.adapter.MessageOfficialRvAdapter;
import com.cn.taldero.app.base.BaseFragment;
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
import com.zhouyou.http.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageOfficialFragment extends BaseFragment {

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefreshLayout;

    private String deviceid;
    private String format;
    private Gson gson;
    /**
     * One-based number of the last requested page: refresh resets it to 1, load-more adds 1, and a
     * failed request beyond the first page takes it back.
     */
    private int page = 1;

    private MessageOfficialRvAdapter  messageOfficialRvAdapter;
    /**
     * Shared with the adapter by reference; every response appends here and then calls
     * notifyDataSetChanged.
     */
    List<HomeNoticeDataBean> dataBeanList = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_message_official;
    }

    @Override
    protected void initData() {
        deviceid = Constant.getDeviceid(getContext());
        // Ten-digit seconds timestamp taken once, so refresh and load-more requests all send this
        // same value.
        format = String.format("%010d", System.currentTimeMillis() / 1000);
        gson = new Gson();
        HomeNotice(page);

        smartRefreshLayout.setRefreshHeader(new MaterialHeader(getContext()));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));

        //刷新
        smartRefreshLayout.setOnRefreshListener(refreshlayout -> {
            // Clearing before resetting page keeps the first page's rows from appearing twice
            // after a refresh.
            if (dataBeanList.size() > 0) {
                dataBeanList.clear();
                messageOfficialRvAdapter.notifyDataSetChanged();
            }
            page = 1;
            HomeNotice(page);
            // The spinner is finished at once rather than when the reply arrives, so it stops
            // before the new rows show.
            refreshlayout.finishRefresh();
        });

        //加载
        smartRefreshLayout.setOnLoadMoreListener(refreshlayout -> {
            page += 1;
            HomeNotice(page);
            // Likewise finished at once; if the reply is an empty page, the callback later
            // switches the footer to no-more-data.
            refreshlayout.finishLoadMore();
        });
    }

    @Override
    protected void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(layoutManager);
        messageOfficialRvAdapter = new MessageOfficialRvAdapter(dataBeanList, getContext());
        recycleView.setAdapter(messageOfficialRvAdapter);
        // The placeholder is attached only when the list is still empty at this point.
        if (dataBeanList.size() == 0){
            View inflate = getLayoutInflater().inflate(R.layout.empty_layout, null, false);
            messageOfficialRvAdapter.setEmptyView(inflate);
        }

    }

    private void HomeNotice(int page){
        // Besides the timestamp, device id, device type and page, the request carries the fixed
        // values 10 and 9 as passed.
        HomeNoticeHttps homeNoticeHttps = new HomeNoticeHttps(format, "", deviceid, Api.DEVICE_TYPE, 10, page, 9);
        String request = gson.toJson(homeNoticeHttps);
        // MD5 over Api.KEY followed by the exact JSON text sent as data.
        String sign = MD5Utils.encode(Api.KEY + request);
        PostRequest paramsPost =  EasyHttp.post(Api.HTTPS_HOME_NOTICE)
                .params("sign",sign)
                .params("data",request);
        paramsPost.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // The check reads the requested page parameter, but the decrement hits the field.
                // For example, load-more moves page from 2 to 3, the call fails, and page returns
                // to 2, so the next pull asks for 3 again.
                if (page > 1) {
                    MessageOfficialFragment.this.page--;
                }
            }

            @Override
            public void onSuccess(String s) {
                if (getContext() == null) {
                    return;
                }
                if (s != null){
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        String string1 = jsonObject.getString("sign");
                        String string2 = jsonObject.getString("data");
                        // Replies whose sign does not match MD5 of Api.KEY plus data are ignored.
                        if (string1.equals(MD5Utils.encode(Api.KEY + string2))){
                            // The payload nests twice: the data text holds an object "data" whose
                            // own "data" member is the array of notices.
                            JSONObject jsonObject1 = new JSONObject(string2).getJSONObject("data");
                            JSONArray jsonArray = jsonObject1.getJSONArray("data");
                            for (int i = 0; i<jsonArray.length(); i++){
                                HomeNoticeDataBean dataBean = new HomeNoticeDataBean();
                                String title = jsonArray.getJSONObject(i).getString("title");
                                // Any item lacking title, create_time, update_time or id throws
                                // JSONException; earlier items of that page are already in the
                                // list, and later ones are skipped.
                                long create_time = jsonArray.getJSONObject(i).getLong("create_time");
                                long  update_time = jsonArray.getJSONObject(i).getLong("update_time");
                                int id = jsonArray.getJSONObject(i).getInt("id");
                                dataBean.setId(id);
                                dataBean.setTitle(title);
                                dataBean.setCreate_time(create_time);
                                dataBean.setUpdate_time(update_time);
                                dataBeanList.add(dataBean);

                            }


                            // An empty page means there is nothing further. For example, asking
                            // for page 3 and getting [] makes the footer report no more data.
                            if (jsonArray.length() == 0){
                                smartRefreshLayout.finishLoadMoreWithNoMoreData();

                            }
                            // With no rows at all, both gestures are disabled so the empty layout
                            // cannot be pulled; any row turns both back on.
                            if (dataBeanList.size() == 0){
                                smartRefreshLayout.setEnableRefresh(false);
                                smartRefreshLayout.setEnableLoadMore(false);
                            }else {
                                smartRefreshLayout.setEnableRefresh(true);
                                smartRefreshLayout.setEnableLoadMore(true);
                            }

                            messageOfficialRvAdapter.notifyDataSetChanged();

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
