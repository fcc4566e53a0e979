/*
 * Shows a bottom popup listing the comments for the item whose id it is given, fetched with one
 * signed POST request. onCreate binds the views, takes a request timestamp, sends the request for
 * page 1, and attaches a vertical RecyclerView to an adapter that shares the list field. The
 * response callback later appends parsed comments to that same list and tells the adapter to
 * redraw. Pull-to-refresh and load-more are both turned off on the SmartRefreshLayout, and
 * onDestroy releases the ButterKnife bindings made in onCreate.
 */
package com.cn.taldero.app.popup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cn.taldero.app.R;
import com.cn.taldero.app.adapter.CommentListRvAdapter;
import com.cn.taldero.app.bean.CommentListDataBean;
import com.cn.taldero.app.http.Api;
import com.cn.taldero.app.http.data.CommentListHttps;
import com.cn.taldero.app.other.Constant;
import com.cn.taldero.app.util.LogUtils;
import com.cn.taldero.app.util.MD5Utils;
import com.cn.taldero.app.util.SharedPreferenceUtils;
import com.google.gson.Gson;
import com.lxj.xpopup.core.BottomPopupView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sdsmdg.tastytoast.TastyToast;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommentListPopup extends BottomPopupView {

    /**
     * Created in onCreate and used both to serialize the request and to parse the reply, so
     * CommentList must not run before onCreate.
     */
    private Gson gson;

    private Unbinder bind;
    private String deviceid;
    /**
     * Request timestamp in whole seconds, zero-padded to ten digits. It is taken once in onCreate
     * and reused by every request this popup sends.
     */
    private String format;
    private Context context;
    private int id;
    /**
     * Page number sent to the server; it starts at 1 and no code in this class changes it.
     */
    private int page = 1;

    private String encode;
    private CommentListRvAdapter commentListRvAdapter;
    /**
     * Backing list handed to the adapter by reference. The response callback appends to it, so it
     * must remain the same object the adapter was given.
     */
    private List<CommentListDataBean.DataBeanX.DataBean> list = new ArrayList<>();
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    public CommentListPopup(Context context, int id) {
        super(context);
        this.context = context;
        this.id = id;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        bind = ButterKnife.bind(this);
        deviceid = Constant.getDeviceid(context);
        // Converts milliseconds to seconds and pads the result to ten digits, so 5000 ms becomes 5
        // s and is formatted as "0000000005".
        format = String.format("%010d", System.currentTimeMillis() / 1000l);
        gson = new Gson();
        // The request goes out before the RecyclerView and adapter are set up below. Its success
        // callback uses commentListRvAdapter, so that field must be assigned before the reply is
        // handled.
        CommentList(page);
        smartRefresh.setEnableRefresh(false);
        smartRefresh.setEnableLoadMore(false);
        LinearLayoutManager layout = new LinearLayoutManager(getContext());
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(layout);
        commentListRvAdapter = new CommentListRvAdapter(context, list);
        recycleView.setAdapter(commentListRvAdapter);
        // The list only gains items in the response callback, so at this point it is normally
        // empty and the empty layout is attached to the adapter.
        if(list.size()==0){
            View inflate = ViewGroup.inflate(context, R.layout.empty_layout, null);
            commentListRvAdapter.setEmptyView(inflate);
        }
    }

    /**
     * Builds the request body from the stored token, device id, device type, a page size of 15,
     * the given page and the item id. It then signs and posts the body, and on a verified code-0
     * reply appends the comments to list.
     */
    private void CommentList(int page) {
        CommentListHttps data = new CommentListHttps(format, SharedPreferenceUtils.getString(context, Constant.SP_TOKEN),
                deviceid, Api.DEVICE_TYPE, 15, page, id);
        String gsonString = gson.toJson(data);
        // The signature is the MD5 of Api.KEY followed by the exact JSON string sent as data, so
        // both must come from the same gsonString.
        encode = MD5Utils.encode(Api.KEY + gsonString);
        PostRequest post = EasyHttp.post(Api.HTTPS_COMMENT_LIST)
                .params("sign", encode).params("data", gsonString);
        post.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String sign = jsonObject.getString("sign");
                    String data = jsonObject.getString("data");
                    // The reply is processed only when its sign equals the MD5 of Api.KEY plus its
                    // data string; otherwise it is dropped without any message.
                    if (sign.equals(MD5Utils.encode(Api.KEY + data))) {
                        //成功
                        JSONObject jsonObject1 = new JSONObject(data);
                        int code = jsonObject1.getInt("code");
                        String msg = jsonObject1.getString("msg");
                        if (code == 0) {
                            //获取数据并展示信息
                            String s1 = jsonObject1.toString();
                            CommentListDataBean commentListDataBean = gson.fromJson(s1, CommentListDataBean.class);
                            // The raw array at data.data is read again only to count its entries;
                            // an empty page marks the list as having no more data.
                            JSONArray data1 = jsonObject1.getJSONObject("data").getJSONArray("data");
                            LogUtils.d(Constant.LOG_TAG, "评论数量" + data1.length());
                            if (data1.length() == 0) {
                                smartRefresh.finishLoadMoreWithNoMoreData();
                            }
                            list.addAll(commentListDataBean.getData().getData());
                            commentListRvAdapter.notifyDataSetChanged();
                        } else if (code == -99) {
                            //token失效
                            SharedPreferenceUtils.putString(context, Constant.SP_TOKEN, "");
                            TastyToast.makeText(context, msg, Toast.LENGTH_SHORT, TastyToast.CONFUSING);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        bind.unbind();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_comment_list;
    }
}
