/*
 * Dagger provider for ResponseService. Each get call takes a Retrofit.Builder from
 * retrofitProvider and passes it to RemoteModule, which builds a Retrofit and creates the service
 * from it. A null result makes checkNotNullFromProvides throw.
 */
package com.cyleto.data.remote.di;

import com.cyleto.data.remote.network.retrofit.ResponseService;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class RemoteModule_ProvideServiceApiFactory implements Provider<ResponseService> {
    private final Provider<Retrofit.Builder> retrofitProvider;

    public RemoteModule_ProvideServiceApiFactory(Provider<Retrofit.Builder> retrofitProvider){
        this.retrofitProvider=retrofitProvider;
    }

    public static RemoteModule_ProvideServiceApiFactory create(Provider<Retrofit.Builder> retrofitProvider){
        return new RemoteModule_ProvideServiceApiFactory(retrofitProvider);
    }

    /**
     * Can be called without a provider; the builder passed in is built here, so the same builder
     * given twice yields two separate Retrofit instances.
     */
    public static ResponseService provideServiceApi(Retrofit.Builder retrofit){
        ResponseService responseService=RemoteModule.INSTANCE.provideServiceApi(retrofit);
        ResponseService responseService2=(ResponseService)Preconditions.checkNotNullFromProvides(responseService);
        return responseService2;
    }

    @Override
    public ResponseService get(){
        return provideServiceApi((Retrofit.Builder)this.retrofitProvider.get());
    }
}
