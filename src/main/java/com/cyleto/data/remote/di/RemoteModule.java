/*
 * Builds the networking objects in a chain. A default Gson feeds the Gson converter of a Retrofit
 * builder that uses the OkHttp client from OkHttpClientProvider. That builder is then built into a
 * ResponseService implementation. Because the builder is returned unbuilt, each provideServiceApi
 * call builds a new Retrofit instance.
 */
package com.cyleto.data.remote.di;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import com.cyleto.data.remote.network.okhttp.OkHttpClientProvider;
import com.cyleto.data.remote.network.retrofit.ResponseService;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RemoteModule {
    public static final RemoteModule INSTANCE=new RemoteModule();

    private RemoteModule(){
    }

    public final Gson provideGsonInstance(){
        GsonBuilder gsonBuilder=new GsonBuilder();
        Gson gson = gsonBuilder.create();
        return gson;
    }

    public final Retrofit.Builder provideRetrofitInstance(Gson gson){
        Intrinsics.checkNotNullParameter(gson,"gson");
        Retrofit.Builder builder=new Retrofit.Builder();
        // Retrofit will not build without a base URL; builder methods return the same builder, so
        // builder2 is builder.
        Retrofit.Builder builder2=builder.baseUrl("http://localhost/");
        OkHttpClient okHttpClient=OkHttpClientProvider.INSTANCE.getOkHttpClient();
        builder2.client(okHttpClient);
        GsonConverterFactory gsonConverterFactory=GsonConverterFactory.create(gson);
        builder2.addConverterFactory(gsonConverterFactory);
        return builder2;
    }

    public final ResponseService provideServiceApi(Retrofit.Builder retrofit){
        Intrinsics.checkNotNullParameter(retrofit,"retrofit");
        Retrofit retrofit1=retrofit.build();
        Object o=retrofit1.create(ResponseService.class);
        // Checks the value returned by Java code before it is cast and returned as non-null.
        Intrinsics.checkNotNullExpressionValue(o,"retrofit\n            .bu…ponseService::class.java)");
        return (ResponseService)o;
    }
}
