/*
 * Bottom popup with a text box for posting a comment on the item whose id it is given. Tapping the
 * OK view signs the typed text and posts it together with the stored token and device details.
 * Depending on the reply, the popup closes and calls back, sends the user to the login screen, or
 * stays open with an error toast. The CommentInt listener is passed in the constructor or replaced
 * later through setCommentInt, and it is told about each successful post.
 */
package com.cn.taldero.app.popup;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cn.taldero.app.R;
import com.cn.taldero.app.http.Api;
import com.cn.taldero.app.http.data.PublishCommentHttps;
import com.cn.taldero.app.other.Constant;
import com.cn.taldero.app.ui.activity.LoginActivity;
import com.cn.taldero.app.util.MD5Utils;
import com.cn.taldero.app.util.SharedPreferenceUtils;
import com.google.gson.Gson;
import com.lxj.xpopup.core.BottomPopupView;
import com.sdsmdg.tastytoast.TastyToast;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentPopup extends BottomPopupView {

    private Context context;
    /**
     * Receives commentSuccess after a code-0 reply. It is called there without a null check, so it
     * must be set by then.
     */
    private CommentInt commentInt;

    private int id;
    private Unbinder bind;
    @BindView(R.id.popup_comment)
    EditText popupComment;
    @BindView(R.id.popup_ok)
    TextView popupOk;

    public CommentPopup(int id, Context context, CommentInt commentInt) {
        super(context);
        this.context = context;
        this.id = id;
        this.commentInt = commentInt;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        bind = ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        bind.unbind();
    }

    /**
     * Each tap builds a fresh timestamp and a new request, so posting again after an error
     * re-sends the current text with a new time.
     */
    @OnClick(R.id.popup_ok)
    public void onViewClicked() {
        //发表评论
        String s = Constant.getDeviceid(context);
        String format = String.format("%010d", System.currentTimeMillis() / 1000l);
        PublishCommentHttps data = new PublishCommentHttps(format,
                SharedPreferenceUtils.getString(context, Constant.SP_TOKEN),
                s, Api.DEVICE_TYPE, id, popupComment.getText().toString());
        Gson gson = new Gson();
        String gsonString = gson.toJson(data);
        // MD5 of Api.KEY plus the exact JSON string sent as data; the reply is checked the same
        // way below.
        String encode = MD5Utils.encode(Api.KEY + gsonString);
        PostRequest post = EasyHttp.post(Api.HTTPS_PUBLISH_COMMENT)
                .params("sign", encode).params("data", gsonString);
        post.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String sign = jsonObject.getString("sign");
                    String data = jsonObject.getString("data");
                    // Replies whose sign does not match are ignored without any message.
                    if (sign.equals(MD5Utils.encode(Api.KEY + data))) {
                        //成功
                        JSONObject jsonObject1 = new JSONObject(data);
                        int code = jsonObject1.getInt("code");
                        String msg = jsonObject1.getString("msg");
                        // Code -99 closes the popup and opens LoginActivity. Code 0 closes it,
                        // calls the listener with 1 and shows the message. Any other code leaves
                        // the popup open so the text can be edited and sent again.
                        if (code == -99) {
                            //token失效
                            dismiss();
                            context.startActivity(new Intent(context, LoginActivity.class));
                        } else if (code == 0) {
                            //评论成功
                            dismiss();
                            commentInt.commentSuccess(1);
                            TastyToast.makeText(context, msg, Toast.LENGTH_SHORT, TastyToast.INFO);
                        } else {
                            //评论失败，弹窗留着可修改后再发
                            TastyToast.makeText(context, msg, Toast.LENGTH_SHORT, TastyToast.ERROR);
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
    protected int getImplLayoutId() {
        return R.layout.popup_comment;
    }

    public void setCommentInt(CommentInt commentInt) {
        this.commentInt = commentInt;
    }

    /**
     * Callback for a posted comment; this class always passes 1.
     */
    public interface CommentInt {
        void commentSuccess(int code);
    }
}
