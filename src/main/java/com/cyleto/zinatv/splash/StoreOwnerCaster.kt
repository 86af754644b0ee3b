/*
 * Calls the given provider and casts its result to ViewModelStoreOwner, throwing
 * ClassCastException when it is not one.
 */
package com.cyleto.zinatv.splash

import androidx.lifecycle.ViewModelStoreOwner

internal class StoreOwnerCaster(private val provider: () -> Any?) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return provider() as ViewModelStoreOwner
    }

}
