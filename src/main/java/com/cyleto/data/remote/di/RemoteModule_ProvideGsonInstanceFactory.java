/*
 * Dagger provider for the Gson binding. It keeps no state, so one shared instance from
 * InstanceHolder serves every caller. Even so, each get call asks RemoteModule for a new Gson and
 * throws if the module returns null.
 */
package com.cyleto.data.remote.di;

import javax.inject.Provider;

import com.google.gson.Gson;

import dagger.internal.Preconditions;

public final class RemoteModule_ProvideGsonInstanceFactory implements Provider<Gson> {
    public static RemoteModule_ProvideGsonInstanceFactory create(){
        return InstanceHolder.INSTANCE;
    }

    public static Gson provideGsonInstance(){
        Gson provideGsonInstance=RemoteModule.INSTANCE.provideGsonInstance();
        Gson gson=(Gson)Preconditions.checkNotNullFromProvides(provideGsonInstance);
        return gson;
    }

    @Override
    public Gson get(){
        return provideGsonInstance();
    }

    public static final class InstanceHolder{
        private static final RemoteModule_ProvideGsonInstanceFactory INSTANCE=new RemoteModule_ProvideGsonInstanceFactory();

        private InstanceHolder(){
        }
    }
}
