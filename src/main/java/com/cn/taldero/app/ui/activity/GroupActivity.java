/*
 * Shows the user's team screen: a header with team counts and details of the superior, above a
 * list of team members. initData sets up the title and issues two signed POST requests, one for
 * the summary and one for a page of members. It then installs a RecyclerView whose header view
 * holds the summary fields and the four sort checkboxes. Each request sends a request object
 * serialized by Gson, plus an MD5 sign over Api.KEY and that JSON. Replies are used only when
 * their sign matches the same computation over the returned data. Tapping a sort checkbox clears
 * the shared member list, recomputes the sort code and fetches again; the list callback appends
 * the parsed members and refreshes the adapter.
 */
package com.cn.taldero.app.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.taldero.app.R;
import com.cn.taldero.app.adapter.GroupRvAdapter;
import com.cn.taldero.app.base.BaseActivity;
import com.cn.taldero.app.bean.GroupListDataBean;
import com.cn.taldero.app.http.Api;
import com.cn.taldero.app.http.data.GroupListHttps;
import com.cn.taldero.app.http.data.PublicBaseHttps;
import com.cn.taldero.app.other.Constant;
import com.cn.taldero.app.util.MD5Utils;
import com.cn.taldero.app.util.ResourcesUtils;
import com.cn.taldero.app.util.SharedPreferenceUtils;
import com.google.gson.Gson;
import com.qq.e.comm.util.Md5Util;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的团队
 * */
public class GroupActivity extends BaseActivity {


