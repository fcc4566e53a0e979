/*
 * Shows one paged, pull-to-refresh list of account records in a RecyclerView. The label in
 * cfccBunkers picks one of four record kinds and endpoints, and tabType picks a filter. initView
 * reads both arguments and creates only the matching adapter; initData then builds the shared
 * request fields, sends the first page request and attaches refresh and load-more listeners that
 * send it again. Each of the four request methods signs a JSON body, posts it, checks the
 * signature of the reply and appends the parsed items to the list behind that adapter. The page
 * field is shared by every path: refresh resets it to 1, load-more increments it, and a failed
 * request for a later page steps it back.
 */
package com.cn.taldero.app.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cn.taldero.app.R;
import com.cn.taldero.app.adapter.BunkersDetailListAdapter;
import com.cn.taldero.app.adapter.CFCCDetailListAdapter;
import com.cn.taldero.app.adapter.WalletDetailListAdapter;
import com.cn.taldero.app.adapter.WithdrawDetailListAdapter;
import com.cn.taldero.app.base.BaseFragment;
import com.cn.taldero.app.bean.BunkersDetailListDataBean;
import com.cn.taldero.app.bean.CFCCDetailListDataBean;
import com.cn.taldero.app.bean.WalletDetailListDataBean;
import com.cn.taldero.app.bean.WithdrawDetailListDataBean;
import com.cn.taldero.app.http.Api;
import com.cn.taldero.app.http.data.DetailListHttps;
import com.cn.taldero.app.other.Constant;
import com.cn.taldero.app.util.MD5Utils;
import com.cn.taldero.app.util.SharedPreferenceUtils;
import com.cn.taldero.app.view.RecycleViewDivider;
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
 * 详情列表
 * tabType 0/1/2 对应请求的 type -1/0/1
 */

public class DetailListFragment extends BaseFragment {
    /**
     * Assigned by DetailListFragment_ViewBinding from R.id.recycle_view and set back to null by
     * its unbind.
     */
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    /**
     * Its refresh and load-more enable flags are switched on or off by each successful reply,
     * depending on whether the backing list holds any items.
     */
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    private BunkersDetailListAdapter bunkersDetailListAdapter;
    /**
     * Read once in initData and sent unchanged in every request this instance makes.
     */
    private String deviceid;
    /**
     * Request timestamp in whole seconds, zero-padded to at least 10 digits. It is computed once
     * in initData and reused for every later page and refresh of this instance.
     */
    private String format;
    private Gson gson;
    /**
     * 1-based number of the page most recently requested. All paths share it, although one
     * instance only ever uses one list kind.
     */
    private int page = 1;
    /**
     * Backing list handed to BunkersDetailListAdapter. Each reply page is appended here and only a
     * refresh clears it. Being a field, it keeps its items when the view is rebuilt.
     */
    List<BunkersDetailListDataBean.DataBeanX.DataBean> BunkersDataBeanList = new ArrayList<>();
    private CFCCDetailListAdapter cfccDetailListAdapter;
    /**
     * Backing list for cfccDetailListAdapter, filled and cleared the same way as
     * BunkersDataBeanList.
     */
    List<CFCCDetailListDataBean.DataBeanX.DataBean> CFCCDataBeanList = new ArrayList<>();
    private WithdrawDetailListAdapter withdrawDetailListAdapter;
    /**
     * Backing list for withdrawDetailListAdapter, filled and cleared the same way as
     * BunkersDataBeanList.
     */
    List<WithdrawDetailListDataBean.DataBeanX.DataBean> WithdrawDataBeanList = new ArrayList<>();
    private WalletDetailListAdapter walletDetailListAdapter;
    /**
     * Backing list for walletDetailListAdapter, filled and cleared the same way as
     * BunkersDataBeanList.
     */
    List<WalletDetailListDataBean.DataBeanX.DataBean> WalletDataBeanList = new ArrayList<>();
    /**
     * Expected to be 0, 1 or 2, which become request type tabType - 1: 0 gives -1, 1 gives 0 and 2
     * gives 1. Any other value matches no case, so no request is sent.
     */
    private int tabType;
    /**
     * Selects which of the four list kinds this instance shows. It must equal one of the four case
     * strings exactly; otherwise no adapter is created and no request is sent.
     */
    private String cfccBunkers;

