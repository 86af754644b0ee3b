/*
 * Sets AppConfig.qrContent before QrCodeBitmap is built and read. The bitmap's ARGB pixels are
 * copied into ZXing's RGBLuminanceSource, binarized with HybridBinarizer and decoded by
 * QRCodeReader. The decoded text must equal the configured string exactly.
 */
package qrcode

import android.app.Application
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import config.AppConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The account screen's QR code holds AppConfig.qrContent: decoded back with ZXing's reader. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QrCodeBitmapTest {
    @Test
    fun qrCodeDecodesToTheConfiguredContent() {
        AppConfig.qrContent = "00:11:22:AA:BB:CC"
        val bitmap = QrCodeBitmap().bitmap!!
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        val result = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source)))
        assertEquals("00:11:22:AA:BB:CC", result.text)
    }
}
