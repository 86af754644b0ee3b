/*
 * Shows the account's status, device details and a QR code, and lets the user redeem an activation
 * code. setup fills the views from AppConstants and opens AccountActivationDialog from the redeem
 * button, and the dialog hands the entered code back through sendCode. sendCode animates the
 * layout, sends one of two request variants and collects the resulting events. Success and failure
 * both pass through setAccountUpdateMessage, which waits, restores the views, waits again and then
 * runs a callback. On success that callback stores the new credentials and restarts at the splash
 * screen.
 */
package com.cyleto.zinatv.account

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.cyleto.domain.Response
import com.cyleto.ui.base.Event
import com.cyleto.ui.base.keys.AESDecryption
import com.cyleto.ui.base.keys.AppKeys
import com.cyleto.ui.base.preferences.AppDataStore
import com.cyleto.ui.base.utils.saved_objects.AppConstants
import com.cyleto.ui.base.viewmodel.MainResponseViewModel
import com.cyleto.zinatv.NavGraphDirections
import com.cyleto.zinatv.R
import com.cyleto.zinatv.account.dialog.AccountActivationCodeEntryListener
import com.cyleto.zinatv.account.dialog.AccountActivationDialog
import com.cyleto.zinatv.databinding.FragmentAccountBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class AccountFragment : Hilt_AccountFragment<FragmentAccountBinding, MainResponseViewModel>(),
    AccountActivationCodeEntryListener {

    companion object {
        /**
         * Milliseconds waited before and after restoring the views, so a result shows about 2 s
         * after it arrives and the follow-up runs about 4 s after.
         */
        private const val PROGRESS_DELAY = 2_000L
    }

    override var useSharedViewModel: Boolean = true

    @Inject
    lateinit var dataStore: AppDataStore
    /**
     * Decrypts the keyLogin field of a successful activation response before it is stored.
     */
    private val decryptor = AESDecryption(AppKeys.LOGIN_IV, AppKeys.LOGIN_KEY)

    override fun getViewModelClass(): Class<MainResponseViewModel> {
        return MainResponseViewModel::class.java
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentAccountBinding {
        return FragmentAccountBinding::inflate
    }


    override fun setup() {
        val qrCode = QRCodeGenerator()
        val qrCodeAsBitmap = qrCode.getQRCodeAsBitmap()

        binding.apply {
            // An expired account gets "Inactive" and the inactive colour, while any other account
            // gets "Normal" with the layout's default colour.
            if (AppConstants.isAccountExpired) {
                status.text = requireContext().getString(R.string.account_status,
                        "Inactive")
                status.setTextColor(
                        ContextCompat.getColor(requireContext(), R.color.account_status_inactive)
                )
            } else {
                status.text = requireContext().getString(R.string.account_status, "Normal")
            }
            updateAccountText.text = AppConstants.accountExpirationText
            qrCodeBox.setImageBitmap(qrCodeAsBitmap)
            macAddress.text = requireContext().getString(R.string.mac_address,
                    AppConstants.macAddress)
            activeCode.text = requireContext().getString(R.string.active_code,
                    AppConstants.activeCode)
            startDate.text = requireContext().getString(R.string.start_date,
                    AppConstants.startDate)
            expireDate.text = requireContext().getString(R.string.expire_date,
                    AppConstants.expireDate)
            redeemButton.apply {
                // Gives the redeem button initial focus, so a remote's centre key can open the
                // dialog straight away.
                requestFocus()
                setOnClickListener {
                    // Each click builds a new dialog with this fragment as its listener, so the
                    // entered code comes back through sendCode.
                    AccountActivationDialog()
                        .addListener(this@AccountFragment)
                        .showDialog(requireActivity().supportFragmentManager)
                }
            }
        }
    }

    override fun sendCode(code: String) {
        prepareViewsToAnimate()
        lifecycleScope.launch {
            val apiKeyLogin = dataStore.readApiKeyLoginValue()
            // With no stored login key, the request carries appModel and no key. Otherwise it
            // carries appHostUpdate plus the stored key.
            if (apiKeyLogin.isNullOrEmpty()) {
                viewModel.sendActivateCodeRequest(AppConstants.appModel, code).collect {
                    collectUpdateResponseData(it)
                }
            } else {
                viewModel.sendActivateCodeRequest(AppConstants.appHostUpdate, code, apiKeyLogin)
                    .collect {
                        collectUpdateResponseData(it)
                    }
            }
        }
    }

    /**
     * Loading only changes the status text, while Success and Failure both restore the views after
     * the delays in setAccountUpdateMessage.
     */
    private suspend fun collectUpdateResponseData(response: Event) {
        when (response) {
            is Event.Loading -> {
                Timber.d("Update account: Loading...")
                binding.updateAccountText.text = "Updating account..."
            }
            is Event.Success -> {
                Timber.d("Update account: Success")
                (response.data as Response).let {
                    val credentialsUpdated = "Account successfully updated, please wait..."
                    setAccountUpdateMessage(credentialsUpdated) {
                        // Both values are written to the data store inside the callback, so they
                        // are saved only after both delays have passed.
                        val apiKeyLogin = decryptor.decrypt(it.keyLogin)
                        val activeCode = it.userCode!!
                        dataStore.setApiKeyLoginValue(apiKeyLogin)
                        dataStore.setActiveCodeValue(activeCode)

                        val action = NavGraphDirections.actionGlobalSplashFragment()
                        // Popping first takes this fragment off the back stack, so the account
                        // screen does not stay beneath the splash screen.
                        findNavController().popBackStack()
                        findNavController().navigate(action)
                    }
                }
            }
            is Event.Failure -> {
                Timber.d("Update account: Fail")
                // A failure shows the error text and restores the views, and the empty callback
                // leaves the user on this screen to try again.
                setAccountUpdateMessage(response.errorText) { }
            }
        }
    }

    /**
     * Moves the motion layout to its end state and parks focus on the QR box, which is made
     * focusable only for this. Redeem is disabled so no second code can be sent while a request is
     * running.
     */
    private fun prepareViewsToAnimate() {
        binding.apply {
            root.transitionToEnd()
            qrCodeBox.isFocusable = true
            qrCodeBox.requestFocus()
            redeemButton.isEnabled = false
        }
    }

    private suspend fun setAccountUpdateMessage(
            message: String, callbackAfterDelay: suspend () -> Unit
    ) {
        delay(PROGRESS_DELAY)
        resetViews(message)
        delay(PROGRESS_DELAY)
        callbackAfterDelay()
    }

    /**
     * Undoes prepareViewsToAnimate and shows the final message in place of the progress text.
     */
    private fun resetViews(message: String) {
        binding.apply {
            updateAccountText.text = message

            redeemButton.isEnabled = true
            redeemButton.requestFocus()

            qrCodeBox.isFocusable = false

            root.transitionToStart()
        }
    }
}
