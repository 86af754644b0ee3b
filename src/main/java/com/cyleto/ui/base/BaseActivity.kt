/*
 * Keeps one shared, nullable key event dispatcher that BaseFragment instances overwrite with
 * themselves.
 */
package com.cyleto.ui.base

import androidx.appcompat.app.AppCompatActivity

import com.cyleto.ui.base.utils.key_event.KeyEventDispatcher

open class BaseActivity : AppCompatActivity() {
    companion object {
        var keyEventDispatcher: KeyEventDispatcher? = null
    }
}
