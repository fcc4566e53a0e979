package com.cn.taldero.app;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import backend.StubServer;

/** Starts the server stand-in on a free loopback port and points the app at it (setting api.host). */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    protected static StubServer server;
    protected static File dataDir;

    @BeforeClass
    public static void startServer() throws Exception {
        dataDir = Files.createTempDirectory("stub-data").toFile();
        server = StubServer.start(0, dataDir);
        System.setProperty("api.host", "http://127.0.0.1:" + server.port());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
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
}
