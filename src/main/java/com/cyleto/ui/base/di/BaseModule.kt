/*
 * Supplies app-wide singletons built from the application context, namely a Glide request manager
 * and an AppDataStore.
 */
package com.cyleto.ui.base.di

import android.content.Context

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.cyleto.ui.base.preferences.AppDataStore
import com.cyleto.ui.base.preferences.AppDataStoreImpl

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

@Module
object BaseModule {

    @Provides
    @Singleton
    fun provideGlideRequestManager(@ApplicationContext context: Context): RequestManager =
        Glide.with(context)


    /**
     * Returns AppDataStoreImpl under the AppDataStore type, so injection sites depend only on the
     * interface.
     */
    @Provides
    @Singleton
    fun provideDataStore(@ApplicationContext context: Context): AppDataStore {
        return AppDataStoreImpl(context)
    }

}
