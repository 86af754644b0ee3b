/*
 * Builds the About screen. onCreateView inflates the view binding and then runs setup, which needs
 * the binding already assigned. setup gives focus to the logo and fills the version and contact
 * text views from formatted string resources.
 */
package com.cyleto.zinatv.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.cyleto.ui.base.utils.saved_objects.AppConstants
import com.cyleto.zinatv.R
import com.cyleto.zinatv.databinding.FragmentAboutBinding

class AboutFragment : Fragment() {
    private lateinit var binding: FragmentAboutBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without a parent container; binding must be set before setup reads it.
        binding = FragmentAboutBinding.inflate(inflater)
        setup()
        return binding.root
    }

    private fun setup() {
        // Gives the logo the initial focus when the screen opens.
        binding.applicationLogo.requestFocus()
        val applicationVersion = AppConstants.version
        val contactInfo = "info@mail.example"
        // Hides the contact view when the contact string is empty.
        binding.contactInfo.isVisible = contactInfo.isNotEmpty()
        // The version is inserted as a format argument of the app_version resource; requireContext
        // works here because onCreateView runs while attached.
        binding.applicationVersion.text = requireContext().getString(R.string.app_version, applicationVersion)
        binding.contactInfo.text = requireContext().getString(R.string.contact_info, contactInfo)
    }
}
