package com.cyleto.ui.live

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.datastore.AppDataStoreImpl
import app.provider.DefaultAppDispatchers
import app.repository.live.LiveRepositoryImpl
import app.subcategory.InjectableFragment
import com.bumptech.glide.Glide
import com.cyleto.data.remote.di.RemoteModule_ProvideGsonInstanceFactory
import com.cyleto.data.remote.di.RemoteModule_ProvideRetrofitInstanceFactory
import com.cyleto.data.remote.di.RemoteModule_ProvideServiceApiFactory
import com.cyleto.ui.live.category.CategoryViewModel
import com.cyleto.ui.live.category.search.CategorySearchViewModel
import com.cyleto.ui.live.channels.ChannelsFragment
import com.cyleto.ui.live.viewmodels.channels.ChannelsViewModel
import com.cyleto.ui.viewmodels.main.MainViewModel
import com.istar.onlinetv.R
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import javax.inject.Provider
import responserepository.ResponseRepositoryImpl
import texts.TextHolderImpl

/**
 * TEST STAND-IN for the app/di graph's activity and fragment components (the graph does not
 * compile yet): hands the live fragments what app/di/DaggerApplicationComponent hands them —
 * ChannelsFragment glide + TextHolderImpl, the sub-category dialog glide, the view models
 * ChannelsViewModel(LiveRepositoryImpl, DefaultAppDispatchers) / CategoryViewModel() /
 * CategorySearchViewModel() through Hilt's own factory, and MainViewModel for activityViewModels —
 * and hosts the app's navigation graph. Tests start it on a live destination with its arguments.
 */
class LiveHostActivity : FragmentActivity(), GeneratedComponentManager<Any> {

    val service by lazy {
        RemoteModule_ProvideServiceApiFactory.provideServiceApi(
            RemoteModule_ProvideRetrofitInstanceFactory.provideRetrofitInstance(
                RemoteModule_ProvideGsonInstanceFactory.provideGsonInstance()
            )
        )
    }
    val textHolder by lazy { TextHolderImpl(this) }
    lateinit var navController: NavController

    private val viewModels: Map<String, Provider<ViewModel>> by lazy {
        mapOf(
            ChannelsViewModel::class.java.name to Provider { ChannelsViewModel(LiveRepositoryImpl(service), DefaultAppDispatchers()) },
            CategoryViewModel::class.java.name to Provider { CategoryViewModel() },
            CategorySearchViewModel::class.java.name to Provider { CategorySearchViewModel() },
        )
    }

    private inner class ViewModelC : ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
        override fun getHiltViewModelMap() = viewModels
    }

    private inner class FragmentC(val fragment: Fragment) : FragmentComponent, GeneratedComponent,
        channels.ChannelsFragmentInjector, app.cyronix.category.FragmentInjector, app.category.search.CategorySearchInjector,
        app.subcategory.FragmentComponentFactory, DefaultViewModelFactories.FragmentEntryPoint {
        override fun injectInto(fragment: ChannelsFragment) {
            fragment.glide = Glide.with(application)
            fragment.textHolder = textHolder
        }

        override fun inject() {}

        override fun inject(fragment: InjectableFragment) {
            fragment.glide = Glide.with(application)
        }

        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
            DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                application, viewModels.keys, object : ViewModelComponentBuilder {
                    override fun savedStateHandle(handle: SavedStateHandle) = this
                    override fun build(): ViewModelComponent = ViewModelC()
                })
    }

    private val component = object : FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
        override fun fragmentComponentBuilder(): FragmentComponentBuilder = object : FragmentComponentBuilder {
            lateinit var fragment: Fragment
            override fun fragment(fragment: Fragment) = apply { this.fragment = fragment }
            override fun build(): FragmentComponent = FragmentC(fragment)
        }
    }

    override fun generatedComponent(): Any = component

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = viewModelFactory {
            initializer {
                MainViewModel(ResponseRepositoryImpl(service), DefaultAppDispatchers(), AppDataStoreImpl(application), textHolder)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.Theme_ZinaTV)
        super.onCreate(savedInstanceState)
        val host = NavHostFragment()
        supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        navController = host.navController
    }

    /** Starts the app's navigation graph on [destination] with [args]. */
    fun start(destination: Int, args: Bundle?) {
        val graph = navController.navInflater.inflate(R.xml.nav_graph)
        graph.setStartDestination(destination)
        navController.setGraph(graph, args)
        supportFragmentManager.executePendingTransactions()
    }

    fun currentFragment(): Fragment? =
        (supportFragmentManager.primaryNavigationFragment as NavHostFragment).childFragmentManager.primaryNavigationFragment
}

/**
 * TEST STAND-IN for App's component (App does not compile yet): answers the one question Hilt's
 * fragment bases ask the application (FragmentGetContextFix) with the default, an empty set.
 */
class LiveTestApp : android.app.Application(), GeneratedComponentManager<Any> {
    private val component = object : dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint, GeneratedComponent {
        override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()
    }

    override fun generatedComponent(): Any = component
}
