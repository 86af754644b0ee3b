/*
 * A toast with a custom layout holding a normal and an important message. The caller sets the
 * background by calling showError or showSuccess, which change the inflated root's drawable and
 * then show the toast.
 */
package com.cyleto.ui.vod.utils

import android.content.Context
import android.view.LayoutInflater
import android.widget.Toast
import com.cyleto.ui.vod.R
import com.cyleto.ui.vod.databinding.CustomToastBinding

class CustomToast(context: Context, normalToast: String, importantToast: String = "") :
    Toast(context) {
    lateinit var binding: CustomToastBinding

    init {
        binding = CustomToastBinding.inflate(LayoutInflater.from(context))
        binding.normalToast.text = normalToast
        binding.importantToast.text = importantToast
        // The inflated binding root replaces the default toast view.
        this.view = binding.root
    }

    fun showError() {
        binding.root.setBackgroundResource(R.drawable.toast_remove_from_favorite_background)
        super.show()
    }

    fun showSuccess() {
        binding.root.setBackgroundResource(R.drawable.toast_favorite_background)
        super.show()
    }
}
