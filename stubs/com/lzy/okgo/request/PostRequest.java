// Small working replacement of the OkGo HTTP library's PostRequest, written for this app.
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.utils.HttpUtils;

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
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * A POST: a given body, or the params as a form (multipart when a param is a file). The callback
 * hears the outcome on the main thread.
 */
public class PostRequest<T> {

    private final String mUrl;
    private final Map<String, Object> mParams = new LinkedHashMap<>();
    private RequestBody mBody;
    private Object mTag;

    public PostRequest(String url) {
        mUrl = url;
    }

    public PostRequest<T> tag(Object tag) {
        mTag = tag;
        return this;
    }

    public PostRequest<T> params(String key, String value) {
        mParams.put(key, value);
        return this;
    }

    public PostRequest<T> params(String key, File file) {
        mParams.put(key, file);
        return this;
    }

    public PostRequest<T> upRequestBody(RequestBody body) {
        mBody = body;
        return this;
    }

    private RequestBody buildBody() {
        if (mBody != null) {
            return mBody;
        }
        boolean multipart = false;
        for (Object value : mParams.values()) {
            multipart |= value instanceof File;
        }
        if (!multipart) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> e : mParams.entrySet()) {
                form.add(e.getKey(), e.getValue() == null ? "" : (String) e.getValue());
            }
            return form.build();
        }
        MultipartBody.Builder parts = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, Object> e : mParams.entrySet()) {
            Object value = e.getValue();
            if (value instanceof File) {
                File file = (File) value;
                // Every file part is sent as application/octet-stream, whatever the file is; the
                // real OkGo guesses each part's type from the file name.
                parts.addFormDataPart(e.getKey(), file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file));
            } else {
                parts.addFormDataPart(e.getKey(), value == null ? "" : (String) value);
            }
        }
        return parts.build();
    }

    /**
     * No onStart is called before sending and no cache step runs, unlike the real OkGo, whose
     * callback hears onStart first.
     */
    public void execute(final AbsCallback<T> callback) {
        Request request = new Request.Builder().url(mUrl).tag(mTag)
                .post(new ProgressBody(buildBody(), callback)).build();
        OkGo.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, new Response<T>(null, e), false);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " for " + mUrl);
                    }
                    deliver(callback, new Response<T>(callback.convertResponse(response), null), true);
                } catch (Throwable t) {
                    deliver(callback, new Response<T>(null, t), false);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static <T> void deliver(final AbsCallback<T> callback, final Response<T> response, final boolean ok) {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (ok) {
                        callback.onSuccess(response);
                    } else {
                        callback.onError(response);
                    }
                } finally {
                    callback.onFinish();
                }
            }
        });
    }

    /** Passes the body through, telling the callback how many bytes have been written. */
    private static class ProgressBody extends RequestBody {
        private final RequestBody mDelegate;
        private final AbsCallback<?> mCallback;

        ProgressBody(RequestBody delegate, AbsCallback<?> callback) {
            mDelegate = delegate;
            mCallback = callback;
        }

        @Override
        public MediaType contentType() {
            return mDelegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return mDelegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                private long mWritten;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    mWritten += byteCount;
                    final Progress progress = new Progress(mWritten, total);
                    // An update is posted to the main thread for every chunk written, with no
                    // throttling; the real OkGo spaces progress updates out by a refresh interval.
                    HttpUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mCallback.uploadProgress(progress);
                        }
                    });
                }
            });
            mDelegate.writeTo(counting);
            counting.flush();
        }
    }
}
