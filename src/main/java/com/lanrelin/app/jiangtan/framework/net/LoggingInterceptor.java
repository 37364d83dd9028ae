/*
 * OkHttp interceptor that writes one debug log entry per call under the Http tag. The entry holds
 * the method and URL, the status code, the time until the response arrived, the request body, the
 * response content length, and the response body when it looks like text. A gzip-encoded response
 * is replaced by a decompressed copy before logging, and that copy is what the caller receives.
 * The response body is fully buffered and a clone of the buffer is read, so the caller can still
 * consume the body.
 */
package com.lanrelin.app.jiangtan.framework.net;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.RealResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.GzipSource;
import okio.Okio;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

public class LoggingInterceptor implements HttpInterceptor {

    private final Charset utf8 = Charset.forName("UTF-8");

    /**
     * Wraps the body's source in a GzipSource and drops Content-Encoding and Content-Length, since
     * both describe the compressed bytes. The new body then reports contentLength as -1, because
     * the headers it is built from no longer carry a Content-Length.
     */
    private Response unzipBody(Response response) throws IOException {
        if (response.body() != null) {
            GzipSource gzipSource = new GzipSource(response.body().source());
            Headers headers = response.headers()
                    .newBuilder()
                    .removeAll("Content-Encoding")
                    .removeAll("Content-Length")
                    .build();
            return response.newBuilder()
                    .headers(headers)
                    .body(new RealResponseBody(headers, Okio.buffer(gzipSource)))
                    .build();
        } else {
            return response;
        }
    }

    // Treats the buffer as text if its first code points contain no control characters.
    private boolean isPlainText(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            // Samples at most 64 bytes: a 10-byte body is copied whole, while a 1 KB body gives
            // only its first 64 bytes.
            final long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            // Reads up to 16 code points. Tabs, newlines and other whitespace control characters
            // do not mark the buffer as binary.
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false; // Truncated UTF-8 sequence.
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        StringBuilder logOutput = new StringBuilder();

        logOutput.append(request.method() + " " + request.url().toString());

        // The timing covers only chain.proceed, so it measures until the response headers arrive,
        // not the body download.
        long t1 = System.nanoTime();
        Response response = chain.proceed(request);
        long t2 = System.nanoTime();
        long tookMs = TimeUnit.NANOSECONDS.toMillis(t2 - t1);
        // For example, a 200 reply after 1,500,000 ns appends " 200 1ms", because toMillis
        // truncates.
        logOutput.append(" ").append(String.format("%d %sms", response.code(), tookMs));

        RequestBody requestBody = request.body();
        if (requestBody != null) {
            Buffer buffer = new Buffer();
            // Writes the whole request body into a memory buffer and decodes it as UTF-8, whatever
            // its content type.
            requestBody.writeTo(buffer);
            logOutput.append("\n").append(buffer.readString(utf8));
        }

        if ("gzip".equalsIgnoreCase(response.header("Content-Encoding"))) {
            response = unzipBody(response);
        }

        ResponseBody responseBody = response.body();
        if (responseBody != null) {

            // Logs the declared length, which is -1 when unknown, as it always is after gzip
            // unwrapping.
            logOutput.append("\n").append(responseBody.contentLength());
            BufferedSource source = responseBody.source();
            source.request(Long.MAX_VALUE); // Buffer the entire body.
            // Only the clone is read for logging; the source's own buffer stays intact, so the
            // caller still reads the full body.
            final Buffer buffer = source.buffer().clone();

            final boolean isPlainTextBody = isPlainText(buffer);
            if (isPlainTextBody) {
                MediaType contentType = responseBody.contentType();
                if (contentType != null) {
                    // Uses the charset named in Content-Type, falling back to UTF-8 when it names
                    // none.
                    logOutput.append("\n").append(buffer.readString(contentType.charset(utf8)));
                } else {
                    logOutput.append("\n").append(buffer.readString(utf8));
                }
            }
        }
        // Logs at debug level under the Http tag.
        com.orhanobut.logger.Logger.t("Http", 0).d(logOutput.toString(), new Object[0]);
        return response;
    }
}
