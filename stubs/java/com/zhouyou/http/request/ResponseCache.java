// Part of the RxEasyHttp stand-in: keeps the last answer per cache key in memory and, once EasyHttp.init has
// given a context, in the app's cache dir through the request's IDiskConverter.
package com.zhouyou.http.request;

import android.content.Context;

import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.converter.IDiskConverter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class ResponseCache {
    private static final Map<String, Entry> MEMORY = new ConcurrentHashMap<>();

    private ResponseCache() {
    }

    /** The answer kept under key if it is younger than maxAgeSeconds (-1: any age), else null. */
    static String get(String key, long maxAgeSeconds, IDiskConverter converter) {
        Entry entry = MEMORY.get(key);
        if (entry == null && converter != null) {
            File file = file(key);
            if (file != null && file.isFile()) {
                try (InputStream in = new FileInputStream(file)) {
                    String body = converter.load(in, String.class);
                    if (body != null) {
                        entry = new Entry(body, file.lastModified());
                        MEMORY.put(key, entry);
                    }
                } catch (IOException e) {
                    entry = null;
                }
            }
        }
        if (entry == null) {
            return null;
        }
        if (maxAgeSeconds >= 0 && System.currentTimeMillis() - entry.savedAt > maxAgeSeconds * 1000) {
            return null;
        }
        return entry.body;
    }

    static void put(String key, String body, IDiskConverter converter) {
        MEMORY.put(key, new Entry(body, System.currentTimeMillis()));
        File file = file(key);
        if (converter == null || file == null) {
            return;
        }
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            if (!converter.write(out, body)) {
                out.close();
                file.delete();
            }
        } catch (IOException e) {
            file.delete();
        }
    }

    private static File file(String key) {
        Context context = EasyHttp.getContext();
        if (context == null) {
            return null;
        }
        StringBuilder name = new StringBuilder();
        for (byte b : key.getBytes(StandardCharsets.UTF_8)) {
            name.append(String.format("%02x", b));
        }
        return new File(new File(context.getCacheDir(), "easy-http-cache"), name.toString());
    }

    private static final class Entry {
        final String body;
        final long savedAt;

        Entry(String body, long savedAt) {
            this.body = body;
            this.savedAt = savedAt;
        }
    }
}
