/*
 * Makes the user rebuild a mnemonic word list by tapping words from a shuffled grid into a 12-slot
 * answer grid, then sends the chosen words to the server to create or import a wallet. The intent
 * extra read in initData picks the mode: "1" creates, "2" imports, and "3" skips the word grids
 * and forwards an id to the password-update screen. initData must run before any click, because it
 * fills the shared word lists, the timestamp and the Gson instance that WalletCreation and
 * WalletImport read. Both requests sign the JSON body with an MD5 of the API key plus the body,
 * and act on a reply only when its own signature checks out the same way.
 */
package com.cn.taldero.app.ui.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.taldero.app.R;
import com.cn.taldero.app.adapter.WalletGrilayoutRvAdapter;
import com.cn.taldero.app.base.BaseActivity;
import com.cn.taldero.app.http.Api;
import com.cn.taldero.app.http.data.AddWalletAddressHttps;
import com.cn.taldero.app.http.data.ImportWalletAddressHttps;
import com.cn.taldero.app.other.Constant;
import com.cn.taldero.app.util.MD5Utils;
import com.cn.taldero.app.util.SharedPreferenceUtils;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.sdsmdg.tastytoast.TastyToast;
import com.yilan.sdk.common.util.ToastUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.subsciber.IProgressDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WalletCreationVerifyActivity extends BaseActivity {

    @BindView(R.id.title_bar_back)
    LinearLayout titleBarBack;
    @BindView(R.id.title_bar_tv)
    TextView titleBarTv;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.recycle_view2)
    RecyclerView recycleView2;
    @BindView(R.id.wallet_creation_pas_ok)
    TextView walletCreationPasOk;

    /**
     * Word lists from the intent for modes "1" and "2"; they are shuffled in place in initData
     * before being copied into shuffledWords.
     */
    private ArrayList<String> creationList;
    private ArrayList<String> importList;
    private String creationName;
    private String creationPas;
    private String importName;
    private String importPas;
    /**
     * Mode string from the intent: "1" create, "2" import, "3" forward to the password-update
     * screen.
     */
    private String type;
    private String deviceid;
    /**
     * Ten-digit seconds timestamp computed once in initData, so every request from this screen
     * carries the time the screen was opened, not the time of the click.
     */
    private String format;
    private Gson gson;
    /**
     * Only set in mode "3", defaulting to 0 when the extra is absent.
     */
    private int id;

    /**
     * Backing list of the answer grid; it always holds 12 entries, and empty strings mark slots
     * not yet filled, which are filled left to right.
     */
    List<String> selectedWords = new ArrayList<>();
    /**
     * Backing list of the pick grid, a copy of the shuffled intent list; it stays empty in mode
     * "3", so that grid shows nothing.
     */
    List<String> shuffledWords = new ArrayList<>();
    /**
     * Index of the next answer slot to fill and the count of accepted taps; it only grows, so a
     * placed word cannot be taken back.
     */
    int selectedCount = 0;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet_creation_verify;
    }

    @Override
    protected void initData() {
        titleBarTv.setText("验证备份助记词");
        deviceid = Constant.getDeviceid(this);
        //时间戳
        long time_total = System.currentTimeMillis() / 1000;
        // Values shorter than ten digits are left-padded with zeros, e.g. 12345 seconds becomes
        // "0000012345".
        format = String.format("%010d", time_total);
        gson = new Gson();
        Intent intent = getIntent();
        type = intent.getStringExtra(Constant.INTENT_CFCC_WALLET);
        // The observer is tied to this activity's lifecycle; any of the three values closes the
        // screen, and any other value on the channel is ignored.
        LiveEventBus.get().with("allOk",String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        switch (s){
                            case "allOk1":
                                finish();
                                break;
                            case "allOk2":
                                finish();
                                break;
                            case "allOk":
                                finish();
                                break;
                        }
                    }
                });
        // A type other than these three leaves both word lists empty and the name, password and id
        // unset.
        switch (type){
            case "1":
                creationName = SharedPreferenceUtils.getString(this, Constant.SP_WALLET_CREATION_NAME);
                creationPas = intent.getStringExtra(Constant.INTENT_WALLET_PAS);
                creationList = intent.getStringArrayListExtra(Constant.INTENT_PASSWORD_LIST);
                // The server later receives the words in the order the user taps them, not in this
                // shuffled order.
                Collections.shuffle(creationList);
                shuffledWords.addAll(creationList);
                break;
            case "2":
                importName = SharedPreferenceUtils.getString(this, Constant.SP_WALLET_IMPORT_NAME);
                importPas = intent.getStringExtra(Constant.INTENT_WALLET_PAS);
                importList = intent.getStringArrayListExtra(Constant.INTENT_PASSWORD_LIST2);
                Collections.shuffle(importList);
                shuffledWords.addAll(importList);
                break;
            case "3":
                id = intent.getIntExtra("id", 0);
                break;
        }
        // The answer grid always gets twelve slots, whatever the length of the word list.
        for (int i = 0; i < 12; i++) {
            selectedWords.add("");
        }
        GridLayoutManager linearManager = new GridLayoutManager(this,3);
        GridLayoutManager linearManager2 = new GridLayoutManager(this,3);
        recycleView.setLayoutManager(linearManager);
        recycleView2.setLayoutManager(linearManager2);
        WalletGrilayoutRvAdapter rvAdapter = new WalletGrilayoutRvAdapter(selectedWords);
        recycleView.setAdapter(rvAdapter);
        WalletGrilayoutRvAdapter rvAdapter2 = new WalletGrilayoutRvAdapter(shuffledWords);
        recycleView2.setAdapter(rvAdapter2);
        rvAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String word = shuffledWords.get(position);
                // Example: if "apple" appears once in shuffledWords, the first tap places it (0 in
                // selectedWords is below 1), and a second tap sees 1 >= 1 and is ignored; a word
                // listed twice can be placed twice. After 12 accepted taps every further tap is
                // ignored.
                if (selectedCount >= selectedWords.size() || Collections.frequency(selectedWords, word) >= Collections.frequency(shuffledWords, word)) {
                    return; // 所有位置都已选满，或这个单词已被选过
                }
                // 将选择的单词添加到 selectedWords 的正确位置
                selectedWords.set(selectedCount, word);
                selectedCount++; // 移动到下一个位置
                // Only the answer grid is refreshed; the pick grid is unchanged, so tapped words
                // stay visible there.
                rvAdapter.notifyDataSetChanged();
            }
        });
    }


    @OnClick({R.id.title_bar_back, R.id.wallet_creation_pas_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_bar_back:
                finish();
                break;
            case R.id.wallet_creation_pas_ok:
                // A null type does nothing; mode "3" opens the update screen with the id and does
                // not use the tapped words.
                if (type != null) {
                    if (type.equals("1")){
                        WalletCreation();
                    }else if (type.equals("2")) {
                        WalletImport();
                    }else if (type.equals("3")){
                        Bundle bundle = new Bundle();
                        bundle.putInt("id",id);
                        startActivity(UpdateCFCCWalletPasActivity.class,bundle);
                    }
                }
                break;
        }
    }
    /**
     * 创建钱包
     */
    private void WalletCreation() {
        // Joins all 12 slots with commas, e.g. ["a","b","c",...] gives "a,b,c,...," before the
        // trailing comma is removed.
        StringBuilder stringBuilder=new StringBuilder();
        for (int i = 0; i < selectedWords.size(); i++) {
            stringBuilder.append(selectedWords.get(i));
            stringBuilder.append(",");
        }
        // The 12 slots guarantee at least one comma, so deleteCharAt never runs on an empty
        // builder; unfilled slots become empty entries, e.g. two taps give "a,b" followed by ten
        // commas.
        String s = stringBuilder.deleteCharAt(stringBuilder.length() - 1).toString();

        // Argument order here is timestamp, token, device id, device type, name, password, then
        // the joined words.
        AddWalletAddressHttps addWalletAddressHttps =
                new AddWalletAddressHttps(format,
                        SharedPreferenceUtils.getString(this, Constant.SP_TOKEN),
                        deviceid, Api.DEVICE_TYPE,  creationName, creationPas,s);
        String json = gson.toJson(addWalletAddressHttps);
        // The signature is the MD5 of the API key followed by the exact JSON sent as "data", so
        // the body must not change after this line.
        String sign = MD5Utils.encode(Api.KEY + json);
        // getDialog builds a new ProgressDialog each time the callback asks for one.
        IProgressDialog progressDialog = new IProgressDialog() {
            @Override
            public Dialog getDialog() {
                ProgressDialog progressDialog = new ProgressDialog(WalletCreationVerifyActivity.this);
                progressDialog.setMessage("请稍等...");
                return progressDialog;
            }
        };

        EasyHttp.post(Api.HTTPS_ADD_WALLET_ADDRESS)
                .params("sign", sign)
                .params("data", json)
                .execute(new ProgressDialogCallBack<String>(progressDialog, true, true) {
                    @Override
                    public void onSuccess(String data) {
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            // The reply carries its own "sign" and "data"; a mismatch between the
                            // sign and MD5(key + data) drops the reply with no message to the
                            // user.
                            String sign = jsonObject.getString("sign");
                            String data1 = jsonObject.getString("data");
                            String encode = MD5Utils.encode(Api.KEY + data1);
                            if (sign.equals(encode)) {
                                JSONObject jsonObject1 = new JSONObject(data1);
                                int code = jsonObject1.getInt("code");
                                String msg = jsonObject1.getString("msg");
                                // Code 0 opens the completion screen, -99 shows the message in the
                                // success style, and any other code shows it as a plain toast.
                                if (code == 0) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString(Constant.INTENT_CFCC_WALLET_OK,"创建完成");
                                    bundle.putString("name",creationName);
                                    // This screen is not finished here; it closes only through the
                                    // back button or the event observed in initData.
                                    startActivity(AllOkActivity.class,bundle);
                                    TastyToast.makeText(WalletCreationVerifyActivity.this, msg, TastyToast.LENGTH_SHORT, TastyToast.SUCCESS);
                                }else if (code==-99){
                                    TastyToast.makeText(WalletCreationVerifyActivity.this, msg, TastyToast.LENGTH_SHORT, TastyToast.SUCCESS);
                                }else {
                                    ToastUtil.show(WalletCreationVerifyActivity.this, msg);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 导入地址
     */
    private void WalletImport() {
        // Same comma join as in WalletCreation, with the same handling of unfilled slots.
        StringBuilder stringBuilder=new StringBuilder();
        for (int i = 0; i < selectedWords.size(); i++) {
            stringBuilder.append(selectedWords.get(i));
            stringBuilder.append(",");
        }
        String s = stringBuilder.deleteCharAt(stringBuilder.length() - 1).toString();
        // Unlike the creation request, the joined words come before the name and password in this
        // constructor.
        ImportWalletAddressHttps importWalletAddressHttps =
                new ImportWalletAddressHttps(format,
                        SharedPreferenceUtils.getString(this, Constant.SP_TOKEN),
                        deviceid, Api.DEVICE_TYPE, s, importName, importPas);
        String json = gson.toJson(importWalletAddressHttps);
        String sign = MD5Utils.encode(Api.KEY + json);
        IProgressDialog progressDialog = new IProgressDialog() {
            @Override
            public Dialog getDialog() {
                ProgressDialog progressDialog = new ProgressDialog(WalletCreationVerifyActivity.this);
                progressDialog.setMessage("请稍等...");
                return progressDialog;
            }
        };

        EasyHttp.post(Api.HTTPS_IMPORT_WALLET_ADDRESS)
                .params("sign",sign)
                .params("data",json)
                .execute(new ProgressDialogCallBack<String>(progressDialog,true,true) {
                    @Override
                    public void onSuccess(String data) {
                        // The null check skips parsing entirely when the callback delivers no
                        // body.
                        if (data!=null){
                            try {
                                JSONObject jsonObject = new JSONObject(data);
                                String sign = jsonObject.getString("sign");
                                String data1 = jsonObject.getString("data");
                                String s = MD5Utils.encode(Api.KEY + data1);
                                if (sign.equals(s)){
                                    JSONObject jsonObject1 = new JSONObject(data1);
                                    int code = jsonObject1.getInt("code");
                                    String msg = jsonObject1.getString("msg");
                                    if (code==0){
                                        Bundle bundle = new Bundle();
                                        bundle.putString(Constant.INTENT_CFCC_WALLET_OK,"导入完成");
                                        bundle.putString("name",importName);
                                        startActivity(AllOkActivity.class,bundle);
                                        TastyToast.makeText(WalletCreationVerifyActivity.this, msg, TastyToast.LENGTH_SHORT, TastyToast.SUCCESS);
                                    }else if (code==-99){
                                        TastyToast.makeText(WalletCreationVerifyActivity.this, msg, TastyToast.LENGTH_SHORT, TastyToast.SUCCESS);
                                    }else {
                                        ToastUtil.show(WalletCreationVerifyActivity.this, msg);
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
