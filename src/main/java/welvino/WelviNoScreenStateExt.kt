package welvino

import app.state.LoadState
import search.SearchState

/**
 * Kotlin form of [WelviNoScreenState.copy]: named arguments, every field not given is kept.
 */
fun <T> WelviNoScreenState<T>.copy(
    items: List<T> = this.items,
    categoryName: String = this.categoryName,
    nextPage: String = this.nextPage,
    event: LoadState = this.event,
    isLoadingNextPage: Boolean = this.isLoadingNextPage,
    searchState: SearchState = this.searchState
): WelviNoScreenState<T> =
    WelviNoScreenState(items, categoryName, nextPage, event, isLoadingNextPage, searchState)
