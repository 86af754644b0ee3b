/*
 * Encodes AppConstants.macAddress as a 500 by 500 QR code bitmap and returns that same bitmap on
 * every call; if encoding or bitmap creation throws, the stored value is null.
 */
package com.cyleto.zinatv.account

import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.common.BitMatrix
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.cyleto.ui.base.utils.saved_objects.AppConstants

class QRCodeGenerator {

    companion object {
        private const val QR_CODE_SIZE = 500
    }

    /**
     * Built once while the instance is constructed, so it reflects macAddress as it was at that
     * moment.
     */
    private var bitmapQRCode = generateQRCode()

    fun getQRCodeAsBitmap() = bitmapQRCode

    private fun generateQRCode(): Bitmap? = try {
        val bitMatrix: BitMatrix =
            MultiFormatWriter().encode(AppConstants.macAddress, BarcodeFormat.QR_CODE, QR_CODE_SIZE, QR_CODE_SIZE)
        BarcodeEncoder().createBitmap(bitMatrix)
    } catch (e: Exception) {
        null
    }

}