    /**
     * Lets the framework recreate the fragment, which then gets tab_type and cfccBunkers back from
     * the saved arguments.
     */
    public DetailListFragment() {
    }

    /**
     * Stores the values as arguments rather than fields so they survive recreation through the
     * no-arg constructor; initView reads them back.
     */
    public DetailListFragment(int tab_type, String cfccBunkers) {
        Bundle args = new Bundle();
        args.putInt("tab_type", tab_type);
        args.putString("cfccBunkers", cfccBunkers);
        setArguments(args);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_detail_list;
    }

    /**
     * Sends the first request and wires both listeners. It reads tabType, cfccBunkers and the
     * adapter created in initView, so initView must run first; a null cfccBunkers makes the string
     * switch throw NullPointerException.
     */
    @Override
    protected void initData() {
        deviceid = Constant.getDeviceid(getContext());
        // Example: 12345 seconds becomes "0000012345". Present-day second counts already have 10
        // digits, so the padding only changes small values.
        format = String.format("%010d", System.currentTimeMillis() / 1000);
        gson = new Gson();

        // Each case calls one request method with page 1 and type tabType - 1; both listeners
        // below repeat this dispatch with their own page value.
        switch (cfccBunkers) {
            case "贡献值明细":
                switch (tabType) {
                    case 0:
                        BunkersList(page, -1);
                        break;
                    case 1:
                        BunkersList(page, 0);
                        break;
                    case 2:
                        BunkersList(page, 1);
                        break;
                }
                break;
            case "米粒明细":
                switch (tabType) {
                    case 0:
                        CFCCList(page, -1);
                        break;
                    case 1:
                        CFCCList(page, 0);
                        break;
                    case 2:
                        CFCCList(page, 1);
                        break;
                }
                break;
            case "兑换记录":
                switch (tabType) {
                    case 0:
                        WithdrawDepositDetail(page, -1);
                        break;
                    case 1:
                        WithdrawDepositDetail(page, 0);
                        break;
                    case 2:
                        WithdrawDepositDetail(page, 1);
                        break;
                }
                break;
            case "交易明细":
                switch (tabType) {
                    case 0:
                        WalletList(page, -1);
                        break;
                    case 1:
                        WalletList(page, 0);
                        break;
                    case 2:
                        WalletList(page, 1);
                        break;
                }
                break;
        }


        // Header and footer must be set on the layout before pulls can show the refresh and
        // load-more indicators.
        smartRefresh.setRefreshHeader(new MaterialHeader(getContext()));
        smartRefresh.setRefreshFooter(new ClassicsFooter(getContext()));
        // A refresh starts again from page 1. The held items are cleared and the adapter notified
        // before the request, so the new first page does not land after old rows.
        smartRefresh.setOnRefreshListener(refreshLayout -> {
            page = 1;
            switch (cfccBunkers) {
                case "贡献值明细":
                    // The size check only skips a needless clear and notify when the list is
                    // already empty.
                    if (BunkersDataBeanList.size() > 0) {
                        BunkersDataBeanList.clear();
                        bunkersDetailListAdapter.notifyDataSetChanged();
                    }
                    switch (tabType) {
                        case 0:
                            BunkersList(page, -1);
                            break;
                        case 1:
                            BunkersList(page, 0);
                            break;
                        case 2:
                            BunkersList(page, 1);
                            break;
                    }
                    break;
                case "米粒明细":
                    if (CFCCDataBeanList.size() > 0) {
                        CFCCDataBeanList.clear();
                        cfccDetailListAdapter.notifyDataSetChanged();
                    }
                    switch (tabType) {
                        case 0:
                            CFCCList(page, -1);
                            break;
                        case 1:
                            CFCCList(page, 0);
                            break;
                        case 2:
                            CFCCList(page, 1);
                            break;
                    }
                    break;
                case "兑换记录":
                    if (WithdrawDataBeanList.size() > 0) {
                        WithdrawDataBeanList.clear();
                        withdrawDetailListAdapter.notifyDataSetChanged();
                    }
                    switch (tabType) {
                        case 0:
                            WithdrawDepositDetail(page, -1);
                            break;
                        case 1:
                            WithdrawDepositDetail(page, 0);
                            break;
                        case 2:
                            WithdrawDepositDetail(page, 1);
                            break;
                    }
                    break;
                case "交易明细":
                    if (WalletDataBeanList.size() > 0) {
                        WalletDataBeanList.clear();
                        walletDetailListAdapter.notifyDataSetChanged();
                    }
                    switch (tabType) {
                        case 0:
                            WalletList(page, -1);
                            break;
                        case 1:
                            WalletList(page, 0);
                            break;
                        case 2:
                            WalletList(page, 1);
                            break;
                    }
                    break;
            }
            // Runs as soon as the request is posted, so the header closes before the reply
            // arrives; the reply fills the list later on its own.
            refreshLayout.finishRefresh();
        });

        // Advances page first and asks for that page. If the request fails, onError steps page
        // back, so the next pull asks for the same page again.
        smartRefresh.setOnLoadMoreListener(refreshLayout -> {
            page++;
            switch (cfccBunkers) {
                case "贡献值明细":
                    switch (tabType) {
                        case 0:
                            BunkersList(page, -1);
                            break;
                        case 1:
                            BunkersList(page, 0);
                            break;
                        case 2:
                            BunkersList(page, 1);
                            break;
                    }
                    break;
                case "米粒明细":
                    switch (tabType) {
                        case 0:
                            CFCCList(page, -1);
                            break;
                        case 1:
                            CFCCList(page, 0);
                            break;
                        case 2:
                            CFCCList(page, 1);
                            break;
                    }
                    break;
                case "兑换记录":
                    switch (tabType) {
                        case 0:
                            WithdrawDepositDetail(page, -1);
                            break;
                        case 1:
                            WithdrawDepositDetail(page, 0);
                            break;
                        case 2:
                            WithdrawDepositDetail(page, 1);
                            break;
                    }
                    break;
                case "交易明细":
                    switch (tabType) {
                        case 0:
                            WalletList(page, -1);
                            break;
                        case 1:
                            WalletList(page, 0);
                            break;
                        case 2:
                            WalletList(page, 1);
                            break;
                    }
                    break;
            }
            // Like finishRefresh above, this closes the footer right after posting, not when the
            // reply comes back.
            refreshLayout.finishLoadMore();
        });
    }

