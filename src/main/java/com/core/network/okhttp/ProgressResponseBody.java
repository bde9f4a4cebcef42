/*
 * Wraps a response body so reads through source() report progress to the callback. All reads share
 * one buffered source built over a forwarding source. That source counts bytes and moves the state
 * from RESPONSE_START through RESPONSE_PROCESS to RESPONSE_END.
 */
package com.core.network.okhttp;

import com.core.network.api.ApiState;
import com.core.network.callback.ApiProgressCallback;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody {

    private final ResponseBody responseBody;

    private final ApiProgressCallback callback;

    private BufferedSource bufferedSource;

    /**
     * Null until the first read; kept on the body, so it persists across reads.
     */
    private ApiState state;

    public ProgressResponseBody(ResponseBody responseBody, ApiProgressCallback callback) {
        this.responseBody = responseBody;
        this.callback = callback;
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public BufferedSource source() {
        // Built once so every reader shares one counted stream; a fresh wrapper would restart the
        // counts.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(source(responseBody.source()));
        }
        return bufferedSource;
    }

    private Source source(Source source) {
        return new ForwardingSource(source) {
            //读取的字节
            long totalBytesRead = 0L;
            //总字节
            long totalLength = 0L;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                // Queried on the first read; an unknown length of -1 is kept and reported as the
                // total.
                if (totalLength == 0L) {
                    totalLength = contentLength();
                }
                // The end-of-stream value -1 adds nothing, so the count stays equal to the bytes
                // delivered.
                totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                if (callback != null) {
                    // The first read sends an extra (0, total, RESPONSE_START) before its regular
                    // update.
                    if (state == null) {
                        state = ApiState.RESPONSE_START;
                        callback.onProgress(0L, totalLength, state);
                    }
                    // End of stream reports RESPONSE_END once; later -1 reads return with no
                    // callback. Trace for a 1000-byte body read as 600, then 400, then -1:
                    // START(0,1000), PROCESS(600,1000), PROCESS(1000,1000), END(1000,1000).
                    if (bytesRead == -1) {
                        if (state == ApiState.RESPONSE_END) return bytesRead;
                        state = ApiState.RESPONSE_END;
                    } else {
                        state = ApiState.RESPONSE_PROCESS;
                    }
                    callback.onProgress(totalBytesRead, totalLength, state);
                }
                return bytesRead;
            }
        };
    }
}