    @BindView(R.id.title_bar_back)
    LinearLayout titleBarBack;
    @BindView(R.id.title_bar_tv)
    TextView titleBarTv;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    private GroupRvAdapter groupRvAdapter;
    /**
     * deviceid and format are set once in initData and reused by every request; phone stays unset
     * until a GroupInfo reply arrives and is read by the dial button.
     */
    private String deviceid,format,phone;
    private Gson gson;
    private TextView groupHustleRealName,groupHashRate,groupHustlePeopleNumber,groupPeopleHashRate,groupHustleActive,
            groupPeopleNumber,groupPeopleName,groupPeopleComputingPower,groupPeopleLineText,groupPeopleTrueName,groupCreateTime,
            groupVipName;
    private ImageView groupPhone;
    private LinearLayout radioGroup;
    private CheckBox froupSort1,froupSort2,froupSort3,froupSort4;
    /**
     * Passed unchanged to every list request.
     */
    private int page = 1;
    /**
     * The tens digit names the checkbox (1 to 4) and the units digit is 1 when it is checked and 0
     * when not; the starting value 41 is the fourth checkbox's checked code.
     */
    private int sort = 41;
    /**
     * This same list instance is handed to GroupRvAdapter; the list callback appends to it and
     * then calls notifyDataSetChanged.
     */
    List<GroupListDataBean.DataBeanX.DataBean> dataBeanList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group;
    }

    @Override
    protected void initData() {
        titleBarTv.setText("我的团队");
        titleBarTv.setTextColor(ResourcesUtils.getColor(this,R.color.white));
        deviceid = Constant.getDeviceid(this);
        // Unix time in seconds, zero-padded to ten digits, so 12345 becomes "0000012345"; it is
        // computed once, so both requests send the same timestamp.
        format = String.format("%010d",System.currentTimeMillis()/1000);
        gson = new Gson();
        GroupInfo();
        GroupList(page,sort);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(linearLayoutManager1);
        groupRvAdapter = new GroupRvAdapter(dataBeanList,this);
        recycleView.setAdapter(groupRvAdapter);
        // The header is inflated with no parent and is not part of the activity's view tree, so
        // ButterKnife cannot bind it; its views are looked up on view1 instead.
        View view1 = getLayoutInflater().inflate(R.layout.layout_group_title,null);
        groupHustleRealName = (TextView) view1.findViewById(R.id.group_hustle_real_name);
        groupHashRate = (TextView) view1.findViewById(R.id.group_hash_rate);
        groupHustlePeopleNumber = (TextView) view1.findViewById(R.id.group_hustle_people_number);
        groupPeopleHashRate = (TextView) view1.findViewById(R.id.group_people_hash_rate);
        groupHustleActive = (TextView) view1.findViewById(R.id.group_hustle_active);
        groupPeopleNumber = (TextView) view1.findViewById(R.id.group_people_number);
        groupPeopleName = (TextView) view1.findViewById(R.id.item_group_name);
        groupPeopleComputingPower = (TextView) view1.findViewById(R.id.item_group_personal_computing_power);
        groupPeopleLineText = (TextView) view1.findViewById(R.id.item_group_line_text);
        groupPeopleTrueName = (TextView) view1.findViewById(R.id.group_is_true_name);
        groupCreateTime = (TextView) view1.findViewById(R.id.group_create_time);
        groupVipName = (TextView) view1.findViewById(R.id.group_vip_name);
        groupPhone = (ImageView) view1.findViewById(R.id.group_phone);
        radioGroup = (LinearLayout) view1.findViewById(R.id.line23);
        froupSort1 = (CheckBox) view1.findViewById(R.id.froup_sort1);
        froupSort2 = (CheckBox) view1.findViewById(R.id.froup_sort2);
        froupSort3 = (CheckBox) view1.findViewById(R.id.froup_sort3);
        froupSort4 = (CheckBox) view1.findViewById(R.id.froup_sort4);
        // Every header listener goes to onViewClicked, which picks a branch by view ID.
        groupPhone.setOnClickListener(this::onViewClicked);
        radioGroup.setOnClickListener(this::onViewClicked);
        froupSort1.setOnClickListener(this::onViewClicked);
        froupSort2.setOnClickListener(this::onViewClicked);
        froupSort3.setOnClickListener(this::onViewClicked);
        froupSort4.setOnClickListener(this::onViewClicked);
        groupRvAdapter.addHeaderView(view1);
    }

    /**
     * ButterKnife wires only the back button to this method; the header views reach it through the
     * listeners set in initData.
     */
    @OnClick(R.id.title_bar_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_bar_back:
                finish();
                break;
            case R.id.group_phone:
                // 用intent启动拨打电话
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
                break;
            case R.id.froup_sort1:
                // Clearing before the request makes the list callback's addAll replace the old
                // rows instead of appending to them.
                if (dataBeanList.size()>0){
                    dataBeanList.clear();
                }
                // Checked gives 11 and unchecked gives 10; the same pattern follows with 2x, 3x
                // and 4x for the other checkboxes.
                if (froupSort1.isChecked()) {
                    sort = 11;
                }else {
                    sort = 10;
                }
                GroupList(page,sort);

                break;
            case R.id.froup_sort2:
                if (dataBeanList.size()>0){
                    dataBeanList.clear();
                }
                if (froupSort2.isChecked()) {
                    sort = 21;
                }else {
                    sort = 20;
                }
                GroupList(page,sort);
                break;
            case R.id.froup_sort3:
                if (dataBeanList.size()>0){
                    dataBeanList.clear();
                }
                if (froupSort3.isChecked()) {
                    sort = 31;
                }else {
                    sort = 30;
                }
                GroupList(page,sort);

                break;
            case R.id.froup_sort4:
                if (dataBeanList.size()>0){
                    dataBeanList.clear();
                }
                if (froupSort4.isChecked()) {
                    sort = 41;
                }else {
                    sort = 40;
                }
                GroupList(page,sort);

                break;
        }
    }

    private void GroupInfo() {
        // The token is read from SharedPreferences at the moment the request is built.
        PublicBaseHttps groupHttps = new PublicBaseHttps(format,SharedPreferenceUtils.getString(GroupActivity.this, Constant.SP_TOKEN),deviceid, Api.DEVICE_TYPE);
        String requestData = gson.toJson(groupHttps);
        // The sign covers the exact JSON string, so requestData is sent unchanged as the data
        // parameter.
        String sign = MD5Utils.encode(Api.KEY+requestData);
        EasyHttp.post(Api.HTTPS_GROUP)
                .params("sign",sign)
                .params("data",requestData)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            String sign =  jsonObject.getString("sign");
                            String data =  jsonObject.getString("data");
                            // The reply's data string is re-signed with the same key; on a
                            // mismatch nothing is shown, and a JSONException from any missing or
                            // mistyped key leaves every view after that key untouched.
                            if (sign.equals(MD5Utils.encode(Api.KEY+data))){
                                JSONObject jsonObject1 = new JSONObject(data);
                                int code = jsonObject1.getInt("code");
                                // A nonzero code leaves all header views unchanged.
                                if (code == 0){
                                    JSONObject dataObj = jsonObject1.getJSONObject("data");
                                    int myPower = dataObj.getInt("myPower");
                                    int teamPower = dataObj.getInt("teamPower");
                                    int teamCount = dataObj.getInt("teamCount");
                                    int directTeamCount = dataObj.getInt("directTeamCount");
                                    int directTeamCountRealName = dataObj.getInt("directTeamCountRealName");
                                    int directTeamCountActive = dataObj.getInt("directTeamCountActive");

                                    groupPeopleNumber.setText(directTeamCountActive+"");//直推活跃度
                                    groupHashRate.setText(teamCount+"");//团队人数
                                    groupPeopleHashRate.setText(directTeamCount+"");
                                    groupHustlePeopleNumber.setText(teamPower+"");
                                    groupHustleRealName.setText(myPower+"");
                                    groupHustleActive.setText(directTeamCountRealName+"");

                                 // The fields below describe the superior and fill the header's
                                 // person row.
                                 JSONObject superior = dataObj.getJSONObject("superior");

                                   String create_time = superior.getString("create_time");
                                    groupCreateTime.setText("注册时间："+create_time);
                                    phone = superior.getString("phone");
                                    // Keeps at most the last 11 characters and masks the middle:
                                    // "12345678901" gives "123****8901", and a short value such as
                                    // "12345" gives "123****".
                                    String phone1 = phone.substring(Math.max(0,phone.length()-11),phone.length());
                                    String name = phone1.substring(0,Math.min(3,phone1.length()))+"****" + phone1.substring(Math.min(7,phone1.length()),phone1.length());
                                    groupPeopleName.setText(name);
                                    String personal_computing_power = superior.getString("personal_computing_power");

                                    groupPeopleComputingPower.setText("活跃度："+personal_computing_power);
                                    int line_text = superior.getInt("line_text");
                                    // Values other than 0 and 1 leave the current visibility as it
                                    // is.
                                    if (line_text == 1){
                                        groupPeopleLineText.setVisibility(View.VISIBLE);
                                    }else if (line_text == 0){
                                        groupPeopleLineText.setVisibility(View.GONE);
                                    }
                                    int is_true_name = superior.getInt("is_true_name");
                                    // As with line_text, any value other than 0 or 1 leaves the
                                    // previous text in place.
                                    if (is_true_name == 1){
                                        groupPeopleTrueName.setText("已实名");
                                    }else if (is_true_name == 0){
                                        groupPeopleTrueName.setText("未实名");
                                    }
                                    int vip_id = superior.getInt("vip_id");
                                    groupVipName.setText(vip_id+"");

                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    private void GroupList(int page,int sort) {
        // Asks for 10 members per page, using the current page and sort code.
        GroupListHttps grouplistHttps = new GroupListHttps(format,SharedPreferenceUtils.getString(GroupActivity.this, Constant.SP_TOKEN),deviceid, Api.DEVICE_TYPE,page,10,sort);
        String requestData = gson.toJson(grouplistHttps);
        String sign = MD5Utils.encode(Api.KEY+requestData);
        EasyHttp.post(Api.HTTPS_GROUP_LIST)
                .params("sign",sign)
                .params("data",requestData)
                .execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(String s) {
                // A null body is ignored, and so is a sign mismatch below.
                if (s != null){
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        String sign =  jsonObject.getString("sign");
                        String data =  jsonObject.getString("data");
                        // Unlike GroupInfo, this branch does not check code; whether anything gets
                        // parsed depends on the nested data array being present.
                        if (sign.equals(Md5Util.encode(Api.KEY+data))){
                            JSONObject jsonObject1 = new JSONObject(data);
                            JSONObject dataObj = jsonObject1.getJSONObject("data");
                            // throws JSONException when the list is missing
                            dataObj.getJSONArray("data");
                            // Gson maps the whole inner object, and getData().getData() yields the
                            // member rows for this page.
                            GroupListDataBean groupListDataBean = gson.fromJson(jsonObject1.toString(),GroupListDataBean.class);
                            dataBeanList.addAll(groupListDataBean.getData().getData());
                             // A full refresh, since rows may have been both cleared and added
                             // since the last redraw.
                             groupRvAdapter.notifyDataSetChanged();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

}
