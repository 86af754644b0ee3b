/*
 * Call.Factory singleton that passes each request to the client OkHttpClientProvider returns at
 * that moment, so it holds no client of its own.
 */
package player;

import com.cyleto.data.remote.network.okhttp.OkHttpClientProvider;

import okhttp3.Call;
import okhttp3.Request;

import org.jetbrains.annotations.NotNull;

public final class OkHttpCallFactory implements Call.Factory {

    public static final OkHttpCallFactory INSTANCE = new OkHttpCallFactory();

    @NotNull
    @Override
    public Call newCall(@NotNull Request request) {
        Call call = OkHttpClientProvider.INSTANCE.getOkHttpClient().newCall(request);
        return call;
    }
}
