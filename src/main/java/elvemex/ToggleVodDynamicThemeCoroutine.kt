/*
 * Flips the stored dynamic-theme flag, treating a missing value as false, then applies the new
 * value.
 */
package elvemex

import com.cyleto.zina.tv.preferences.screens.themes.ElveMexViewModel

suspend fun toggleVodDynamicTheme(model: ElveMexViewModel) {
    val stored = model.dataStore.getDynamicTheme() ?: false
    model.dataStore.setDynamicTheme(!stored)
    model.applyDynamicThemeSwitch(!stored)
}
