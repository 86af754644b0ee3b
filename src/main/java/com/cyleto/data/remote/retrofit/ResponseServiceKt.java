/*
 * Holds the same user agent value that each ResponseService header writes out literally.
 */
package com.cyleto.data.remote.retrofit;

public final class ResponseServiceKt {
    public static final String USER_AGENT = "zina_user_agent";
}
