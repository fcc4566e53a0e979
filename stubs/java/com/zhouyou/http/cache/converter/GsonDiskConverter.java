// Stand-in for RxEasyHttp's GsonDiskConverter: an IDiskConverter that stores values as Gson JSON (UTF-8).
package com.zhouyou.http.cache.converter;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

/**
 * Neither method closes the stream it is given, unlike RxEasyHttp's converter, which closes it
 * after reading or writing.
 */
public class GsonDiskConverter implements IDiskConverter {
    private final Gson gson = new Gson();

    @Override
    public <T> T load(InputStream source, Type type) {
        try {
            return gson.fromJson(new InputStreamReader(source, StandardCharsets.UTF_8), type);
        } catch (JsonParseException e) {
            return null;
        }
    }

    @Override
    public boolean write(OutputStream sink, Object data) {
        try {
            Writer writer = new OutputStreamWriter(sink, StandardCharsets.UTF_8);
            gson.toJson(data, writer);
            writer.flush();
            return true;
        } catch (IOException | JsonParseException e) {
            return false;
        }
    }
}
