// Stand-in for RxEasyHttp's BaseBodyRequest: sends the request as a POST over OkHttp (asynchronously) and
// reports to the CallBack on the main thread. The body is a form of the params, or multipart/form-data when
// a file was added. With CacheMode.CACHEANDREMOTE and a cacheKey, the last answer kept under that key is
// delivered first, then the server's answer, which replaces it.
package com.zhouyou.http.request;

import android.os.Handler;
import android.os.Looper;

import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.body.ProgressResponseCallBack;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.exception.ApiException;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public abstract class BaseBodyRequest<R extends BaseBodyRequest<R>> extends BaseRequest<R> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Map<String, FilePart> files = new LinkedHashMap<>();

    protected BaseBodyRequest(String url) {
        super(url);
    }

    public R params(String key, File file, String fileName, ProgressResponseCallBack callBack) {
        files.put(key, new FilePart(file, fileName, callBack));
        return self();
    }

    public <T> void execute(final CallBack<T> callBack) {
        final boolean useCache = cacheMode == CacheMode.CACHEANDREMOTE && cacheKey != null;
        final String cached = useCache ? ResponseCache.get(cacheKey, cacheTime, diskConverter) : null;
        runOnMain(new Runnable() {
            @Override
            public void run() {
                callBack.onStart();
            }
        });
        if (cached != null) {
            deliver(callBack, cached);
        }
        Request.Builder builder = new Request.Builder().url(url).post(buildBody());
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        EasyHttp.getOkHttpClient().newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callBack, new ApiException(e.getMessage(), e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                String body;
                try {
                    body = response.body().string();
                } catch (IOException e) {
                    fail(callBack, new ApiException(e.getMessage(), e));
                    return;
                } finally {
                    response.close();
                }
                if (!response.isSuccessful()) {
                    fail(callBack, new ApiException("HTTP " + response.code() + " " + response.message(), null));
                    return;
                }
                if (useCache) {
                    ResponseCache.put(cacheKey, body, diskConverter);
                }
                deliver(callBack, body);
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onCompleted();
                    }
                });
            }
        });
    }

    private RequestBody buildBody() {
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                form.add(param.getKey(), param.getValue());
            }
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> param : params.entrySet()) {
            multipart.addFormDataPart(param.getKey(), param.getValue());
        }
        for (Map.Entry<String, FilePart> file : files.entrySet()) {
            FilePart part = file.getValue();
            RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), part.file);
            if (part.callBack != null) {
                fileBody = new CountingBody(fileBody, part.callBack);
            }
            multipart.addFormDataPart(file.getKey(), part.fileName, fileBody);
        }
        return multipart.build();
    }

    @SuppressWarnings("unchecked")
    private static <T> void deliver(final CallBack<T> callBack, final String body) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                // The raw response text is cast to T without any parsing, unlike RxEasyHttp, which
                // converts the JSON answer into T; so a CallBack typed other than String fails
                // with ClassCastException when its onSuccess is reached.
                callBack.onSuccess((T) body);
            }
        });
    }

    private static void fail(final CallBack<?> callBack, final ApiException e) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callBack.onError(e);
                // Here onCompleted always follows onError, and that is what dismisses
                // ProgressDialogCallBack's dialog. In RxEasyHttp, an error ends the call without
                // onCompleted, and ProgressDialogCallBack's own onError dismisses the dialog.
                callBack.onCompleted();
            }
        });
    }

    private static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    private static final class FilePart {
        final File file;
        final String fileName;
        final ProgressResponseCallBack callBack;

        FilePart(File file, String fileName, ProgressResponseCallBack callBack) {
            this.file = file;
            this.fileName = fileName;
            this.callBack = callBack;
        }
    }

    // Passes the file part through and reports the bytes written so far.
    private static final class CountingBody extends RequestBody {
        private final RequestBody delegate;
        private final ProgressResponseCallBack callBack;

        CountingBody(RequestBody delegate, ProgressResponseCallBack callBack) {
            this.delegate = delegate;
            this.callBack = callBack;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                private long written;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    callBack.onResponseProgress(written, total, written == total);
                }
            });
            delegate.writeTo(counting);
            counting.flush();
        }
    }
}