    /**
     * Reads the arguments, sets up a vertical list with a divider, and creates and attaches only
     * the adapter that matches cfccBunkers. The other three adapter fields stay null for this
     * instance, which is why every later path switches on the same label.
     */
    @Override
    protected void initView() {
        // Relies on arguments having been set by the two-argument constructor; getArguments
        // returns null when none were set.
        tabType = getArguments().getInt("tab_type");
        cfccBunkers = getArguments().getString("cfccBunkers");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(layoutManager);
        recycleView.addItemDecoration(new RecycleViewDivider(getContext(), DividerItemDecoration.VERTICAL, R.drawable.divider_mileage));

        switch (cfccBunkers) {
            case "贡献值明细":
                bunkersDetailListAdapter = new BunkersDetailListAdapter(BunkersDataBeanList, getContext());
                recycleView.setAdapter(bunkersDetailListAdapter);
                // Because the list is a field, it may already hold items when the view is rebuilt;
                // the empty layout is only attached when nothing is held.
                if (BunkersDataBeanList.size() == 0) {
                    View emptyView = getLayoutInflater().inflate(R.layout.empty_layout, null, false);
                    bunkersDetailListAdapter.setEmptyView(emptyView);
                }
                break;
            case "米粒明细":
                cfccDetailListAdapter = new CFCCDetailListAdapter(CFCCDataBeanList, getContext());
                recycleView.setAdapter(cfccDetailListAdapter);
                if (CFCCDataBeanList.size() == 0) {
                    View emptyView = getLayoutInflater().inflate(R.layout.empty_layout, null, false);
                    cfccDetailListAdapter.setEmptyView(emptyView);
                }
                break;
            case "兑换记录":
                withdrawDetailListAdapter = new WithdrawDetailListAdapter(WithdrawDataBeanList, getContext());
                recycleView.setAdapter(withdrawDetailListAdapter);
                if (WithdrawDataBeanList.size() == 0) {
                    View emptyView = getLayoutInflater().inflate(R.layout.empty_layout, null, false);
                    withdrawDetailListAdapter.setEmptyView(emptyView);
                }
                break;
            case "交易明细":
                walletDetailListAdapter = new WalletDetailListAdapter(WalletDataBeanList, getContext());
                recycleView.setAdapter(walletDetailListAdapter);
                if (WalletDataBeanList.size() == 0) {
                    View emptyView = getLayoutInflater().inflate(R.layout.empty_layout, null, false);
                    walletDetailListAdapter.setEmptyView(emptyView);
                }
                break;
        }
    }

