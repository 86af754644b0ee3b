/*
 * Base view model for paged, searchable list screens: subclasses supply the mutable state flow and
 * the loadPage fetch, while search and loadNextPage first update the state and then start a load.
 * Each update is a compareAndSet retry loop on the current value, so a concurrent change is
 * retried rather than overwritten.
 */
package welvino;

import android.net.Uri;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import search.SearchState;

public abstract class WelviNoViewModel<T> extends ViewModel {

    public abstract MutableStateFlow<WelviNoScreenState<T>> getMutableState();

    public abstract void loadPage(String url, boolean append);

    public abstract StateFlow<WelviNoScreenState<T>> getState();

    public final void search(String baseSearchUrl, SearchState searchState) {
        // Build the search URL from the filters.
        Uri.Builder uriBuilder = Uri.parse(baseSearchUrl).buildUpon();
        // Uri.Builder encodes each value, so spaces or symbols in the query or filter values do
        // not break the URL.
        uriBuilder.appendQueryParameter("search", searchState.query);
        uriBuilder.appendQueryParameter("language", searchState.language.value);
        uriBuilder.appendQueryParameter("genre", searchState.genre.value);

        String filterQuery = uriBuilder.build().toString();

        final MutableStateFlow<WelviNoScreenState<T>> _state = getMutableState();
        Object oldValue;
            // Stores only the new filters (mask 31 keeps the other five fields); loadPage then
            // runs with append false so the results replace the list.
            do {
                oldValue = _state.getValue();
            } while (!_state.compareAndSet((WelviNoScreenState<T>) oldValue, WelviNoScreenState.copy((WelviNoScreenState)oldValue, null, null, null, null, false, searchState, 31)));
        loadPage(filterQuery, false);
    }

    public final void loadNextPage(String nextPageUrl) {
        Intrinsics.checkNotNullParameter(nextPageUrl, "nextPageUrl");
        // An empty URL means there is no further page, so it returns before touching state.
        if(!(nextPageUrl.length() > 0)){
            return;
        }
        final MutableStateFlow<WelviNoScreenState<T>> state = getMutableState();
        Object oldValue;
        // Mask 47 changes only isLoadingNextPage, setting it to true before the fetch, which runs
        // with append true so results extend the list.
        do {
            oldValue = state.getValue();
        } while (!state.compareAndSet((WelviNoScreenState<T>) oldValue, WelviNoScreenState.copy((WelviNoScreenState) oldValue, null, null, null, null, true, null, 47)));

        loadPage(nextPageUrl, true);
    }

    public static void searchDefault(WelviNoViewModel welviNoViewModel, String baseSearchUrl, SearchState searchState, int mask, Object marker) {
        // Runs search, with a fresh default SearchState built with mask 7 when the mask requests it.
        if ((mask & 2) != 0) {
            searchState = new SearchState();
        }
        welviNoViewModel.search(baseSearchUrl, searchState);
    }

}
