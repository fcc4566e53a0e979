/*
 * Bottom sheet that asks for a payment password and hands it to the caller only if it passes a
 * local strength check. Tapping OK reads the EditText. If the check passes, the text goes to
 * payPasPopups.payPas and the sheet closes. Otherwise a short TastyToast with Constant.T_PASSWORD
 * appears and the sheet stays open.
 */
package com.cn.taldero.app.popup;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cn.taldero.app.R;
import com.cn.taldero.app.other.Constant;
import com.lxj.xpopup.core.BottomPopupView;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PayPasPopup extends BottomPopupView {

    @BindView(R.id.pay_pas)
    EditText payPas;
    @BindView(R.id.popup_ok)
    TextView popupOk;
    private Context context;
    private PayPasPopup.PayPasPopups payPasPopups;
    private Unbinder bind;



    public PayPasPopup(Context context, PayPasPopup.PayPasPopups payPasPopups) {
        super(context);
        this.context = context;
        this.payPasPopups = payPasPopups;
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



    //支付密码回调
    public interface PayPasPopups {
        void payPas(String key);
    }



    @OnClick(R.id.popup_ok)
    public void onViewClicked() {
        String trim = payPas.getText().toString();
        // matches() needs the whole string to be digits, so "12345678" matches and is rejected,
        // while "abc12345" (length 8) does not match and is accepted; an empty string also
        // matches.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher matcher = pattern.matcher(trim);
        // at least 8 characters and not digits only
        if (trim.length() >= 8 && !matcher.matches()) {
            payPasPopups.payPas(trim);
            dismiss();
        } else {
            TastyToast.makeText(context, Constant.T_PASSWORD, TastyToast.LENGTH_SHORT, TastyToast.CONFUSING);
        }
    }

    /**
     * Replaces the bound field, so later taps read from the given EditText instead of the inflated
     * one.
     */
    public void setPayPas(EditText payPas) {
        this.payPas = payPas;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_pay_pas;
    }
}
