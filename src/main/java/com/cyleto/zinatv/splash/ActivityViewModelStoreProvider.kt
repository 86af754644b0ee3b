/*
 * Supplies the hosting activity's view model store, so view models obtained through it are kept at
 * activity scope.
 */
package com.cyleto.zinatv.splash

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }

}
