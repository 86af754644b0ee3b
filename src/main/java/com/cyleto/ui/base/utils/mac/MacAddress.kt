/*
 * Sets the shared AppConstants.macAddress from either PhysicalMacAddress.getPhoneMac() or
 * AndroidID.getAndroidID(context); whichever call runs last overwrites the value.
 */
package com.cyleto.ui.base.utils.mac

import android.content.Context
import com.cyleto.ui.base.utils.saved_objects.AppConstants

object MacAddress {
    fun getPhysicalMacAddress() {
        AppConstants.macAddress = PhysicalMacAddress.getPhoneMac()
    }

    fun getAndroidDeviceID(context: Context) {
        AppConstants.macAddress = AndroidID.getAndroidID(context)
    }
}
