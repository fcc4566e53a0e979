/*
 * Loads the home screen's tab list from the server and turns it into a tab strip over a ViewPager,
 * with one HomeChildFragment per tab. initData reads the device id and a timestamp once. It calls
 * homeTabList only when the preference stored under Constant.SHOW_P matches a fixed literal. That
 * request signs its JSON body with MD5 of Api.KEY plus the body and checks the reply's signature
 * the same way. It then caches the reply under "homeTab" and builds the pages, while tapping the
 * search field opens SearchActivity with the id field as an extra.
 */
package com.cn.taldero.app.ui.fragment;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.taldero.app.R;
import com.cn.taldero.app.adapter.TabVpAdapter;
import com.cn.taldero.app.base.BaseFragment;
import com.cn.taldero.app.bean.HomeTabDataBean;
import com.cn.taldero.app.http.Api;
import com.cn.taldero.app.http.data.PublicBaseHttps;
import com.cn.taldero.app.other.Constant;
import com.cn.taldero.app.ui.activity.SearchActivity;
import com.cn.taldero.app.util.LogUtils;
import com.cn.taldero.app.util.MD5Utils;
import com.cn.taldero.app.util.SharedPreferenceUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends BaseFragment {

    @BindView(R.id.home_search)
    TextView homeSearch;
    @BindView(R.id.home_tab)
    SlidingTabLayout homeTab;
    @BindView(R.id.home_vp)
    ViewPager homeVp;

    /**
     * Tab titles and their pages are kept as parallel lists, so the adapter pairs entry i of each;
     * homeTabList only appends to them.
     */
    List<String> titleList = new ArrayList<>();
    List<Fragment> fragmentList = new ArrayList<>();
    private HomeChildFragment homeChildFragment;
    private String deviceid;
    private String format;
    private Gson gson;
    private int id;
    private List<HomeTabDataBean.DataBean> data1;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initData() {
        deviceid = Constant.getDeviceid(getContext());
        // Whole seconds since the epoch, zero-padded to ten digits: 1700000000123 ms gives
        // "1700000000". It is computed once here, so every request this fragment sends reuses the
        // same value.
        format = String.format("%010d", System.currentTimeMillis()/1000);
        gson = new Gson();

        // Tabs are requested only when this stored value equals that exact literal; for any other
        // value the pager gets no adapter.
        if (SharedPreferenceUtils.getString(getContext(), Constant.SHOW_P).equals("第一次")){
            homeTabList();
        }


    }

    @Override
    protected void initView() {



    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume so later requests use the current device id; format is not
        // refreshed here.
        deviceid = Constant.getDeviceid(getContext());
    }

    @OnClick(R.id.home_search)
    public void onViewClicked() {
        Intent intent = new Intent(getContext(), SearchActivity.class);
        intent.putExtra("id",id);
        LogUtils.d("id",id);
        startActivity(intent);
    }

    private void homeTabList(){
        PublicBaseHttps publicBaseHttps = new PublicBaseHttps(format, "", deviceid, Api.DEVICE_TYPE);
        String request = gson.toJson(publicBaseHttps);
        // The signature is MD5 over Api.KEY followed by the exact JSON text sent as data, so both
        // params must come from the same string.
        String sign = MD5Utils.encode(Api.KEY + request);

        PostRequest paramsPost = EasyHttp.post(Api.HTTPS_HOME_TAB_LIST)
                .params("sign", sign)
                .params("data", request);

        paramsPost.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                LogUtils.d(Constant.LOG_TAG, e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                // The reply can arrive after the fragment is detached; getContext is then null and
                // nothing is touched.
                if (getContext() == null) {
                    return;
                }
                if (s != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        String sign1 = jsonObject.getString("sign");
                        String data = jsonObject.getString("data");
                        // The reply is used only if its sign equals MD5 of Api.KEY plus its data
                        // text; on a mismatch it is dropped silently, and a missing key throws
                        // JSONException, which is caught below.
                        if (sign1.equals(MD5Utils.encode(Api.KEY + data))) {

                            String string = new JSONObject(data).toString();
                            SharedPreferenceUtils.putString(getContext(), "homeTab", string);
                            LogUtils.d(Constant.LOG_TAG, "Navigation:" + SharedPreferenceUtils.getString(getContext(), "homeTab"));

                            List<HomeTabDataBean.DataBean> data1 = gson.fromJson(string, HomeTabDataBean.class).getData();

                            for (int i = 0; i < data1.size(); i++) {
                                titleList.add(data1.get(i).getName());
                            }
                            for (int i = 0; i < data1.size(); i++) {
                                // Each page gets its position plus the tab's id and style from the
                                // same DataBean whose name became the title at that index.
                                homeChildFragment = new HomeChildFragment(i, data1.get(i).getId(), data1.get(i).getStyle());
                                fragmentList.add(homeChildFragment);
                            }

                            // The child fragment manager is used because the pages live inside
                            // this fragment; setViewPager comes after setAdapter because the tab
                            // strip reads its titles from the adapter.
                            homeVp.setAdapter(new TabVpAdapter(getChildFragmentManager(), fragmentList, titleList));
                            homeTab.setViewPager(homeVp);


                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

            }
        });

    }
}
