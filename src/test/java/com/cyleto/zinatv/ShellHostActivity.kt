package com.cyleto.zinatv

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.istar.onlinetv.R

/**
 * Test host for the shell's screens without the app's DI graph: fragments named in [realFragments]
 * are made for real, every other destination is a blank fragment; the activity's view models come
 * from [viewModels] (e.g. a MainViewModel joined with test parts), others by their no-arg constructor.
 */
open class ShellHostActivity : AppCompatActivity() {

    companion object {
        var realFragments: Set<String> = emptySet()
        var viewModels: Map<Class<*>, () -> ViewModel> = emptyMap()
        var content: ((ShellHostActivity) -> Unit)? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                if (className in realFragments || className == NavHostFragment::class.java.name) super.instantiate(classLoader, className)
                else Fragment()
        }
        setTheme(R.style.Theme_ZinaTV)
        super.onCreate(savedInstanceState)
        content?.invoke(this)
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                (viewModels[modelClass]?.invoke() ?: modelClass.getDeclaredConstructor().newInstance()) as T
        }
}
