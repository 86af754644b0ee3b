/*
 * Drives MainActivity from launch to the account screen against StubServer, then checks that
 * screen against the account object of the server.json that StubServer serves. The ANDROID_ID is
 * written into secure settings before launch, so the splash can already show it. waitFor then runs
 * the main looper until navigation reaches the account fragment. There the test compares the
 * status, its colour, the messages, the expiry date and a QR code decoded with ZXing. The second
 * half uses the same activity, in order: it drives the redeem dialog, then sends a reply carrying
 * a command through the app's shared OkHttp client.
 */
package com.cyleto.zinatv

import android.graphics.drawable.BitmapDrawable
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import com.cyleto.zinatv.ShellTestParts.destination
import com.cyleto.zinatv.ShellTestParts.idle
import com.cyleto.zinatv.ShellTestParts.waitFor
import com.google.gson.JsonParser
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.istar.onlinetv.R
import com.cyleto.data.remote.network.okhttp.OkHttpClientProvider
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import stubs.StubServer
import ui.dialog.ActivateAccountDialogFragment
import java.net.InetAddress

/**
 * From the start to the account screen against the stub (it refuses): the device's identity (its
 * ANDROID_ID, given before the app starts as a device has it) on the splash, the account's status,
 * the server's message and dates, the QR code of the MAC (decoded with ZXing); then the redeem
 * dialog submits a 10-character code and the server's refusal shows; a server command (exit) reaches the screen.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AccountScreenTest {
    /**
     * Started on port 0, so the system picks a free port. baseUrl() carries that port into the
     * launch URL, and tearDown stops the server.
     */
    private val stub = StubServer().start(0)
    /**
     * Expected texts come from the same server.json that StubServer reads, loaded from the test
     * classpath, so the assertions follow that file rather than literals. The !! fails the test at
     * construction if the resource is absent.
     */
    private val account = javaClass.getResourceAsStream("/stubs/data/server.json")!!.reader().use {
        JsonParser.parseReader(it).asJsonObject.getAsJsonObject("account")
    }

    /**
     * The launched activities are destroyed first, which cancels their view models' requests, and
     * only then is the server stopped.
     */
    @After
    fun tearDown() {
        ShellTestParts.finish()
        stub.stop()
    }

    @Test
    fun startShowsTheAccountThenTheServersAnswerToACode() {
        // Written before launch because the splash shows the identity as soon as it starts.
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "3f8a2c6d91e0b457")
        val activity = ShellTestParts.launch(stub.baseUrl() + "api/v4/")
        fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()
        // On the splash the raw ID appears as is. Later, on the account screen, the same view
        // shows it formatted through R.string.mac_address.
        assertEquals("3f8a2c6d91e0b457", text(R.id.macAddress))

        // The main request runs on its own thread, so waitFor keeps the looper running until
        // navigation lands.
        waitFor { activity.destination == R.id.accountFragment }
        assertEquals(R.id.accountFragment, activity.destination)
        assertEquals(activity.getString(R.string.account_status, "Inactive"), text(R.id.status))
        // The inactive status also changes the text colour, compared here as the resolved colour
        // int.
        assertEquals(activity.getColor(R.color.account_status_inactive), activity.findViewById<TextView>(R.id.status).currentTextColor)
        assertEquals(account["expiredMessage"].asString, text(R.id.updateAccountText))
        assertEquals(activity.getString(R.string.mac_address, "3f8a2c6d91e0b457"), text(R.id.macAddress))
        assertEquals(activity.getString(R.string.expire_date, account["expireDate"].asString), text(R.id.expireDate))
        val qr = (activity.findViewById<ImageView>(R.id.qrCodeBox).drawable as BitmapDrawable).bitmap
        // The bitmap is copied into one ARGB int per pixel, row by row with a stride of width. For
        // example, a 300×300 bitmap fills an array of 90000 ints.
        val pixels = IntArray(qr.width * qr.height).also { qr.getPixels(it, 0, qr.width, 0, 0, qr.width, qr.height) }
        // HybridBinarizer turns the luminance into black and white. decode throws if it finds no
        // QR code, which fails the test.
        val decoded = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(qr.width, qr.height, pixels))))
        assertEquals("3f8a2c6d91e0b457", decoded.text)

        // the redeem dialog (one, however often pressed) hands over the code once 10 characters are typed
        val redeem = activity.findViewById<View>(R.id.redeem_button)
        redeem.performClick()
        // A second click must not open a second dialog; single() below fails on zero dialogs or on
        // two.
        redeem.performClick()
        // Runs the looper so the fragment transaction commits and the dialog fragment is in the
        // manager.
        idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<ActivateAccountDialogFragment>().single()
        val input = dialog.dialog!!.findViewById<AppCompatEditText>(R.id.codeInputEditText)
        // Nine characters are one short of the length that submits, so after a second of looper
        // time the dialog must still be shown.
        input.setText("ABCDE1234")
        idle(1000)
        assertTrue(dialog.isShown)
        // The tenth character submits the code. StubServer refuses it, so the screen shows
        // wrongCodeMessage and the dialog closes.
        input.setText("ABCDE12345")
        waitFor { text(R.id.updateAccountText) == account["wrongCodeMessage"].asString }
        assertEquals(account["wrongCodeMessage"].asString, text(R.id.updateAccountText))
        assertTrue(!dialog.isShown)

        // a server's command in a reply's x-app-action header reaches the screen: exit
        val server = MockWebServer().apply { start(InetAddress.getLoopbackAddress(), 0) }
        // The body only has to be valid JSON; the x-app-action header is what matters.
        server.enqueue(MockResponse().setBody("{}").addHeader("x-app-action", "exit"))
        // Sent through the app's shared OkHttpClient, so the client's own handling of the header
        // runs. execute blocks this thread until the reply arrives, and close releases the
        // response.
        OkHttpClientProvider.INSTANCE.okHttpClient.newCall(Request.Builder().url(server.url("/")).build()).execute().close()
        server.shutdown()
        // The command reaches the activity asynchronously, so the looper runs until the activity
        // is finishing.
        waitFor { activity.isFinishing }
        assertTrue(activity.isFinishing)
    }
}
