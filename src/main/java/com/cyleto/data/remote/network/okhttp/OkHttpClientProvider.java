/*
 * Holds one shared OkHttpClient. Every request it sends goes through GlobalInterceptor and may use
 * TLS 1.2 or 1.3, or plain HTTP.
 */
package com.cyleto.data.remote.network.okhttp;

import com.cyleto.data.remote.network.okhttp.interceptor.GlobalInterceptor;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.TlsVersion;

import kotlin.collections.CollectionsKt;

public final class OkHttpClientProvider {
    public static final OkHttpClientProvider INSTANCE = new OkHttpClientProvider();
    /**
     * Starts from OkHttp's MODERN_TLS spec but limits the protocol versions to TLS 1.2 and 1.3.
     */
    private static final ConnectionSpec connectionSpec = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS).tlsVersions(TlsVersion.TLS_1_2, TlsVersion.TLS_1_3).build();
    private static final OkHttpClient okHttpClient = new OkHttpClient.Builder().addInterceptor(new GlobalInterceptor()).connectionSpecs(CollectionsKt.listOf(connectionSpec, ConnectionSpec.CLEARTEXT)).build();

    private OkHttpClientProvider() {
    }

    public final OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }
}
