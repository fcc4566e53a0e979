/*
 * Shows the user's collection list in a paged RecyclerView with pull-to-refresh and load-more.
 * initData prepares the request values and asks for page 1. Refresh resets to page 1, clears the
 * list and reloads, while load-more asks for the next page. MineCollectRvAdapter is attached over
 * the shared dataBeanList, and CollectionList appends each verified page to that list and notifies
 * the adapter. When a signature check or network request for a later page fails, the page counter
 * is stepped back so the next load-more asks for that page again.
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
import com.cn.taldero.app.adapter.MineCollectRvAdapter;
import com.cn.taldero.app.base.BaseActivity;
import com.cn.taldero.app.bean.CollectionListDataBean;
import com.cn.taldero.app.http.Api;
import com.cn.taldero.app.http.data.PublicListHttps;
import com.cn.taldero.app.other.Constant;
import com.cn.taldero.app.util.LogUtils;
import com.cn.taldero.app.util.MD5Utils;
import com.cn.taldero.app.util.SharedPreferenceUtils;
import com.google.gson.Gson;
import com.qq.e.comm.util.Md5Util;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sdsmdg.tastytoast.TastyToast;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MineCollectActivity extends BaseActivity {

    private String deviceid;
    private String format;
    /**
     * page is 1-based and listRows is the page size sent to the server, so page 3 asks for items
     * 21 to 30.
     */
    private int page = 1;
    private int listRows = 10;
    private Gson gson;
    private List<String> list;
    @BindView(R.id.title_bar_back)
    LinearLayout titleBarBack;
    @BindView(R.id.title_bar_tv)
    TextView titleBarTv;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    private MineCollectRvAdapter mineCollectRvAdapter;

    /**
     * The adapter holds this same list object, so the in-place clear and addAll become visible
     * once notifyDataSetChanged runs.
     */
    List<CollectionListDataBean.DataBeanX.DataBean> dataBeanList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_collect;
    }

    @Override
    protected void initData() {
        titleBarTv.setText("收藏");
        deviceid = Constant.getDeviceid(this);
        format = String.format("%010d", System.currentTimeMillis() / 1000);
        gson = new Gson();
        // The request is asynchronous; its items are appended to dataBeanList, which the adapter
        // created below shares.
        CollectionList( page);

        smartRefresh.setRefreshHeader(new MaterialHeader(this));
        smartRefresh.setRefreshFooter(new ClassicsFooter(this));

        smartRefresh.setOnRefreshListener(refreshLayout -> {
            // For example, after pages 1 to 3 (30 items) are loaded, refresh sets page to 1,
            // empties the list and requests the first 10 again.
            page = 1;

            // 清空数据
            if (dataBeanList.size() > 0) {
                dataBeanList.clear();
            }
            CollectionList( page);
            // finishRefresh is called as soon as the request is sent, so the indicator stops
            // before the reply arrives.
            refreshLayout.finishRefresh();
        });

        smartRefresh.setOnLoadMoreListener(refreshLayout -> {
            page++;
            CollectionList( page);
            // As with refresh, the load-more indicator is closed without waiting for the reply.
            refreshLayout.finishLoadMore();
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recycleView.setLayoutManager(linearLayoutManager);
        mineCollectRvAdapter = new MineCollectRvAdapter(dataBeanList, this);
        recycleView.setAdapter(mineCollectRvAdapter);

        // Registers the empty layout with the adapter while no items are loaded at setup time.
        if (dataBeanList.size() == 0) {
            View emptyView = getLayoutInflater().inflate(R.layout.empty_layout, null, false);
            mineCollectRvAdapter.setEmptyView(emptyView);
        }
    }

    @OnClick({R.id.title_bar_back})
    public void onViewClicked() {
        finish();
    }

    public void CollectionList(int page) {
        // The request carries the shared timestamp, the stored token, the device id, the page size
        // and the requested page.
        PublicListHttps publicListHttps = new PublicListHttps(format, SharedPreferenceUtils.getString(this, Constant.SP_TOKEN), deviceid, Api.DEVICE_TYPE, listRows,page);
        String data = gson.toJson(publicListHttps);
        String sign = Md5Util.encode(Api.KEY + data);
        EasyHttp.post(Api.HTTPS_COLLECTION_LIST).params("sign", sign).params("data", data)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        LogUtils.d(Constant.LOG_TAG, s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            String sign = jsonObject.getString("sign");
                            String s1 = jsonObject.getString("data");
                            String s2 = MD5Utils.encode(Api.KEY + s1);
                            if (sign.equals(s2)) {
                                JSONObject data3 = new JSONObject(s1);
                                int code = data3.getInt("code");
                                if (code == 0) {
                                    CollectionListDataBean collectionListDataBean = gson.fromJson(data3.toString(), CollectionListDataBean.class);
                                    dataBeanList.addAll(collectionListDataBean.getData().getData());
                                    // A page that returns no items marks the footer as having no
                                    // more data, which stops further load-more gestures.
                                    if (collectionListDataBean.getData().getData().size() == 0){
                                        smartRefresh.finishLoadMoreWithNoMoreData();
                                    }
                                    // An empty collection disables both gestures, so nothing can
                                    // be pulled to refresh until an item exists; any loaded item
                                    // turns both back on.
                                    if (dataBeanList.size() == 0) {
                                        smartRefresh.setEnableRefresh(false);
                                        smartRefresh.setEnableLoadMore(false);
                                    } else {
                                        smartRefresh.setEnableRefresh(true);
                                        smartRefresh.setEnableLoadMore(true);
                                    }

                                    mineCollectRvAdapter.notifyDataSetChanged();
                                }
                            } else if (page > 1) {
                                MineCollectActivity.this.page--;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        TastyToast.makeText(MineCollectActivity.this, e.getMessage(), TastyToast.LENGTH_SHORT, TastyToast.ERROR);
                        // Network failures on later pages roll the counter back in the same way,
                        // while a failed page 1 leaves it at 1.
                        if (page > 1) {
                            MineCollectActivity.this.page--;
                        }
                    }
                });
    }
}
