package com.cyleto.zinatv

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.leanback.widget.VerticalGridView
import app.datastore.AppDataStoreImpl
import app.prefs.account.AccountPreferenceFragment
import app.ui.about.AboutFragment
import com.cyleto.data.result.ApiResult
import com.cyleto.ui.viewmodels.main.MainViewModel
import com.cyleto.zina.tv.preferences.screens.account.AccountPreferenceViewModel
import com.cyleto.zina.tv.preferences.screens.themes.ElveMexViewModel
import com.istar.onlinetv.R
import elvemex.ElveMexFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Settings sub-screens: themes (dynamic theme), account (re-login), about; each on the settings it names. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsTest {
    private val context by lazy { RuntimeEnvironment.getApplication() }
    private val dataStore by lazy { AppDataStoreImpl(context) }

    @After
    fun tearDown() {
        ShellHostActivity.viewModels = emptyMap()
        runBlocking { dataStore.clearDataStoreValues() }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    private fun show(fragment: Fragment): ShellHostActivity {
        val activity = Robolectric.buildActivity(ShellHostActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        return activity
    }

    /** The row of action [index], laid out. */
    private fun row(activity: ShellHostActivity, index: Int): View {
        val list = activity.findViewById<VerticalGridView>(R.id.content)
        list.measure(1000, 1000)
        list.layout(0, 0, 1000, 1000)
        idle()
        return list.findViewHolderForAdapterPosition(index)!!.itemView
    }

    private fun waitFor(condition: () -> Boolean) {
        repeat(50) {
            if (condition()) return
            Thread.sleep(20)
            idle()
        }
    }

    @Test
    fun dynamicThemeSwitchFlipsTheStoredSetting() {
        val themes = ElveMexViewModel(dataStore, ShellTestParts.dispatchers)
        ShellHostActivity.viewModels = mapOf(ElveMexViewModel::class.java to { themes })
        val activity = show(ElveMexFragment())
        assertEquals(context.getString(R.string.themes), activity.findViewById<TextView>(R.id.title).text.toString())
        val switch = row(activity, 0).findViewById<com.google.android.material.switchmaterial.SwitchMaterial>(R.id.action_switch)
        assertFalse(switch.isChecked)

        row(activity, 0).performClick()
        waitFor { runBlocking { dataStore.getDynamicTheme() } == true }
        assertEquals(true, runBlocking { dataStore.getDynamicTheme() })
        assertTrue((themes.state.value[0].type as app.preferences.ActionState.WithSwitch).checked)

        row(activity, 0).performClick()
        waitFor { runBlocking { dataStore.getDynamicTheme() } == false }
        assertEquals(false, runBlocking { dataStore.getDynamicTheme() })
    }

    @Test
    fun reLoginIsDisabledUntilTheRequestEnds() {
        com.cyleto.ui.base.keys.TestCrypto.useTestKeys()
        val server = ShellTestParts.ScriptedServer()
        val accountViewModel = AccountPreferenceViewModel(ShellTestParts.dispatchers)
        ShellHostActivity.viewModels = mapOf(
            AccountPreferenceViewModel::class.java to { accountViewModel },
            MainViewModel::class.java to { ShellTestParts.mainViewModel(context, server) },
        )
        val activity = show(AccountPreferenceFragment())
        idle()
        val reLogin = accountViewModel.itemsState.value.first { it.id == "re_login_action" }
        assertTrue(reLogin.enabled)

        row(activity, 2).performClick()
        waitFor { server.requests == 1 }
        assertFalse(reLogin.enabled)
        assertEquals(1, server.requests)

        // the server answers: the re-login action is enabled again
        server.answer = ApiResult.Failure("refused")
        accountViewModel.changeReLoginState(false)
        row(activity, 2).performClick()
        waitFor { reLogin.enabled }
        assertTrue(reLogin.enabled)

        row(activity, 0).performClick()
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        row(activity, 1).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aboutShowsTheVersion() {
        val activity = show(AboutFragment())
        val version = activity.findViewById<TextView>(R.id.applicationVersion).text.toString()
        val versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        assertEquals(context.getString(R.string.version, versionName), version)
    }
}
