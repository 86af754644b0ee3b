package app.di

import app.ui.nav.NavItems
import app.ui.nav.action.NavigationAction
import com.cyleto.ui.viewmodels.main.MainViewModel
import com.cyleto.zinatv.MainActivity
import main.state.ResponseState

suspend fun MainActivity.observeMainState() {
    val vmProvider = mainViewModelProvider
    val mainVm = vmProvider.value as MainViewModel

    // Loading shows placeholder items and selects the first one, so NavItems.primaryItems must
    // not be empty. Success swaps in all items without reselecting; Failure leaves the current
    // items unchanged.
    mainVm.uiState.collect { state ->
        when (state.responseState) {
            is ResponseState.Loading -> {
                val loadingItem = NavItems.primaryItems

                navigationListController!!.viewModel.handleAction(
                    NavigationAction.SetItems(loadingItem)
                )

                navViewModel.handleAction(
                    NavigationAction.SelectItem(loadingItem[0])
                )
            }

            is ResponseState.Failure -> {
            }

            is ResponseState.Success -> {
                navigationListController!!.viewModel.handleAction(
                    NavigationAction.SetItems(NavItems.allItems)
                )
            }

            else -> {
            }
        }
    }
}
