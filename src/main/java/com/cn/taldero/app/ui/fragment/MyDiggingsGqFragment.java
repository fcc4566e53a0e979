/*
 * Shows member records from Api.HTTPS_GET_MINE_MEMBER with type 0, ten per page, in a
 * pull-to-refresh and load-more list. initView attaches the adapter to the shared dataBeanList.
 * initData then checks the stored token expiry and either renews the token through RefreshHttps
 * and fetches afterwards, fetches at once through MyDiggingsJ, or clears the token. Each request
 * signs its JSON with Api.KEY and checks the reply's sign before using it. The refresh and
 * load-more listeners are always installed here, and they drive the page field.
 */
package com.cn.taldero.app.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cn.taldero.app.R;
import com.cn.taldero.app.adapter.MyDiggingsGqRvAdapter;
import com.cn.taldero.app.base.BaseFragment;
import com.cn.taldero.app.bean.DiggingsDataBean;
import com.cn.taldero.app.http.Api;
import com.cn.taldero.app.http.data.MyDiggingsJHttps;
import com.cn.taldero.app.http.data.PublicBaseHttps;
import com.cn.taldero.app.other.Constant;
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

public class MyDiggingsGqFragment extends BaseFragment {

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    /**
     * Device id and timestamp are filled in initData and read by both request methods, so neither
     * method may run before initData.
     */
    private String deviceid;
    /**
     * Ten-digit, zero-padded seconds value taken once in initData; refreshes and later pages send
     * this same value.
     */
    private String format;
    private Gson gson;

    /**
     * Rows shown by the adapter. Replies add to this list and refresh empties it, and each change
     * is followed by notifyDataSetChanged.
     */
    List<DiggingsDataBean.DataBeanX.DataBean> dataBeanList = new ArrayList<>();
    /**
     * Page for the next request, starting at 1; load-more increments it and a failed request
     * decrements it.
     */
    private int page = 1;
    private MyDiggingsGqRvAdapter myDiggingsGqRvAdapter;


    @Override
    protected int getContentViewId() {
        return R.layout.fragment_my_diggings_gq;
    }

    @Override
    protected void initView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        //设置布局管理器
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(layoutManager);
        //设置adapter
        myDiggingsGqRvAdapter = new MyDiggingsGqRvAdapter(dataBeanList, getContext());
        recycleView.setAdapter(myDiggingsGqRvAdapter);

