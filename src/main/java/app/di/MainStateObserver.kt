package app.di

import app.ui.nav.NavItems
import app.ui.nav.action.NavigationAction
import com.cyleto.ui.viewmodels.main.MainViewModel
import com.cyleto.zinatv.MainActivity
import dg.d0_2
import main.state.ResponseState

suspend fun MainActivity.observeMainState() {
    val vmProvider = mainViewModelProvider
    val mainVm = vmProvider.value as MainViewModel

    // Loading shows placeholder items and selects the first one, so NavItems.loadingNavItems must
    // not be empty. Success swaps in all items without reselecting; Failure leaves the current
    // items unchanged.
    d0_2.b(mainVm.uiState) { state ->
        when (state.responseState) {
            is ResponseState.Loading -> {
                val loadingItem = NavItems.loadingNavItems

                navigationHelper.viewModel.handleAction(
                    NavigationAction.SetItems(loadingItem)
                )

                navViewModel.handleAction(
                    NavigationAction.SelectItem(loadingItem[0])
                )
            }

            is ResponseState.Failure -> {
            }

            is ResponseState.Success -> {
                navigationHelper.viewModel.handleAction(
                    NavigationAction.SetItems(NavItems.allItems)
                )
            }

            else -> {
            }
        }
    }
}
