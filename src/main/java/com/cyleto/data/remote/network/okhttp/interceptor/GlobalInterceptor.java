/*
 * Builds the headers attached to every request sent by the shared OkHttpClient. These are the user
 * id, platform, a hashed auth token, and the device user agent when one is known. The token is
 * computed from the user id and the current Unix time in seconds, shifted by ServerTime.offset.
 */
package com.cyleto.data.remote.network.okhttp.interceptor;

import com.cyleto.common.security.NativeUtil;
import com.cyleto.data.remote.network.NetworkConstants;

import config.AppConfig;

import java.util.TimeZone;

import okhttp3.Headers;

import app.config.ServerTime;

public final class GlobalInterceptor extends BaseInterceptor {
    @Override // com.cyleto.data.remote.network.okhttp.interceptor.BaseInterceptor
    public Headers getHeaders() {

        Headers.Builder builder = new Headers.Builder();
        NativeUtil nativeUtil = NativeUtil.INSTANCE;
        String str = AppConfig.userId;

        // Sets the process-wide default time zone on every request, not just for this call.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        // The timestamp is in seconds. For example, 1000000 seconds plus an offset of 30 gives
        // 1000030, so server-driven offset changes affect the next token.
        String generateHashedHeader = nativeUtil.generateHashedHeader(str, (System.currentTimeMillis() / 1000) + ServerTime.offset);



        builder.add("x-user-id", AppConfig.userId);
        builder.add("x-platform", AppConfig.platform);
        builder.add("x-app-auth-token", generateHashedHeader);

        // The user-agent header is added only when a value is present.
        if (NetworkConstants.INSTANCE.getDEVICE_USER_AGENT() != null) {
            builder.add("user-agent", NetworkConstants.INSTANCE.getDEVICE_USER_AGENT());
        }



        return builder.build();
    }
}
