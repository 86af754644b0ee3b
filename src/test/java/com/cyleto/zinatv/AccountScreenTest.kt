package com.cyleto.zinatv

import android.app.Application
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.Fragment
import app.account.AccountFragmentInjector
import app.model.ResendRequest
import com.cyleto.data.result.ApiResult
import com.cyleto.ui.account.AccountFragment
import com.cyleto.ui.base.keys.TestCrypto
import com.cyleto.ui.viewmodels.main.MainViewModel
import com.istar.onlinetv.R
import config.AppConfig
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import texts.TextHolderImpl
import ui.dialog.ActivateAccountDialogFragment
import java.time.Duration

/**
 * The account screen: status, MAC, code and dates, the QR code, and the redeem dialog whose code goes
 * to the server; the server refuses and its message shows. The host hands the fragment its injected
 * TextHolder the way the DI graph's fragment component does.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AccountScreenTest.HiltTestApp::class)
class AccountScreenTest {

    /** The application side of the Hilt entry points a Hilt fragment reads (the get-context flag). */
    class HiltTestApp : Application(), GeneratedComponentManager<Any> {
        private val component = object : FragmentGetContextFix.FragmentGetContextFixEntryPoint, GeneratedComponent {
            override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()
        }

        override fun generatedComponent(): Any = component
    }


    /** A host that is a Hilt entry point: its fragment component injects AccountFragment's text holder. */
    class HiltHostActivity : ShellHostActivity(), GeneratedComponentManager<Any> {
        private val component = object : FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
            override fun fragmentComponentBuilder() = object : FragmentComponentBuilder {
                override fun fragment(fragment: Fragment) = this
                override fun build(): FragmentComponent = Injector()
            }
        }

        private inner class Injector : FragmentComponent, AccountFragmentInjector, GeneratedComponent {
            override fun inject(fragment: AccountFragment) {
                fragment.textHolder = TextHolderImpl(this@HiltHostActivity)
            }
        }

        override fun generatedComponent(): Any = component
    }

    @After
    fun tearDown() {
        ShellHostActivity.viewModels = emptyMap()
    }

    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun showsTheAccountAndTheServersAnswerToACode() {
        TestCrypto.useTestKeys()
        AppConfig.inactive = true
        AppConfig.userId = "00:11:22:AA:BB:CC"
        AppConfig.qrContent = "00:11:22:AA:BB:CC"
        AppConfig.activeCode = "auto_code_"
        AppConfig.updateMessage = "Your subscription has expired"
        val server = ShellTestParts.ScriptedServer(ApiResult.Success(ResendRequest(message = "Wrong activation code")))
        val context = RuntimeEnvironment.getApplication()
        ShellHostActivity.viewModels = mapOf(MainViewModel::class.java to { ShellTestParts.mainViewModel(context, server) })
        val activity = Robolectric.buildActivity(HiltHostActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, AccountFragment().apply { arguments = android.os.Bundle() }).commitNow()
        idle()

        fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()
        assertEquals(activity.getString(R.string.account_status, "Inactive"), text(R.id.status))
        assertEquals(activity.getColor(R.color.account_status_inactive), activity.findViewById<TextView>(R.id.status).currentTextColor)
        assertEquals("Your subscription has expired", text(R.id.updateAccountText))
        assertEquals(activity.getString(R.string.mac_address, "00:11:22:AA:BB:CC"), text(R.id.macAddress))
        assertEquals(activity.getString(R.string.active_code, "auto_code_"), text(R.id.activeCode))
        assertNotNull((activity.findViewById<ImageView>(R.id.qrCodeBox).drawable as BitmapDrawable).bitmap)

        activity.findViewById<View>(R.id.redeem_button).performClick()
        idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<ActivateAccountDialogFragment>().single()
        dialog.dialog!!.findViewById<AppCompatEditText>(R.id.codeInputEditText).setText("ABCDE12345")
        repeat(100) {
            if (text(R.id.updateAccountText) == "Wrong activation code") return@repeat
            Thread.sleep(10)
            idle(50)
        }
        assertEquals(1, server.requests)
        assertEquals("Wrong activation code", text(R.id.updateAccountText))
    }
}
