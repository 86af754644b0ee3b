package com.cyleto.zinatv

import android.app.Activity
import android.app.Application
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.account.AccountFragmentInjector
import com.cyleto.ui.account.AccountFragment
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.TestViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.TestRetainedLifecycle
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import javax.inject.Provider
import texts.TextHolderImpl

/**
 * TEST ONLY stand-in for the app's Hilt components (app/di/DaggerApplicationComponent is not in the
 * build yet): an Application whose retained / activity / fragment / view-model components hand
 * MainActivity and its screens what the graph hands them, with the view models in [viewModels].
 */
class TestHiltApp : Application(), GeneratedComponentManager<Any> {

    companion object {
        var viewModels: Map<Class<out ViewModel>, () -> ViewModel> = emptyMap()
    }

    private val app = this

    private inner class ViewModelComp : ViewModelComponent, GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
        override fun getHiltViewModelMap(): Map<String, Provider<ViewModel>> =
            viewModels.entries.associate { (cls, make) -> cls.name to Provider { make() } }
    }

    private inner class FragmentComp(private val fragment: Fragment) : FragmentComponent, GeneratedComponent, AccountFragmentInjector {
        override fun inject(fragment: AccountFragment) {
            fragment.textHolder = TextHolderImpl(app)
        }
    }

    private inner class ActivityComp : ActivityComponent, GeneratedComponent, MainActivity_GeneratedInjector,
        DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint {
        override fun injectMainActivity(activity: MainActivity) {}

        override fun getHiltInternalFactoryFactory() = TestViewModelFactories.internalFactoryFactory(
            app, viewModels.keys.map { it.name }.toSet(),
            object : ViewModelComponentBuilder {
                override fun savedStateHandle(handle: SavedStateHandle) = this
                override fun build(): ViewModelComponent = ViewModelComp()
            })

        override fun fragmentComponentBuilder() = object : FragmentComponentBuilder {
            private lateinit var fragment: Fragment
            override fun fragment(fragment: Fragment) = apply { this.fragment = fragment }
            override fun build(): FragmentComponent = FragmentComp(fragment)
        }
    }

    private inner class RetainedComp : ActivityRetainedComponent, GeneratedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
        private val lifecycle = TestRetainedLifecycle.create()
        override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle = lifecycle
        override fun activityComponentBuilder() = object : ActivityComponentBuilder {
            override fun activity(activity: Activity) = this
            override fun build(): ActivityComponent = ActivityComp()
        }
    }

    private val component = object : GeneratedComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint {
        override fun retainedComponentBuilder() = object : ActivityRetainedComponentBuilder {
            override fun build(): ActivityRetainedComponent = RetainedComp()
        }

        override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()
    }

    override fun generatedComponent(): Any = component
}
