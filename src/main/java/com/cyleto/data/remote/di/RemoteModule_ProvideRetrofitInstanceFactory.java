/*
 * Dagger provider for the Retrofit.Builder binding. Each get call first takes a Gson from
 * gsonProvider, then has RemoteModule create a fresh builder with it. checkNotNullFromProvides
 * throws if the module returns null.
 */
package com.cyleto.data.remote.di;

import javax.inject.Provider;

import com.google.gson.Gson;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class RemoteModule_ProvideRetrofitInstanceFactory implements Provider<Retrofit.Builder>{
    /**
     * Supplies the Gson on each get call; whether it is new or shared depends on the provider
     * passed in.
     */
    private final Provider<Gson> gsonProvider;

    public RemoteModule_ProvideRetrofitInstanceFactory(Provider<Gson> gsonProvider){
        this.gsonProvider=gsonProvider;
    }

    public static RemoteModule_ProvideRetrofitInstanceFactory create(Provider<Gson> gsonProvider){
        return new RemoteModule_ProvideRetrofitInstanceFactory(gsonProvider);
    }

    public static Retrofit.Builder provideRetrofitInstance(Gson gson){
        Retrofit.Builder provideRetrofitInstance=RemoteModule.INSTANCE.provideRetrofitInstance(gson);
        Retrofit.Builder builder=(Retrofit.Builder)Preconditions.checkNotNullFromProvides(provideRetrofitInstance);
        return builder;
    }

    @Override
    public Retrofit.Builder get(){
        return provideRetrofitInstance((Gson)this.gsonProvider.get());
    }
}
