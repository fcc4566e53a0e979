package com.cn.taldero.app.wallet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.taldero.app.R;
import com.cn.taldero.app.ServerTest;
import com.cn.taldero.app.ui.activity.CFCCWalletActivity;
import com.cn.taldero.app.util.CodeUtil;

import org.json.JSONObject;
import org.junit.Before;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** User 1 logged in; helpers to drive the wallet screens. */
abstract class WalletScreens extends ServerTest {
    static final String PHONE = "13800000001";

    @Before
    public void logIn() throws Exception {
        login(PHONE);
    }

    /** The wallet list as CFCCActivity opens it, once the server's wallets are shown. */
    static CFCCWalletActivity walletList(int wallets) {
        CFCCWalletActivity list = Robolectric.buildActivity(CFCCWalletActivity.class,
                new Intent().putExtra("balance2", "1000.00")).setup().get();
        waitFor(wallets + " wallets", () -> names(list.findViewById(R.id.recycle_view)).size() == wallets);
        return list;
    }

    /** Builds the screen the activity started last. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The row at the position, laid out. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The texts of the view with this id in every row (rows without it, like the empty view, are skipped). */
    static List<String> column(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView view = row(list, i).findViewById(id);
            if (view != null) {
                texts.add(view.getText().toString());
            }
        }
        return texts;
    }

    static List<String> names(RecyclerView list) {
        return column(list, R.id.item_cfcc_card_name);
    }

    static List<String> totals(RecyclerView list) {
        return column(list, R.id.item_cfcc_card_total);
    }

    /** Taps the view once the looper has run, as a finger can't tap faster (ButterKnife ignores taps until then). */
    static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    /** Taps a row as it is laid out after the looper has run. */
    static void clickRow(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        row(list, position).performClick();
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Every text shown under the view. */
    static List<String> texts(View view, List<String> into) {
        if (view instanceof TextView) {
            into.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }

    /** Taps the button that opens the image captcha, passes it and returns the SMS code the server sent. */
    static String smsCode(Activity screen, int button, int remark) throws Exception {
        int sent = outbox().size();
        click(screen.findViewById(button));
        waitFor("captcha popup", () -> screen.findViewById(R.id.popup_code_login) != null);
        ((EditText) screen.findViewById(R.id.popup_code_login)).setText(CodeUtil.getInstence().getCode());
        click(screen.findViewById(R.id.popup_ok));
        waitFor("the SMS", () -> outbox().size() > sent);
        JSONObject sms = new JSONObject(outbox().get(outbox().size() - 1));
        assertEquals(PHONE, sms.getString("phone"));
        assertEquals(remark, sms.getInt("remark"));
        return sms.getString("code");
    }

    /** The code of the last SMS the server sent. */
    static String lastSms() throws Exception {
        return new JSONObject(outbox().get(outbox().size() - 1)).getString("code");
    }

    private static List<String> outbox() {
        try {
            File file = new File(dataDir, "sms_outbox.jsonl");
            return file.exists() ? Files.readAllLines(file.toPath(), StandardCharsets.UTF_8) : new ArrayList<>();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
