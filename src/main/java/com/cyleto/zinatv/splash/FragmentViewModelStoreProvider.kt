/*
 * Supplies the hosting activity's default view model creation extras, read when invoked;
 * requireActivity throws if the fragment is detached.
 */
package com.cyleto.zinatv.splash

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class FragmentViewModelStoreProvider(private val fragment: Fragment) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        return fragment.requireActivity().defaultViewModelCreationExtras
    }

}
