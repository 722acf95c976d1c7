/*
 * Dagger module that builds the HTTP side of downloads: an OkHttpClient whose network interceptor
 * swaps each response body for a ProgressResponseBody, and a DownloadFileClient that Retrofit
 * creates from a supplied builder and that client. Every client shares the constructor's
 * ProgressListener. Bytes are counted only as the caller reads the body's source, so nothing is
 * reported until the body is consumed.
 */
package com.drabelix.korean.di2;

import com.drabelix.korean.api.DownloadFileClient;

import java.io.IOException;

import dagger.Module;
import dagger.Provides;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;
import retrofit2.Retrofit;

/**
 * Dagger network module.
 */
@Module
public class NetworkModule {

    private ProgressListener progressListener;

    public NetworkModule(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    @Provides
    DownloadFileClient createDownloadClient(Retrofit.Builder builder, OkHttpClient client) {

        // The builder must already carry a base URL, or Retrofit's build() throws
        // IllegalStateException; the client set here replaces Retrofit's default one.
        return builder.client(client)
                .build().create(DownloadFileClient.class);
    }

    @Provides
    OkHttpClient createHttpClient() {

        // Wraps every response body so that download progress reaches the listener
        return new OkHttpClient.Builder()
                .addNetworkInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Response originalResponse = chain.proceed(chain.request());
                        // Only the body is replaced; the status, headers and request stay those of
                        // the original response.
                        return originalResponse.newBuilder()
                                .body(new ProgressResponseBody(originalResponse.body(), progressListener))
                                .build();
                    }
                })
                .build();
    }

    class ProgressResponseBody extends ResponseBody {

        private final ResponseBody delegate;
        private final ProgressListener listener;
        /**
         * Built on the first source() call and reused after that, so repeated calls share one
         * stream and one byte count.
         */
        private BufferedSource bufferedSource;

        public ProgressResponseBody(ResponseBody delegate, ProgressListener listener) {
            this.delegate = delegate;
            this.listener = listener;
        }

        @Override public MediaType contentType() {
            return delegate.contentType();
        }

        @Override public long contentLength() {
            // OkHttp returns -1 when the length is unknown, and that -1 reaches the listener as
            // fullByteSize.
            return delegate.contentLength();
        }

        @Override public BufferedSource source() {
            if (bufferedSource == null) {
                bufferedSource = Okio.buffer(source(delegate.source()));
            }
            return bufferedSource;
        }

        private Source source(Source source) {
            return new ForwardingSource(source) {
                // Running total; for example, reads of 8192, 8192 and 500 bytes report 8192, 16384
                // and 16884.
                long totalBytesRead = 0L;

                @Override public long read(Buffer sink, long byteCount) throws IOException {
                    long bytesRead = super.read(sink, byteCount);
                    // read() returns the number of bytes read, or -1 if this source is exhausted.
                    totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                    // Fires on every read, including the last one that returns -1, which is the
                    // read where done is true.
                    listener.onProgress(totalBytesRead, delegate.contentLength(), bytesRead == -1);
                    return bytesRead;
                }
            };
        }
    }

    /**
     * Receives the bytes read so far, the full content length and whether the body is exhausted.
     */
    public interface ProgressListener {
        void onProgress(long totalBytes, long fullByteSize, boolean done);
    }

}
