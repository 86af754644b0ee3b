/*
 * Supplies the hosting activity's default view model factory, read at call time; requireActivity
 * throws if the fragment is detached.
 */
package com.cyleto.zinatv.splash

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityDefaultFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }

}
