/*
 * Wraps another RequestBody and passes its type, length and bytes through unchanged, counting the
 * bytes to report upload progress to an ApiProgressCallback. writeTo puts a counting
 * ForwardingSink in front of the real sink and then lets the wrapped body write into it, so each
 * chunk is counted as it passes through.
 */
package com.core.network.okhttp;

import com.core.network.api.ApiState;
import com.core.network.callback.ApiProgressCallback;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * Reports the bytes of a request body as they are written: REQUEST_START with 0, REQUEST_PROCESS
 * per chunk, REQUEST_END once all contentLength bytes are out.
 */
public class ProgressRequestBody extends RequestBody {

    private final RequestBody requestBody;
    private final ApiProgressCallback callback;

    public ProgressRequestBody(RequestBody requestBody, ApiProgressCallback callback) {
        this.requestBody = requestBody;
        this.callback = callback;
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Read once before writing. If the length is -1 (unknown), no running total ever matches
        // it, so only REQUEST_PROCESS reports follow the start.
        final long total = contentLength();
        if (callback != null) {
            callback.onProgress(0L, total, ApiState.REQUEST_START);
        }
        BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
            long written = 0L;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                // Counted after the write succeeds, so a failed write is not reported. Example:
                // 10000 bytes written as chunks of 8192 and 1808 report PROCESS at 8192, then END
                // at 10000.
                written += byteCount;
                if (callback != null) {
                    callback.onProgress(written, total,
                            written == total ? ApiState.REQUEST_END : ApiState.REQUEST_PROCESS);
                }
            }
        });
        requestBody.writeTo(counting);
        // Bytes still held in the counting buffer reach the real sink, and get counted, only when
        // it is flushed.
        counting.flush();
    }
}
