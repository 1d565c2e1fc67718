/*
 * Forwards each OkHttp request through the chain unchanged and returns the resulting response
 * without altering or recording anything.
 */
package com.veldelia.hui.shidai.https;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class LoggingInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        return chain.proceed(request);
    }
}
