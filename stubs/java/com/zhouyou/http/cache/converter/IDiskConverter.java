// Stand-in for RxEasyHttp's IDiskConverter: reads and writes a cached answer in the disk cache.
package com.zhouyou.http.cache.converter;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;

public interface IDiskConverter {

    /** Reads a value of the given type, or null when it can't be read. */
    <T> T load(InputStream source, Type type);

    /** Writes the value; false when it can't be written. */
    boolean write(OutputStream sink, Object data);
}