    /**
     * 贡献值明细
     */
    private void BunkersList(int page, int type) {
        // Requests one page of ten records of the kind behind BunkersDataBeanList. The body is a
        // DetailListHttps serialized to JSON. It is signed as the MD5 of Api.KEY followed by that
        // JSON and posted as the form fields sign and data.
        DetailListHttps detailListHttps = new DetailListHttps(format, SharedPreferenceUtils.getString(getContext(), Constant.SP_TOKEN), deviceid, Api.DEVICE_TYPE, type, page, 10);
        String json = gson.toJson(detailListHttps);
        String sign = MD5Utils.encode(Api.KEY + json);
        EasyHttp.post(Api.HTTPS_CFCC_BUNKERS_LIST)
                .params("sign", sign)
                .params("data", json)
                .execute(new SimpleCallBack<String>() {
                    // The page parameter shadows the field, so the check uses the page that was
                    // requested while the decrement changes the field. A failed page 1 leaves the
                    // field at 1; a failed page 3 sets it back to 2.
                    @Override
                    public void onError(ApiException e) {
                        if (page > 1) {
                            DetailListFragment.this.page--;
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        // A null context means the fragment is no longer attached, so the reply is
                        // dropped without touching views or the adapter.
                        if (getContext() == null) {
                            return;
                        }
                        if (s != null) {
                            try {
                                JSONObject object = new JSONObject(s);
                                String data = object.getString("data");
                                String sign = object.getString("sign");
                                // The reply is accepted only if its sign equals the MD5 of Api.KEY
                                // plus the raw data string. On a mismatch nothing changes in the
                                // UI and page is not stepped back.
                                String encode = MD5Utils.encode(Api.KEY + data);
                                if (sign.equals(encode)) {
                                    JSONObject jsonObject = new JSONObject(data);
                                    // Code 0 carries a page of items and -99 clears the stored
                                    // token; any other code is ignored.
                                    int code = jsonObject.getInt("code");
                                    if (code == 0) {
                                        BunkersDetailListDataBean bunkersDetailListDataBean = gson.fromJson(jsonObject.toString(), BunkersDetailListDataBean.class);
                                        // An empty page marks the footer as having no more data.
                                        // Example: with 23 records, pages 1 to 3 return 10, 10 and
                                        // 3 items, and only page 4, with 0 items, triggers this.
                                        if (bunkersDetailListDataBean.getData().getData().size() == 0) {
                                            smartRefresh.finishLoadMoreWithNoMoreData();
                                        }
                                        // Appends rather than replaces; refresh is the only place
                                        // the list is emptied first.
                                        BunkersDataBeanList.addAll(bunkersDetailListDataBean.getData().getData());
                                        // Both gestures are turned off only while the whole list
                                        // is empty; as soon as any item is held, both are turned
                                        // on again.
                                        if (BunkersDataBeanList.size() == 0) {
                                            smartRefresh.setEnableRefresh(false);
                                            smartRefresh.setEnableLoadMore(false);
                                        } else {
                                            smartRefresh.setEnableRefresh(true);
                                            smartRefresh.setEnableLoadMore(true);
                                        }
                                        bunkersDetailListAdapter.notifyDataSetChanged();
                                    } else if (code == -99) {
                                        // Overwrites the saved token with an empty string; the
                                        // list and page are left as they were.
                                        SharedPreferenceUtils.putString(getContext(), Constant.SP_TOKEN, "");
                                    }
                                }
                            } catch (JSONException e) {
                                // Malformed JSON or a missing key only prints the stack trace;
                                // page is not stepped back here.
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * 米粒明细
     */
    private void CFCCList(int page, int type) {
        // Same request and reply flow as BunkersList, posted to Api.HTTPS_CFCC_LIST and filling
        // CFCCDataBeanList through cfccDetailListAdapter.
        DetailListHttps detailListHttps = new DetailListHttps(format, SharedPreferenceUtils.getString(getContext(), Constant.SP_TOKEN), deviceid, Api.DEVICE_TYPE, type, page, 10);
        String json = gson.toJson(detailListHttps);
        String sign = MD5Utils.encode(Api.KEY + json);
        EasyHttp.post(Api.HTTPS_CFCC_LIST)
                .params("sign", sign)
                .params("data", json)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // The parameter, not the field, decides whether to step back; only the
                        // shared page field is changed.
                        if (page > 1) {
                            DetailListFragment.this.page--;
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        if (getContext() == null) {
                            return;
                        }
                        if (s != null) {
                            try {
                                JSONObject object = new JSONObject(s);
                                String data = object.getString("data");
                                String sign = object.getString("sign");
                                String encode = MD5Utils.encode(Api.KEY + data);
                                if (sign.equals(encode)) {
                                    JSONObject jsonObject = new JSONObject(data);
                                    int code = jsonObject.getInt("code");
                                    if (code == 0) {
                                        // The whole decoded data object is parsed again by Gson;
                                        // the item list sits at data.data inside it.
                                        CFCCDetailListDataBean cfccDetailListDataBean = gson.fromJson(jsonObject.toString(), CFCCDetailListDataBean.class);
                                        if (cfccDetailListDataBean.getData().getData().size() == 0) {
                                            smartRefresh.finishLoadMoreWithNoMoreData();
                                        }
                                        CFCCDataBeanList.addAll(cfccDetailListDataBean.getData().getData());
                                        if (CFCCDataBeanList.size() == 0) {
                                            smartRefresh.setEnableRefresh(false);
                                            smartRefresh.setEnableLoadMore(false);
                                        } else {
                                            smartRefresh.setEnableRefresh(true);
                                            smartRefresh.setEnableLoadMore(true);
                                        }
                                        cfccDetailListAdapter.notifyDataSetChanged();
                                    } else if (code == -99) {
                                        SharedPreferenceUtils.putString(getContext(), Constant.SP_TOKEN, "");
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * 兑换记录
     */
    private void WithdrawDepositDetail(int page, int type) {
        // Same request and reply flow as BunkersList, posted to Api.HTTPS_WITHDRAW_LIST and
        // filling WithdrawDataBeanList through withdrawDetailListAdapter.
        DetailListHttps detailListHttps = new DetailListHttps(format, SharedPreferenceUtils.getString(getContext(), Constant.SP_TOKEN), deviceid, Api.DEVICE_TYPE, type, page, 10);
        String json = gson.toJson(detailListHttps);
        String sign = MD5Utils.encode(Api.KEY + json);
        EasyHttp.post(Api.HTTPS_WITHDRAW_LIST)
                .params("sign", sign)
                .params("data", json)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (page > 1) {
                            DetailListFragment.this.page--;
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        // The context check comes first, before any parsing.
                        if (getContext() == null) {
                            return;
                        }
                        if (s != null) {
                            try {
                                JSONObject object = new JSONObject(s);
                                String data = object.getString("data");
                                String sign = object.getString("sign");
                                String encode = MD5Utils.encode(Api.KEY + data);
                                if (sign.equals(encode)) {
                                    JSONObject jsonObject = new JSONObject(data);
                                    int code = jsonObject.getInt("code");
                                    if (code == 0) {
                                        WithdrawDetailListDataBean withdrawDetailListDataBean = gson.fromJson(jsonObject.toString(), WithdrawDetailListDataBean.class);
                                        if (withdrawDetailListDataBean.getData().getData().size() == 0) {
                                            smartRefresh.finishLoadMoreWithNoMoreData();
                                        }
                                        // Each item list from the reply is appended after earlier
                                        // pages, so the order on screen follows the order in which
                                        // pages arrived.
                                        WithdrawDataBeanList.addAll(withdrawDetailListDataBean.getData().getData());
                                        if (WithdrawDataBeanList.size() == 0) {
                                            smartRefresh.setEnableRefresh(false);
                                            smartRefresh.setEnableLoadMore(false);
                                        } else {
                                            smartRefresh.setEnableRefresh(true);
                                            smartRefresh.setEnableLoadMore(true);
                                        }
                                        withdrawDetailListAdapter.notifyDataSetChanged();
                                    } else if (code == -99) {
                                        SharedPreferenceUtils.putString(getContext(), Constant.SP_TOKEN, "");
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * 交易明细
     */
    private void WalletList(int page, int type) {
        // Same request and reply flow as BunkersList, posted to Api.HTTPS_WALLET_LIST and filling
        // WalletDataBeanList through walletDetailListAdapter.
        DetailListHttps detailListHttps = new DetailListHttps(format, SharedPreferenceUtils.getString(getContext(), Constant.SP_TOKEN), deviceid, Api.DEVICE_TYPE, type, page, 10);
        String json = gson.toJson(detailListHttps);
        String sign = MD5Utils.encode(Api.KEY + json);
        EasyHttp.post(Api.HTTPS_WALLET_LIST)
                .params("sign", sign)
                .params("data", json)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (page > 1) {
                            DetailListFragment.this.page--;
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        if (getContext() == null) {
                            return;
                        }
                        if (s != null) {
                            try {
                                JSONObject object = new JSONObject(s);
                                String data = object.getString("data");
                                String sign = object.getString("sign");
                                String encode = MD5Utils.encode(Api.KEY + data);
                                // A reply with a bad signature is ignored.
                                if (sign.equals(encode)) {
                                    JSONObject jsonObject = new JSONObject(data);
                                    int code = jsonObject.getInt("code");
                                    if (code == 0) {
                                        WalletDetailListDataBean walletDetailListDataBean = gson.fromJson(jsonObject.toString(), WalletDetailListDataBean.class);
                                        if (walletDetailListDataBean.getData().getData().size() == 0) {
                                            smartRefresh.finishLoadMoreWithNoMoreData();
                                        }
                                        WalletDataBeanList.addAll(walletDetailListDataBean.getData().getData());
                                        if (WalletDataBeanList.size() == 0) {
                                            smartRefresh.setEnableRefresh(false);
                                            smartRefresh.setEnableLoadMore(false);
                                        } else {
                                            smartRefresh.setEnableRefresh(true);
                                            smartRefresh.setEnableLoadMore(true);
                                        }
                                        // Notifies the whole data set, even when only a page was
                                        // appended.
                                        walletDetailListAdapter.notifyDataSetChanged();
                                    } else if (code == -99) {
                                        SharedPreferenceUtils.putString(getContext(), Constant.SP_TOKEN, "");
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
