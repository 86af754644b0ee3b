/*
 * Base OkHttp interceptor that replaces each outgoing request's headers with the set from
 * getHeaders(). It logs the request without the auth token, then sends it. It then reads the
 * "x-app-action" response header and forwards it to HeaderEventService as an action name and
 * parameter. The response is returned unchanged.
 */
package com.cyleto.data.remote.network.okhttp.interceptor;

import com.cyleto.data.remote.network.event.header.HeaderEventService;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import logging.AppLogger;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public abstract class BaseInterceptor implements Interceptor {
        /**
         * Called once per request. The returned headers fully replace the request's original
         * headers.
         */
        public abstract Headers getHeaders();

        @Override // okhttp3.Interceptor
        public Response intercept(Interceptor.Chain chain) throws java.io.IOException {
                Intrinsics.checkNotNullParameter(chain, "chain");
                Request request = chain.request();
                request.getClass();

                Request.Builder builder = request.newBuilder();
                // headers() replaces rather than merges, so any header set by the caller is lost.
                builder.headers(getHeaders());
                Request build = builder.build();
                AppLogger.log("BaseInterceptor: START for {" + build.url() + "}-------------");
                Map requestHeaders = build.headers().toMultimap();
                // The auth token is removed from the map before the headers are logged.
                requestHeaders.remove("x-app-auth-token");
                AppLogger.log("BaseInterceptor: Request headers " + requestHeaders);

                Response proceed = chain.proceed(build);

                Map multimap = proceed.headers().toMultimap();

                AppLogger.log("BaseInterceptor: " + multimap);
                // Only the first value of the header is used if the server sends several.
                List<String> response = (List) multimap.get("x-app-action");
                String str;
                // Splits on "/" with no limit. For example, "time/30" gives ["time", "30"].
                List splitBy = response == null || (str = (String) CollectionsKt.firstOrNull((List) response)) == null ? null : StringsKt.split(str, new String[]{"/"}, false, 0);
                // The first segment is the name and the last is the parameter. A single segment
                // like "stop" serves as both, and a missing header sends null, which
                // HeaderEventService ignores.
                HeaderEventService.INSTANCE.sendActionByName$remote_release(splitBy == null ? null : (String) CollectionsKt.firstOrNull(splitBy), splitBy == null ? null : (String) CollectionsKt.lastOrNull(splitBy));

                AppLogger.log("BaseInterceptor: END -----------------------------------");

                return proceed;
        }
}