        // Nothing has loaded yet, so the empty layout is handed to the adapter.
        if (dataBeanList.size() == 0) {
            View view = getLayoutInflater().inflate(R.layout.empty_layout, null, false);
            myDiggingsGqRvAdapter.setEmptyView(view);
        }
    }

    /**
     * 数据初始化
     */
    @Override
    protected void initData() {
        deviceid = Constant.getDeviceid(getContext());
        long timeMillis = System.currentTimeMillis();
        format = String.format("%010d", timeMillis / 1000);
        gson = new Gson();

        //判断token是否过期  如果没过期，判断token是否在刷新期内
        int token_expires = SharedPreferenceUtils.getInt(getContext(), Constant.SP_TOKEN_EXPIRES);
        int token_refresh = SharedPreferenceUtils.getInt(getContext(), Constant.SP_TOKEN_REFRESH);
        // Example of the check below: expiry 1000, now 900 and window 200 give 100 <= 200, so the
        // token is renewed first. A window of 50 fetches directly. Now 1000 or more clears the
        // token and sends no list request.
        int format_int = Integer.valueOf(format);//10位秒级时间戳

        if (format_int < token_expires) {
            if (token_expires - format_int <= token_refresh) {//在刷新时期内，刷新token
                //数据请求
                RefreshHttps();
            } else {//不需要刷新token，直接网络请求数据
                MyDiggingsJ(page, 0);
            }
        } else {
            SharedPreferenceUtils.putString(getContext(), Constant.SP_TOKEN, "");//清空token
        }

        //刷新脚布局
        smartRefresh.setRefreshHeader(new MaterialHeader(getContext()));
        smartRefresh.setRefreshFooter(new ClassicsFooter(getContext()));
        // Refresh goes back to page 1 and clears the old rows first, so the first page is not
        // added after them. finishRefresh is called as soon as the request is queued.
        smartRefresh.setOnRefreshListener(refreshlayout -> {
            page = 1;
            if (dataBeanList.size() > 0) {
                dataBeanList.clear();
                myDiggingsGqRvAdapter.notifyDataSetChanged();
            }
            MyDiggingsJ(page, 0);
            refreshlayout.finishRefresh();
        });

        //加载更多
        smartRefresh.setOnLoadMoreListener(refreshlayout -> {
            // The page is advanced before sending; if the request fails, onError rolls it back.
            page++;
            MyDiggingsJ(page, 0);
            refreshlayout.finishLoadMore();
        });
    }

    /**
     * 刷新Token
     */
    private void RefreshHttps() {
        //数据请求
        PublicBaseHttps publicBaseHttps = new PublicBaseHttps(format, SharedPreferenceUtils.getString(getContext(), Constant.SP_TOKEN),
                deviceid, Api.DEVICE_TYPE);
        // This exact JSON string is both the data parameter and the input to the sign, so both
        // must use the same text.
        String publicBaseHttps_str = new Gson().toJson(publicBaseHttps);
        String sign = MD5Utils.encode(Api.KEY + publicBaseHttps_str);
        //数据请求
        EasyHttp.post(Api.HTTPS_REFRESH_TOKEN)
                .params("sign", sign)
                .params("data", publicBaseHttps_str)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // Without a context the preference writes cannot run, so a reply that
                        // arrives after the fragment has detached is dropped.
                        if (getContext() == null) {
                            return;
                        }
                        if (s != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                String sign = jsonObject.getString("sign");
                                String data = jsonObject.getString("data");
                                String s1 = MD5Utils.encode(Api.KEY + data);
                                // The reply counts only when the encode of Api.KEY plus its data
                                // matches its sign; otherwise nothing happens.
                                if (s1.equals(sign)) {
                                    JSONObject data_jsonobject = new JSONObject(data);
                                    int code = data_jsonobject.getInt("code");
                                    // On code 0 the token, its expiry and its refresh window are
                                    // saved, and then the current page is loaded with the new
                                    // token. On -99 the token is cleared.
                                    if (code == 0) {//服务器返回请求成功
                                        String token = data_jsonobject.getString("token");
                                        int tokenExpires = data_jsonobject.getInt("tokenExpires");
                                        int tokenRefresh = data_jsonobject.getInt("tokenRefresh");
                                        SharedPreferenceUtils.putString(getContext(), Constant.SP_TOKEN, token);
                                        SharedPreferenceUtils.putInt(getContext(), Constant.SP_TOKEN_EXPIRES, tokenExpires);
                                        SharedPreferenceUtils.putInt(getContext(), Constant.SP_TOKEN_REFRESH, tokenRefresh);
                                        //可以网络请求数据了
                                        MyDiggingsJ(page, 0);

                                    } else if (code == -99) {//没有登录的用户
                                        SharedPreferenceUtils.putString(getContext(), Constant.SP_TOKEN, "");
                                    }
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                    }

                    // A failed token renewal does nothing, so no list is loaded.
                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }

    /**
     * 会员信息
     */
    private void MyDiggingsJ(int page, int type) {
        //数据请求
        MyDiggingsJHttps myDiggingsJHttps = new MyDiggingsJHttps(format, SharedPreferenceUtils.getString(getContext(), Constant.SP_TOKEN),
                deviceid, Api.DEVICE_TYPE, page, 10, type);
        // The body holds the timestamp, stored token, device, page, page size 10 and type; this
        // class always passes type 0.
        String myDiggingsJ_str = gson.toJson(myDiggingsJHttps);
        String sign = MD5Utils.encode(Api.KEY + myDiggingsJ_str);
        //数据请求
        EasyHttp.post(Api.HTTPS_GET_MINE_MEMBER)
                .params("sign", sign)
                .params("data", myDiggingsJ_str)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {

                        if (getContext() == null) {
                            return;
                        }
                        if (s != null) {
                            try {
                                JSONObject s_jsonObject = new JSONObject(s);
                                String sign = s_jsonObject.getString("sign");
                                String data = s_jsonObject.getString("data");
                                String encode = MD5Utils.encode(Api.KEY + data);
                                if (sign.equals(encode)) {
                                    JSONObject data_jsonObject = new JSONObject(data);
                                    int code = data_jsonObject.getInt("code");
                                    if (code == 0) {
                                        // The verified data object becomes a DiggingsDataBean, and
                                        // its inner list is added to dataBeanList.
                                        DiggingsDataBean diggingsDataBean = gson.fromJson(data_jsonObject.toString(), DiggingsDataBean.class);
                                        //请求完数据设置刷新信息
                                        dataBeanList.addAll(diggingsDataBean.getData().getData());
                                        // A page that comes back empty marks the end of the rows,
                                        // so load-more stops from then on.
                                        if (diggingsDataBean.getData().getData().size() == 0) {
                                            smartRefresh.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                                        }
                                        // Refresh and load-more are disabled while dataBeanList
                                        // has no rows and enabled once it has any.
                                        if (dataBeanList.size() == 0) {
                                            //无数据时禁用刷新和加载更多
                                            smartRefresh.setEnableRefresh(false);
                                            smartRefresh.setEnableLoadMore(false);
                                        } else {
                                            smartRefresh.setEnableRefresh(true);
                                            smartRefresh.setEnableLoadMore(true);
                                        }
                                        myDiggingsGqRvAdapter.notifyDataSetChanged();
                                    } else if (code == -99) {//没有登录的用户
                                        SharedPreferenceUtils.putString(getContext(), Constant.SP_TOKEN, "");
                                    }
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // The page parameter holds the requested page. The field is decremented
                        // only when that page is above 1, so a failed later page is asked for
                        // again on the next load-more.
                        if (page > 1) {
                            MyDiggingsGqFragment.this.page--;
                        }
                    }
                });

    }
}
