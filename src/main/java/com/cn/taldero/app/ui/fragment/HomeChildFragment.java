/*
 * Shows one category tab of the home screen as a paged list with a header that holds an image
 * banner and, on the first tab, a scrolling notice row. onLazyLoad decides from the stored token
 * timing whether to refresh the token before the first list request, then wires pull-to-refresh
 * and load-more. Every request sends a JSON body together with an MD5 of Api.KEY followed by that
 * JSON, and every response is parsed only after its data passes the same check. Successful list
 * pages are appended to dataBeans for the grid style and to dataAdList for the linear style, where
 * native ad batches are also appended. The adapters and header views built in initView, and the
 * timestamp and device id set in onLazyLoad, are shared by all the response handlers.
 */
package com.cn.taldero.app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.cn.taldero.app.R;
import com.cn.taldero.app.adapter.HomeLinearLayoutRvAdapter;
import com.cn.taldero.app.adapter.HomeStaggeredGridLayoutRvAdapter;
import com.cn.taldero.app.base.BaseLazyLoadFragment;
import com.cn.taldero.app.bean.HomeAdDataBean;
import com.cn.taldero.app.bean.HomeListDataBean;
import com.cn.taldero.app.http.Api;
import com.cn.taldero.app.http.data.HomeBannerHttps;
import com.cn.taldero.app.http.data.HomeListHttps;
import com.cn.taldero.app.http.data.HomeNoticeHttps;
import com.cn.taldero.app.http.data.PublicBaseHttps;
import com.cn.taldero.app.other.Constant;
import com.cn.taldero.app.ui.activity.MoreNoticeActivity;
import com.cn.taldero.app.ui.activity.WebActivity;
import com.cn.taldero.app.util.LogUtils;
import com.cn.taldero.app.util.MD5Utils;
import com.cn.taldero.app.util.SharedPreferenceUtils;
import com.cn.taldero.app.view.StaggeredDividerItemDecoration;
import com.google.gson.Gson;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.stx.xhb.androidx.XBanner;
import com.superluo.textbannerlibrary.ITextBannerItemClickListener;
import com.superluo.textbannerlibrary.TextBannerView;
import com.yd.base.interfaces.AdViewNativeListener;
import com.yd.common.pojo.YdNativePojo;
import com.yd.config.exception.YdError;
import com.yd.ydsdk.YdNative;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.converter.GsonDiskConverter;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

