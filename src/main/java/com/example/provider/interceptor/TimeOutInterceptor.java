/*
 * Sets this request's limits on the chain: 15 s to connect and 30 s each to read and write.
 */
package com.example.provider.interceptor;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * The time limits of the server's requests.
 */
public class TimeOutInterceptor implements Interceptor {

    private static final int CONNECT_SECONDS = 15;
    private static final int READ_WRITE_SECONDS = 30;

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The new limits apply only to the interceptors after this one and to the connection
        // itself.
        return chain.withConnectTimeout(CONNECT_SECONDS, TimeUnit.SECONDS)
                .withReadTimeout(READ_WRITE_SECONDS, TimeUnit.SECONDS)
                .withWriteTimeout(READ_WRITE_SECONDS, TimeUnit.SECONDS)
                .proceed(chain.request());
    }
}
