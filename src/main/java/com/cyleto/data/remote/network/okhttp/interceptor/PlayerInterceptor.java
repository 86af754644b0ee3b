/*
 * Stamps an outgoing request with a fixed user-agent, a time-based x-app-auth value and, when
 * NetworkConstants holds one, a device-user-agent header, then logs it and passes it on through
 * the chain. The x-app-action header of the response is passed through l_2 and j_2 helpers to
 * HeaderEventService, and the response is returned as received.
 */
package com.cyleto.data.remote.network.okhttp.interceptor;

import cg.f_2;

import com.cyleto.common.security.hashing.HashGenerator;
import com.cyleto.data.remote.network.NetworkConstants;
import com.cyleto.data.remote.network.event.header.HeaderEventService;

import if_.k_2;

import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;

import pf.j_2;

import w8.b_2;

import yf.d0_2;
import yf.t_2;
import yf.z;

import ze.l_2;

public final class PlayerInterceptor implements t_2 {
    @Override
    public d0_2 intercept(t_2.a_2 chain) {
        k_2.f(chain, "chain");
        f_2 realChain = (f_2) chain;
        z request = realChain.f;
        request.getClass();
        z.a_2 requestBuilder = new z.a_2(request);
        HashGenerator hashGenerator = HashGenerator.a;
        String secret = a9.a_2.b().a(m8.a_2.d);
        // x-app-auth is "<hash of secret and offset epoch seconds>/<offset epoch seconds>"
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        long currentTimeMillis = System.currentTimeMillis();
        long millisPerSecond = 1000;
        // The hashed input is the secret, a comma, then whole epoch seconds plus b_2.b; for
        // example, 1,700,000,000,500 ms gives 1,700,000,000 before the offset.
        String hash = hashGenerator.a(secret + "," + (currentTimeMillis / millisPerSecond + b_2.b));
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        String appAuth = hash + "/" + (System.currentTimeMillis() / millisPerSecond + b_2.b);
        requestBuilder.c.a("user-agent", "zina_user_agent");
        requestBuilder.c.a("x-app-auth", appAuth);
        NetworkConstants constants = NetworkConstants.INSTANCE;
        // Without a device user agent, the request goes out without this header.
        if (constants.getDEVICE_USER_AGENT() != null) {
            String deviceUserAgent = constants.getDEVICE_USER_AGENT();
            requestBuilder.c.a("device-user-agent", deviceUserAgent);
        }
        z builtRequest = requestBuilder.a();
        mg.a_2.a(android.support.v4.media.b_2.a("BaseInterceptor: START for {").append(builtRequest.a).append("}-------------")
                .toString());
        mg.a_2.a("BaseInterceptor: Request headers " + builtRequest.c.g());
        // The response is logged and inspected but returned unmodified.
        d0_2 response = realChain.a(builtRequest);
        Map headers = response.l.g();
        mg.a_2.a("BaseInterceptor: " + headers);
        List actionList = (List) ((TreeMap) headers).get("x-app-action");
        String defaultName = null;
        String actionString;
        List parts;
        // If the header is missing or l_2.F yields null, parts stays null and both event arguments
        // below become null.
        if (actionList != null && (actionString = (String) l_2.F(actionList)) != null) {
            parts = j_2.w(actionString, new String[]{"/"}, 0, 6);
        } else {
            parts = null;
        }
        // The arguments come from l_2.F and l_2.G applied to what j_2.w returned for the "/"
        // delimiter.
        HeaderEventService.INSTANCE.sendActionByName$remote_release(parts != null ? (String) l_2.F(parts) : null,
                parts != null ? (String) l_2.G(parts) : defaultName);
        mg.a_2.a("BaseInterceptor: END -----------------------------------");
        return response;
    }
}
