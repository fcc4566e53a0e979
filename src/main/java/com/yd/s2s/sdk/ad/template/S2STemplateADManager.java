/*
 * Builds Android views for template ads from a list of ad data, one view per non-null entry, in
 * one of three layouts chosen by a numeric type. Each builder inflates its layout and fills the
 * title and description where the layout has them. When the shared commLayoutHelper singleton
 * field is set, it also sizes the main image, loads images and wires clicks to that helper's
 * doOnClick with the stored listener. A display report is sent for every view built, at build time
 * rather than when the view is shown.
 */
package com.yd.s2s.sdk.ad.template;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yd.common.helper.CommReportHelper;
import com.yd.common.listener.OnYqAdListener;
import com.yd.common.pojo.AdInfoPoJo;
import com.yd.s2s.sdk.R;
import com.yd.s2s.sdk.helper.S2sRequestHelper;
import com.yd.s2s.sdk.util.DeviceUtil;
import com.yd.s2s.sdk.util.LayoutUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Package-private, and created by S2STemplateAD, which calls only createTemplateViews.
 */
class S2STemplateADManager {
    private Context context;
    private OnYqAdListener listener;

    S2STemplateADManager(Context context, OnYqAdListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * 左图右文
     */
    private List<View> createLeftImgRightWordViews(List<AdInfoPoJo> adInfoPoJoList) {
        // A null context, a null or empty list or a null listener returns null rather than an
        // empty list, so nothing is built and nothing is reported.
        if (context == null || adInfoPoJoList == null || adInfoPoJoList.isEmpty() || listener == null) {
            return null;
        }

        List<View> viewList = new ArrayList<View>();

        for (AdInfoPoJo adInfoPoJo : adInfoPoJoList) {
            // Null entries are skipped without a report, so the result can be shorter than the
            // input, or even empty.
            if (adInfoPoJo != null) {
                View view = LayoutInflater.from(context).inflate(R.layout.s2s_template_view_left_img_right_word, null);
                if (view != null) {
                    final ImageView imgImageView = view.findViewById(R.id.s2s_template_view_left_img_right_word_img_imageview);
                    TextView descriptionTextView = view.findViewById(R.id.s2s_template_view_left_img_right_word_description_textview);
                    TextView titleTextView = view.findViewById(R.id.s2s_template_view_left_img_right_word_title_textview);
                    final ImageView logoImageView = view.findViewById(R.id.s2s_template_view_left_img_right_word_logo_imageview);

                    // The helper is read from the singleton at each use. When it is null, the view
                    // still gets its text and is still reported, but it has no images, no sizing
                    // and no click handler.
                    if (S2sRequestHelper.getInstance().commLayoutHelper != null) {

                        // The image width is a share of the screen, not of widthDp. For a 1080 px
                        // screen where 30 dp is 90 px, (1080 - 90) / 2.5 = 396 px, passed with a
                        // ratio of 1.52.
                        LayoutUtil.resizeLayoutParams(imgImageView, ((int) ((DeviceUtil.getScreenWidth(context) - DeviceUtil.dip2px(context, 30)) / 2.5f)), 1.52f);
                        S2sRequestHelper.getInstance().commLayoutHelper.loadBitmap(imgImageView, adInfoPoJo.img_url);
                        S2sRequestHelper.getInstance().commLayoutHelper.loadBitmap(logoImageView, adInfoPoJo.logo_icon);

                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The handler reads the helper again when tapped, instead of
                                // keeping the instance seen at build time.
                                S2sRequestHelper.getInstance().commLayoutHelper.doOnClick(listener);
                            }
                        });
                    }

                    descriptionTextView.setText(adInfoPoJo.description);
                    titleTextView.setText(adInfoPoJo.title);

                    viewList.add(view);

                    // Reported right after the view is added, before any image has loaded or the
                    // view is attached.
                    CommReportHelper.getInstance().reportDisplay(adInfoPoJo);
                }
            }
        }

        return viewList;
    }

    /**
     * 上文下图 带跳转按钮
     */
    private List<View> createTopWordBottomImgViews(int widthDp, List<AdInfoPoJo> adInfoPoJoList) {
        if (context == null || adInfoPoJoList == null || adInfoPoJoList.isEmpty() || listener == null) {
            return null;
        }

        List<View> viewList = new ArrayList<View>();

        for (AdInfoPoJo adInfoPoJo : adInfoPoJoList) {
            if (adInfoPoJo != null) {
                View view = LayoutInflater.from(context).inflate(R.layout.s2s_template_view_top_word_bottom_img_with_btn, null);
                if (view != null) {
                    final ImageView imgImageView = view.findViewById(R.id.s2s_template_view_top_word_bottom_img_with_btn_img_imageview);
                    TextView descriptionTextView = view.findViewById(R.id.s2s_template_view_top_word_bottom_img_with_btn_description_textview);
                    TextView titleTextView = view.findViewById(R.id.s2s_template_view_top_word_bottom_img_with_btn_title_textview);
                    final ImageView logoImageView = view.findViewById(R.id.s2s_template_view_top_word_bottom_img_with_btn_logo_imageview);
                    TextView goTextView = view.findViewById(R.id.s2s_template_view_top_word_bottom_img_with_btn_go_textview);

                    if (S2sRequestHelper.getInstance().commLayoutHelper != null) {
                        int imgWidth;
                        // A width of zero or less falls back to the full screen width. Otherwise,
                        // 360 dp at a density of 2 gives 720 px, and subtracting 30 dp (60 px)
                        // leaves 660 px for the image, passed with a ratio of 1.78.
                        if (widthDp <= 0) {
                            imgWidth = DeviceUtil.getScreenWidth(context);
                        } else {
                            imgWidth = DeviceUtil.dip2px(context, widthDp);
                        }
                        LayoutUtil.resizeLayoutParams(imgImageView, (imgWidth - DeviceUtil.dip2px(context, 30)), 1.78f);
                        S2sRequestHelper.getInstance().commLayoutHelper.loadBitmap(imgImageView, adInfoPoJo.img_url);
                        S2sRequestHelper.getInstance().commLayoutHelper.loadBitmap(logoImageView, adInfoPoJo.logo_icon);

                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                S2sRequestHelper.getInstance().commLayoutHelper.doOnClick(listener);
                            }
                        });

                        // The button triggers the same click action as the whole view.
                        goTextView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                S2sRequestHelper.getInstance().commLayoutHelper.doOnClick(listener);
                            }
                        });
                    }

                    descriptionTextView.setText(adInfoPoJo.description);
                    titleTextView.setText(adInfoPoJo.title);
                    // An ac_type of exactly "1" gets the download label. Any other value, null
                    // included, gets the details label.
                    goTextView.setText("1".equals(adInfoPoJo.ac_type) ? "开始下载" : "查看详情");

                    viewList.add(view);

                    CommReportHelper.getInstance().reportDisplay(adInfoPoJo);
                }
            }
        }

        return viewList;
    }

    /**
     * 纯图
     */
    private List<View> createImgViews(int widthDp, List<AdInfoPoJo> adInfoPoJoList) {
        if (context == null || adInfoPoJoList == null || adInfoPoJoList.isEmpty() || listener == null) {
            return null;
        }

        List<View> viewList = new ArrayList<View>();

        for (AdInfoPoJo adInfoPoJo : adInfoPoJoList) {
            if (adInfoPoJo != null) {
                View view = LayoutInflater.from(context).inflate(R.layout.s2s_template_view_img, null);
                if (view != null) {
                    final ImageView imgImageView = view.findViewById(R.id.s2s_template_view_img_imageview);

                    if (S2sRequestHelper.getInstance().commLayoutHelper != null) {
                        int imgWidth;
                        if (widthDp <= 0) {
                            imgWidth = DeviceUtil.getScreenWidth(context);
                        } else {
                            imgWidth = DeviceUtil.dip2px(context, widthDp);
                        }
                        // Unlike the top-word layout, this layout subtracts dip2px of 0 dp instead
                        // of 30, and it loads no logo.
                        LayoutUtil.resizeLayoutParams(imgImageView, (imgWidth - DeviceUtil.dip2px(context, 0)), 1.78f);
                        S2sRequestHelper.getInstance().commLayoutHelper.loadBitmap(imgImageView, adInfoPoJo.img_url);

                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                S2sRequestHelper.getInstance().commLayoutHelper.doOnClick(listener);
                            }
                        });
                    }

                    viewList.add(view);

                    CommReportHelper.getInstance().reportDisplay(adInfoPoJo);
                }
            }
        }

        return viewList;
    }

    /**
     * 0 左图右文，1 上文下图 带跳转按钮，2 纯图，其它按左图右文
     */
    List<View> createTemplateViews(int widthDp, int adType, List<AdInfoPoJo> adInfoPoJoList) {
        // Only types 0, 1 and 2 are told apart. Type 0 ignores widthDp, because its image width
        // comes from the screen.
        if (adType == 0) {
            return createLeftImgRightWordViews(adInfoPoJoList);
        } else if (adType == 1) {
            return createTopWordBottomImgViews(widthDp, adInfoPoJoList);
        } else if (adType == 2) {
            return createImgViews(widthDp, adInfoPoJoList);
        }
        // Any other type, negative ones included, gets the left-image layout.
        return createLeftImgRightWordViews(adInfoPoJoList);
    }
}
