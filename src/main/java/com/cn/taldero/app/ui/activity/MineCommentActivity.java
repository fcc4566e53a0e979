/*
 * Shows the user's comments as a paged list with pull-to-refresh and load-more. initData sets up
 * the list, adapter and refresh container, then requests page 1. CommentList posts a signed
 * request, and its callback appends the returned rows to dataBeanList, which the adapter displays.
 * Refresh resets page to 1 and clears the list before requesting; load-more increments page.
 * Together, page and dataBeanList track what has been loaded.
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
import com.cn.taldero.app.adapter.MineCommentRvAdapter;
import com.cn.taldero.app.base.BaseActivity;
import com.cn.taldero.app.bean.CommentListDataBean;
import com.cn.taldero.app.http.Api;
import com.cn.taldero.app.http.data.PublicListHttps;
import com.cn.taldero.app.other.Constant;
import com.cn.taldero.app.util.LogUtils;
import com.cn.taldero.app.util.MD5Utils;
import com.cn.taldero.app.util.SharedPreferenceUtils;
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
 * 我的评论
 */
public class MineCommentActivity extends BaseActivity {

    private String deviceid;
    /**
     * Request timestamp string, fixed once in initData and sent unchanged with every page request.
     */
    private String format;
    private int page = 1;
    /**
     * Rows per page sent to the server; page numbering starts at 1.
     */
    private int listRows = 10;
    private Gson gson;
    @BindView(R.id.title_bar_back)
    LinearLayout titleBarBack;
    @BindView(R.id.title_bar_tv)
    TextView titleBarTv;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    private MineCommentRvAdapter mineCommentRvAdapter;

    /**
     * Shared with the adapter, so adding to or clearing this list and then notifying the adapter
     * changes what is shown.
     */
    List<CommentListDataBean.DataBeanX.DataBean> dataBeanList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_comment;
    }

    @Override
    protected void initData() {
        titleBarTv.setText("评论");
        deviceid = Constant.getDeviceid(this);
        // Seconds since the epoch, zero-padded to ten digits: 12345 seconds would give
        // "0000012345".
        format = String.format("%010d", System.currentTimeMillis() / 1000);
        gson = new Gson();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recycleView.setLayoutManager(linearLayoutManager);
        mineCommentRvAdapter = new MineCommentRvAdapter(dataBeanList, this);
        recycleView.setAdapter(mineCommentRvAdapter);

        // No rows have arrived at this point, so the adapter gets its empty placeholder before the
        // first response.
        if (dataBeanList.size() == 0) {
            View emptyView = getLayoutInflater().inflate(R.layout.empty_layout, null, false);
            mineCommentRvAdapter.setEmptyView(emptyView);
        }

        smartRefresh.setRefreshHeader(new MaterialHeader(this));
        smartRefresh.setRefreshFooter(new ClassicsFooter(this));

        smartRefresh.setOnRefreshListener(refreshLayout -> {
            // Clearing before the request means the reply is appended to an empty list instead of
            // after old rows.
            page = 1;

            // 清空数据
            if (dataBeanList.size() > 0) {
                dataBeanList.clear();
            }
            CommentList(page);
            refreshLayout.finishRefresh();
        });

        smartRefresh.setOnLoadMoreListener(refreshLayout -> {
            // Load-more asks for the next page, and its rows are appended after those already
            // shown.
            page++;
            CommentList(page);
            refreshLayout.finishLoadMore();
        });

        CommentList(page);
    }

    @OnClick({R.id.title_bar_back})
    public void onViewClicked() {
        finish();
    }

    public void CommentList(int page) {
        // The token is read from preferences on each call, so a token blanked by a -99 reply goes
        // out empty on the next request.
        PublicListHttps publicListHttps = new PublicListHttps(format, SharedPreferenceUtils.getString(this, Constant.SP_TOKEN), deviceid, Api.DEVICE_TYPE, listRows, page);
        String data = gson.toJson(publicListHttps);
        // The signature is MD5Utils.encode over Api.KEY followed by the exact JSON text sent as
        // data, so both must come from the same string.
        String sign = MD5Utils.encode(Api.KEY + data);
        EasyHttp.post(Api.HTTPS_LIKE_COMMENT_LIST).params("sign", sign).params("data", data)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        LogUtils.d(Constant.LOG_TAG, s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            String sign = jsonObject.getString("sign");
                            String s1 = jsonObject.getString("data");
                            String s2 = MD5Utils.encode(Api.KEY + s1);
                            // The reply is used only if its sign matches one recomputed the same
                            // way over its data string; otherwise it is dropped with no UI change.
                            if (sign.equals(s2)) {
                                JSONObject data3 = new JSONObject(s1);
                                int code = data3.getInt("code");
                                if (code == 0) {
                                    CommentListDataBean commentListDataBean = gson.fromJson(data3.toString(), CommentListDataBean.class);
                                    dataBeanList.addAll(commentListDataBean.getData().getData());
                                    // An empty page tells the footer there is no more data; rows
                                    // from earlier pages stay in the list.
                                    if (commentListDataBean.getData().getData().size() == 0) {
                                        smartRefresh.finishLoadMoreWithNoMoreData();
                                    }
                                    // With no rows at all, both pull gestures are turned off; any
                                    // loaded row turns them back on.
                                    if (dataBeanList.size() == 0) {
                                        smartRefresh.setEnableRefresh(false);
                                        smartRefresh.setEnableLoadMore(false);
                                    } else {
                                        smartRefresh.setEnableRefresh(true);
                                        smartRefresh.setEnableLoadMore(true);
                                    }

                                    mineCommentRvAdapter.notifyDataSetChanged();
                                } else if (code == -99) {
                                    SharedPreferenceUtils.putString(MineCommentActivity.this, Constant.SP_TOKEN, "");
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // Network failures are ignored, so the list keeps whatever rows it already
                    // holds.
                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }
}
