/*
 * A GET's network failure becomes a synthetic HTTP/1.1 200 answer built from the stored JSON text.
 * Other methods pass straight through. A GET with nothing stored rethrows the original
 * IOException. Successful bodies are copied out with peekBody, so the caller still reads the live
 * response in full.
 */
package com.example.provider.interceptor;

import com.example.provider.NetworkCacheUtils;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;
import okhttp3.ResponseBody;

/**
 * Keeps the last successful answer of each GET by its URL in NetworkCacheUtils and answers from it
 * when the server cannot be reached.
 */
public class CacheInterceptor implements Interceptor {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!"GET".equals(request.method())) {
            return chain.proceed(request);
        }
        // The key is the full URL including its query, so the same path with different query
        // values is stored separately.
        String key = request.url().toString();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            String cached = NetworkCacheUtils.getNetworkCache().getValue(key);
            // An empty stored string counts as no entry, so the failure surfaces instead of an
            // empty 200 body.
            if (cached == null || cached.isEmpty()) {
                throw e;
            }
            return new Response.Builder()
                    .request(request)
                    .protocol(Protocol.HTTP_1_1)
                    .code(200)
                    .message("OK (cache)")
                    .body(ResponseBody.create(JSON, cached))
                    .build();
        }
        if (response.isSuccessful()) {
            try {
                NetworkCacheUtils.getNetworkCache().putValue(key, response.peekBody(Long.MAX_VALUE).string());
            } catch (RuntimeException ignored) {
                // not an envelope: nothing to keep
            }
        }
        return response;
    }
}
