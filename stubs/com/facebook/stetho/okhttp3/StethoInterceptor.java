// Stand-in (stubs/) for a library or service that cannot be had here; see the README.
package com.facebook.stetho.okhttp3;

import java.io.IOException;
import okhttp3.Interceptor;
import okhttp3.Response;

/** Stand-in (stubs/): Stetho's network inspector interceptor: passes every call through unchanged. */
public class StethoInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
