package com.cn.taldero.app;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.taldero.app.http.Api;
import com.cn.taldero.app.other.Constant;
import com.cn.taldero.app.util.MD5Utils;
import com.cn.taldero.app.util.SharedPreferenceUtils;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.json.JSONObject;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.Scanner;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import backend.StubServer;

/** Starts the server stand-in on a free loopback port and points the app at it (setting api.host). */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    protected static StubServer server;
    protected static File dataDir;

    @BeforeClass
    public static void startServer() throws Exception {
        // the phone is in the server's time zone (API.md §1.11), so both count the same "today"
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        // a class runs within one day: what the seed dates before today and a sign-in's day stay
        // today's until its checks, so no test depends on the time it runs at
        ZonedDateTime now = ZonedDateTime.now(ZoneId.of("Asia/Shanghai"));
        long toMidnight = Duration.between(now, now.toLocalDate().plusDays(1).atStartOfDay(now.getZone())).toMillis();
        if (toMidnight < 120_000) {
            Thread.sleep(toMidnight + 1000);
        }
        dataDir = Files.createTempDirectory("stub-data").toFile();
        server = StubServer.start(0, dataDir);
        System.setProperty("api.host", "http://127.0.0.1:" + server.port());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Runs what a test's last click posted. ButterKnife turns its click listeners off until the main
     * looper runs again, and Robolectric drops posted work between tests, which would leave every
     * later click in this JVM without effect.
     */
    @After
    public void runPostedWork() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, as the phone would while answers arrive. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** One row bound to the adapter positions in turn, as a recycled row is; returns the row's view. */
    @SuppressWarnings("unchecked")
    protected static View recycled(RecyclerView list, int... positions) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(positions[0]));
        for (int position : positions) {
            adapter.bindViewHolder(holder, position);
        }
        return holder.itemView;
    }

    /** Posts a signed request to the server stand-in as the app does and returns the answer's data object. */
    protected static JSONObject call(String path, JSONObject data) throws Exception {
        String json = data.toString();
        String body = "sign=" + MD5Utils.encode(Api.KEY + json) + "&data=" + URLEncoder.encode(json, "UTF-8");
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
            return new JSONObject(new JSONObject(in.useDelimiter("\\A").next()).getString("data"));
        }
    }

    /** Logs the phone in (password abc12345) and stores what LoginActivity stores; returns the token. */
    protected static String login(String phone) throws Exception {
        JSONObject d = call(Api.HTTPS_LOGIN, new JSONObject().put("phone", phone).put("password", "abc12345"));
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferenceUtils.putInt(context, Constant.SP_UID, d.getJSONObject("data").getInt("uid"));
        SharedPreferenceUtils.putString(context, Constant.SP_TOKEN, d.getString("token"));
        SharedPreferenceUtils.putInt(context, Constant.SP_TOKEN_EXPIRES, d.getInt("tokenExpires"));
        SharedPreferenceUtils.putInt(context, Constant.SP_TOKEN_REFRESH, d.getInt("tokenRefresh"));
        SharedPreferenceUtils.putInt(context, Constant.SP_TIME, d.getJSONObject("data").getInt("last_sign_time"));
        SharedPreferenceUtils.putString(context, Constant.SP_LOGIN_PHONE, phone);
        return d.getString("token");
    }
}
