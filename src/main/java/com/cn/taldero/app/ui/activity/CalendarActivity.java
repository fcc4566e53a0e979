/*
 * Shows the stored-token user's check-ins for the current month on a calendar view, together with
 * a count of days. initData fixes the timestamp and device id, starts a signed request for the
 * first page of up to 31 check-in records, and writes the current year and month into the header.
 * When the verified reply arrives, the record times are turned into date strings, filtered to this
 * month, de-duplicated by day, marked on the calendar and counted.
 */
package com.cn.taldero.app.ui.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.taldero.app.R;
import com.cn.taldero.app.base.BaseActivity;
import com.cn.taldero.app.bean.CalendarDataBean;
import com.cn.taldero.app.http.Api;
import com.cn.taldero.app.http.data.PublicListHttps;
import com.cn.taldero.app.other.Constant;
import com.cn.taldero.app.util.DateUtil;
import com.cn.taldero.app.util.MD5Utils;
import com.cn.taldero.app.util.SharedPreferenceUtils;
import com.cn.taldero.app.view.SignCalendar;
import com.google.gson.Gson;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//打卡记录
public class CalendarActivity extends BaseActivity {

    @BindView(R.id.title_bar_back)
    LinearLayout titleBarBack;
    @BindView(R.id.title_bar_tv)
    TextView titleBarTv;
    @BindView(R.id.tv_sign_year_month)
    TextView tvSignYearMonth;
    @BindView(R.id.sc_main)
    SignCalendar scMain;
    @BindView(R.id.calendar_clock_tv)
    TextView calendarClockTv;
    @BindView(R.id.calendar_clock_day)
    TextView calendarClockDay;//打卡天数

    private Gson gson;
    /**
     * date is today as yyyy-MM-dd; its first eight characters, the year, the month and the
     * trailing dash, form the prefix that decides which records belong to this month.
     */
    private String deviceid, format, date;
    private int year, month;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_calendar;
    }

    @Override
    protected void initData() {
        titleBarTv.setText("打卡记录");
        deviceid = Constant.getDeviceid(this);
        format = String.format("%010d", System.currentTimeMillis() / 1000);
        gson = new Gson();

        // Requests page 1 only; date is assigned below and is read only inside the reply callback.
        CalendarList(1);

        // Calendar.MONTH is zero-based, so the header adds one: a value of 0 is shown as 1月.
        month = Calendar.getInstance().get(Calendar.MONTH);
        year = Calendar.getInstance().get(Calendar.YEAR);
        date = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
        tvSignYearMonth.setText(year + "年" + (month + 1) + "月");

    }

    /*返回*/
    @OnClick(R.id.title_bar_back)
    public void onViewClicked() {
        finish();
    }

    /*日历 数据*/
    private void CalendarList(int pages) {
        PublicListHttps listHttps = new PublicListHttps(format, SharedPreferenceUtils.getString(CalendarActivity.this, Constant.SP_TOKEN),
                deviceid, Api.DEVICE_TYPE, 31, pages);//一个月至多31天
        String json = gson.toJson(listHttps);
        String sign = MD5Utils.encode(Api.KEY + json);
        PostRequest request = EasyHttp.post(Api.HTTPS_STAG_IN_CLOCK_LIST).params("sign", sign).params("data", json);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (s != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        String sign = jsonObject.getString("sign");
                        String data = jsonObject.getString("data");
                        // Uses the same signing scheme as the request, the MD5 of Api.KEY followed
                        // by the data text; on a mismatch the calendar is left untouched.
                        if (sign.equals(MD5Utils.encode(Api.KEY + data))) {
                            JSONObject object = new JSONObject(data);
                            CalendarDataBean dataBean = gson.fromJson(object.toString(), CalendarDataBean.class);
                            List<CalendarDataBean.DataBeanX.DataBean> data1 = dataBean.getData().getData();
                            List<String> marks = new ArrayList<>();
                            for (int i = 0; i < data1.size(); i++) {
                                // The parsed creation time is divided by 1000 before being
                                // formatted back into a date string.
                                String dateToString = DateUtil.getDateToStrings(DateUtil.getStringToDate(data1.get(i).getCreate_time()) / 1000);
                                //只计本月，同一天只计一次
                                if (dateToString.startsWith(date.substring(0, 8)) && !marks.contains(dateToString)) {
                                    // Two records on the same day this month plus one from an
                                    // earlier month give a single mark and a count of 1.
                                    marks.add(dateToString);
                                }
                            }
                            //标记打卡日期
                            scMain.addMarks(marks, 0);
                            // The count is the number of distinct days marked, not the number of
                            // records.
                            calendarClockDay.setText("本月累计打卡：" + marks.size() + "天");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Errors are ignored, so a failed request leaves the calendar unmarked and the count
            // text as the layout set it.
            @Override
            public void onError(ApiException e) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and the back handler to this activity after the base class's
        // onCreate has run.
        ButterKnife.bind(this);
    }

}