public class HomeChildFragment extends BaseLazyLoadFragment {
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.img_gif)
    GifImageView imgGif;
    @BindView(R.id.rv_fragment)
    FrameLayout rvFragment;

    private int position;
    private int categoryId;
    /**
     * A style of 1 selects the two-column staggered grid backed by dataBeans; any other value
     * selects the linear list backed by dataAdList.
     */
    private int style;

    /**
     * format is the request timestamp: Unix seconds zero-padded to ten digits, set once in
     * onLazyLoad and reused by every later request, including load-more pages.
     */
    private String encode, format, deviceid;
    private String homeListJson;

    private HomeListHttps homeListHttps;
    private Gson gson;
    private XBanner xBanner;
    /**
     * This list is handed to the grid adapter by reference, so the adds and clears made here
     * change what that adapter holds.
     */
    List<HomeListDataBean.DataBeanX.DataBean> dataBeans = new ArrayList<>();
    /**
     * Holds type 1 entries built from list items and type 2 entries that each wrap one batch of
     * native ads, in arrival order.
     */
    List<HomeAdDataBean> dataAdList = new ArrayList<>();
    private HomeStaggeredGridLayoutRvAdapter homeStaggeredGridLayoutRvAdapter;
    private HomeLinearLayoutRvAdapter homeLinearLayoutRvAdapter;
    private int listRows = 10;
    /**
     * One-based page index of the last list page requested; the load-more handler increments it
     * and HomeList's error path steps it back.
     */
    private int page = 1;
    private TextBannerView marqueeView;
    /**
     * marList and marIdList are parallel: index i holds a notice title and that notice's id as
     * text.
     */
    List<String> marList = new ArrayList<>();
    List<String> marIdList = new ArrayList<>();
    private HomeAdDataBean homeAdDataBean;
    private YdNative ydNative;
    int adCount = 0;

    public HomeChildFragment() {
    }

    /**
     * The values go into the arguments bundle rather than fields so that they survive when the
     * framework re-creates the fragment through the no-argument constructor.
     */
    public HomeChildFragment(int position, int categoryId, int style) {
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putInt("categoryId", categoryId);
        args.putInt("style", style);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments set through the three-argument constructor; getArguments() returns
        // null otherwise and these reads would throw.
        position = getArguments().getInt("position");
        categoryId = getArguments().getInt("categoryId");
        style = getArguments().getInt("style");
    }

    @Override
    public int setLayoutResourceID() {
        return R.layout.fragment_home_child;
    }

    @Override
    public void onLazyLoad() {
        // The loading gif stays in place of the list until HomeList gets either a code 0 response
        // or an error.
        imgGif.setVisibility(View.VISIBLE);
        smartRefresh.setVisibility(View.GONE);
        deviceid = Constant.getDeviceid(getContext());
        // Example: a clock of 12345 seconds gives "0000012345", which Integer.valueOf below parses
        // back to 12345.
        format = String.format("%010d", System.currentTimeMillis() / 1000L);
        gson = new Gson();

        int expires = SharedPreferenceUtils.getInt(getContext(), Constant.SP_TOKEN_EXPIRES);
        int refresh = SharedPreferenceUtils.getInt(getContext(), Constant.SP_TOKEN_REFRESH);
        int formatInt = Integer.valueOf(format);
        // Example with expires 1000 and refresh 300: at 800 only 200 seconds remain, within the
        // window, so the token is refreshed first; at 500 the list loads directly; at 1000 or
        // later the token is cleared and the list loads.
        if (formatInt < expires) {
            if (expires - formatInt <= refresh) {
                RefreshHttps();
            } else {
                HomeList(page);
            }
        } else {
            SharedPreferenceUtils.putString(getContext(), Constant.SP_TOKEN, "");
            HomeList(page);
        }
        // Notices are fetched only for the first tab, matching initView, which shows the notice
        // row only when position is 0.
        if (position == 0) {
            HomeNotice();
        }

        requestFlowAD(0);

        smartRefresh.setRefreshHeader(new MaterialHeader(getContext()));
        smartRefresh.setRefreshFooter(new ClassicsFooter(getContext()));
        // Both lists are cleared and the adapter notified before the new requests, so stale rows
        // are not shown. finishRefresh runs at once, not when the responses arrive.
        smartRefresh.setOnRefreshListener(refreshLayout -> {
            page = 1;
            if (dataBeans.size() > 0) {
                dataBeans.clear();
            }
            if (dataAdList.size() > 0) {
                dataAdList.clear();
            }
            recycleView.getAdapter().notifyDataSetChanged();
            requestFlowAD(page);
            HomeList(page);
            refreshLayout.finishRefresh();
        });
        // page is incremented before the request; if HomeList fails, its error handler decrements
        // it again so the next pull asks for the same page.
        smartRefresh.setOnLoadMoreListener(refreshLayout -> {
            HomeList(++page);
            requestFlowAD(page);
            refreshLayout.finishLoadMore(true);
        });
    }

    /**
     * Requests a batch of two native ads. On success the batch is wrapped as a type 2 entry and
     * appended to dataAdList, and nothing here notifies the adapter of it. Failures and clicks are
     * ignored, and pageNum is not read.
     */
    private void requestFlowAD(int pageNum) {
        ydNative = new YdNative.Builder(getContext()).setKey("beta_android_native").setAdCount(2)
                .setNativeListener(new AdViewNativeListener() {
                    @Override
                    public void onAdDisplay(List<YdNativePojo> ads) {
                        // 信息流广告获取成功，返回数据
                        if (ads != null && ads.size() > 0) {
                            adCount++;
                            homeAdDataBean = new HomeAdDataBean(2);
                            homeAdDataBean.setList(ads);
                            dataAdList.add(homeAdDataBean);
                        }
                    }

                    @Override
                    public void onAdFailed(YdError error) {
                        // 广告请求失败
                    }

                    @Override
                    public void onAdClick(int action, String message) {
                        // 广告被点击
                    }
                }).build();
        ydNative.requestNative();
    }

    @Override
    public void initView() {
        // The staggered grid layout is used only for style 1.
        if (style == 1) {
            recycleView.setHasFixedSize(true);
            StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            recycleView.addItemDecoration(new StaggeredDividerItemDecoration(getContext(), 10));
            recycleView.setLayoutManager(staggeredGridLayoutManager);
            ((DefaultItemAnimator) recycleView.getItemAnimator()).setSupportsChangeAnimations(false);
            ((SimpleItemAnimator) recycleView.getItemAnimator()).setSupportsChangeAnimations(false);
            // Change animations are disabled and their duration set to zero so that data updates
            // redraw items in place instead of cross-fading them.
            recycleView.getItemAnimator().setChangeDuration(0);

            homeStaggeredGridLayoutRvAdapter = new HomeStaggeredGridLayoutRvAdapter(R.layout.item_home_rv1, dataBeans, getContext());
            recycleView.setAdapter(homeStaggeredGridLayoutRvAdapter);
            recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Called on every scroll so the staggered layout can reassign items to columns
                    // and close gaps left when items of different heights load.
                    staggeredGridLayoutManager.invalidateSpanAssignments();
                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }
            });
        } else {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recycleView.setLayoutManager(linearLayoutManager);
            // The linear adapter is backed by dataAdList, so list entries and ad batches appear
            // interleaved in that list.
            homeLinearLayoutRvAdapter = new HomeLinearLayoutRvAdapter(dataAdList, getContext());
            recycleView.setAdapter(homeLinearLayoutRvAdapter);
        }


        // The header holds the banner, the notice row and the "more" link, and is attached to the
        // adapter so it scrolls with the list. The banner and notice views are kept in fields
        // because BannerList and HomeNotice fill them later.
        View view = getLayoutInflater().inflate(R.layout.layout_home_title, null, false);
        xBanner = view.findViewById(R.id.banner);
        RelativeLayout line = view.findViewById(R.id.line);
        marqueeView = view.findViewById(R.id.marquee_view);
        TextView more = view.findViewById(R.id.more);
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), MoreNoticeActivity.class);
                startActivity(intent);
            }
        });
        // The notice row is visible only on the first tab, which is also the only tab that calls
        // HomeNotice.
        if (position == 0) {
            line.setVisibility(View.VISIBLE);
        } else {
            line.setVisibility(View.GONE);
        }
        if (style == 1) {
            homeStaggeredGridLayoutRvAdapter.addHeaderView(view);
        } else {
            homeLinearLayoutRvAdapter.addHeaderView(view);
        }
    }

    /**
     * Posts the stored token for a new one. A network error, a signature mismatch, code 0 or code
     * -99 each lead to loading page 1. On code 0 the new token, expiry and refresh window are
     * stored first, and on -99 the token is cleared. Any other code, or a JSON error, loads no
     * list, so the gif stays visible.
     */
    private void RefreshHttps() {
        String token = SharedPreferenceUtils.getString(getContext(), Constant.SP_TOKEN);
        PublicBaseHttps baseHttps = new PublicBaseHttps(format, token, deviceid, Api.DEVICE_TYPE);
        String toJson = new Gson().toJson(baseHttps);
        // The sign is the MD5 of Api.KEY followed by the JSON body; both are sent so the server
        // can check the body.
        String encode = MD5Utils.encode(Api.KEY + toJson);
        EasyHttp.post(Api.HTTPS_REFRESH_TOKEN).params("sign", encode).params("data", toJson).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                HomeList(1);
            }

            @Override
            public void onSuccess(String s) {
                // If the fragment is detached there is no context for the preference writes, so
                // the result is dropped.
                if (getContext() == null) {
                    return;
                }
                if (s != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        String sign = jsonObject.getString("sign");
                        String data = jsonObject.getString("data");
                        // The returned data is used only when its MD5 with Api.KEY equals the
                        // returned sign.
                        if (MD5Utils.encode(Api.KEY + data).equals(sign)) {
                            JSONObject jsonObject1 = new JSONObject(data);
                            int code = jsonObject1.getInt("code");
                            if (code == 0) {
                                String token = jsonObject1.getString("token");
                                int expires = jsonObject1.getInt("tokenExpires");
                                int refresh = jsonObject1.getInt("tokenRefresh");
                                SharedPreferenceUtils.putString(getContext(), Constant.SP_TOKEN, token);
                                SharedPreferenceUtils.putInt(getContext(), Constant.SP_TOKEN_EXPIRES, expires);
                                SharedPreferenceUtils.putInt(getContext(), Constant.SP_TOKEN_REFRESH, refresh);

                                HomeList(1);
                            } else if (code == -99) {
                                SharedPreferenceUtils.putString(getContext(), Constant.SP_TOKEN, "");
                                HomeList(1);
                            }
                        } else {
                            HomeList(1);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void HomeList(int page) {
        // The request asks for listRows items of the given page within this tab's categoryId.
        homeListHttps = new HomeListHttps(format, "", deviceid, Api.DEVICE_TYPE, listRows, page, categoryId, "");
        homeListJson = gson.toJson(homeListHttps);
        encode = MD5Utils.encode(Api.KEY + homeListJson);
        EasyHttp.post(Api.HTTPS_HOME_LIST).params("sign", encode).params("data", homeListJson).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                LogUtils.d(Constant.LOG_TAG, e.getMessage());
                // This checks the parameter, not the field. A failed load-more moves the field
                // back: for example, page went from 2 to 3, the request fails, and the field
                // returns to 2, so the next pull asks for 3 again.
                if (page > 1) {
                    HomeChildFragment.this.page--;
                }
                // After the view is destroyed the bound views are gone, so the method stops before
                // touching them.
                if (getView() == null) {
                    return;
                }
                imgGif.setVisibility(View.GONE);
                smartRefresh.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(String s) {
                if (getView() == null) {
                    return;
                }
                if (s != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        String sign = jsonObject.getString("sign");
                        String data = jsonObject.getString("data");
                        if (sign.equals(MD5Utils.encode(Api.KEY + data))) {
                            JSONObject json = new JSONObject(data);
                            int code = json.getInt("code");
                            if (code == 0) {
                                imgGif.setVisibility(View.GONE);
                                smartRefresh.setVisibility(View.VISIBLE);

                                // The banner is fetched again after every successful page,
                                // including load-more pages.
                                BannerList(categoryId);
                                String jsonString = json.toString();
                                HomeListDataBean homeListDataBean = gson.fromJson(jsonString, HomeListDataBean.class);
                                // Grid entries come from Gson mapping the whole response, while
                                // the linear entries below are read from the same array by hand.
                                dataBeans.addAll(homeListDataBean.getData().getData());

                                JSONArray dataArray = json.getJSONObject("data").getJSONArray("data");
                                // A missing title, content or id makes getString or getInt throw,
                                // which ends the loop. dataBeans has already been appended, and
                                // setNewData below is skipped.
                                for (int i = 0; i < dataArray.length(); i++) {
                                    String title = dataArray.getJSONObject(i).getString("title");
                                    String content = dataArray.getJSONObject(i).getString("content");
                                    int id = dataArray.getJSONObject(i).getInt("id");
                                    homeAdDataBean = new HomeAdDataBean(1);
                                    homeAdDataBean.setTitle(title);
                                    homeAdDataBean.setContent(content);
                                    homeAdDataBean.setId(id);
                                    dataAdList.add(homeAdDataBean);
                                }

                                // 判断数据是否为空，为空表示已经加载完毕，无更多数据
                                if (homeListDataBean.getData().getData().size() == 0) {
                                    // An empty page marks the footer as having no more data, which
                                    // stops further load-more calls.
                                    smartRefresh.finishLoadMoreWithNoMoreData();
                                }

                                // setNewData receives the same list instances the adapters already
                                // hold, so the adapter is redrawn with everything accumulated so
                                // far.
                                if (style == 1) {
                                    homeStaggeredGridLayoutRvAdapter.setNewData(dataBeans);
                                } else {
                                    homeLinearLayoutRvAdapter.setNewData(dataAdList);
                                }

                            } else if (code == -99) {
                                // 清空SP中的token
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
     * The banner request uses the fixed cache key "homeTab" in CACHEANDREMOTE mode, under which
     * EasyHttp can return a cached result before the network one, so onSuccess may run more than
     * once.
     */
    private void BannerList(int categoryId) {
        HomeBannerHttps homeBannerHttps = new HomeBannerHttps(format, "", deviceid, Api.DEVICE_TYPE, categoryId);
        String json = gson.toJson(homeBannerHttps);
        String encode = MD5Utils.encode(Api.KEY + json);
        EasyHttp.post(Api.HTTPS_HOME_BANNER).cacheTime(3000).cacheKey("homeTab").cacheMode(CacheMode.CACHEANDREMOTE)
                .cacheDiskConverter(new GsonDiskConverter()).params("sign", encode).params("data", json).execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String sign = jsonObject.getString("sign");
                    String data = jsonObject.getString("data");
                    if (sign.equals(MD5Utils.encode(Api.KEY + data))) {
                        JSONObject jsonObject1 = new JSONObject(data);
                        JSONArray dataArray = jsonObject1.getJSONObject("data").getJSONArray("data");
                        List<String> img = new ArrayList<>();
                        for (int i = 0; i < dataArray.length(); i++) {
                            img.add(dataArray.getJSONObject(i).getString("file"));
                        }
                        // Auto-play is switched on only when there are at least two images; a
                        // single image stays still.
                        if (img.size() > 1) {
                            xBanner.setAutoPlayAble(true);
                        } else {
                            xBanner.setAutoPlayAble(false);
                        }
                        xBanner.setData(img, null);
                        xBanner.loadImage(new XBanner.XBannerAdapter() {
                            @Override
                            public void loadBanner(XBanner banner, Object model, View view, int position) {
                                // Each banner image gets rounded corners of 12 and bypasses both
                                // the disk and memory caches, so it is loaded again each time it
                                // is bound.
                                RoundedCorners roundedCorners = new RoundedCorners(12);
                                RequestOptions options = new RequestOptions().transforms(roundedCorners)
                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                        .skipMemoryCache(true);
                                Glide.with(getActivity())
                                        .load(model)
                                        .placeholder(R.mipmap.ic_img_error_banner)
                                        .error(R.mipmap.ic_img_error_banner)
                                        .apply(options)
                                        .into((ImageView) view);
                            }
                        });
                        // With no images the banner is hidden and leaves no empty space in the
                        // header.
                        if (img.size() == 0) {
                            xBanner.setVisibility(View.GONE);
                        } else {
                            xBanner.setVisibility(View.VISIBLE);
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

    private void HomeNotice() {
        HomeNoticeHttps homeNoticeHttps = new HomeNoticeHttps(format, "", deviceid, Api.DEVICE_TYPE, 5, 1, 8);
        String toJson = gson.toJson(homeNoticeHttps);
        String encode = MD5Utils.encode(Api.KEY + toJson);
        EasyHttp.post(Api.HTTPS_HOME_NOTICE).params("sign", encode).params("data", toJson).execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (s != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        String sign = jsonObject.getString("sign");
                        String data = jsonObject.getString("data");
                        if (sign.equals(MD5Utils.encode(Api.KEY + data))) {
                            JSONObject jsonObject1 = new JSONObject(data);
                            JSONArray dataArray = jsonObject1.getJSONObject("data").getJSONArray("data");
                            for (int i = 0; i < dataArray.length(); i++) {
                                String title = dataArray.getJSONObject(i).getString("title");
                                int id = dataArray.getJSONObject(i).getInt("id");
                                // The id is stored as text at the same index as its title, so a
                                // click position maps straight to the id.
                                marList.add(title);
                                marIdList.add("" + id);
                            }
                            marqueeView.setDatas(marList);
                            marqueeView.setItemOnClickListener(new ITextBannerItemClickListener() {
                                @Override
                                public void onItemClick(String content, int position) {
                                    Intent intent = new Intent(getContext(), WebActivity.class);
                                    // The page URL is Api.HTTPS plus the notice path plus the id
                                    // at the clicked index.
                                    intent.putExtra(Constant.INTENT_WEB, Api.HTTPS + Api.WEB_NOTICE + marIdList.get(position));
                                    intent.putExtra(Constant.INTENT_WEB_TITLE, "用户公告");
                                    startActivity(intent);
                                }
                            });
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }
}
