/*
 * Marks a response active, storing its id, saving the url to login prefs, and storing its movie
 * url and series list.
 */
package app.main.coroutines

import app.model.ResendRequest
import com.cyleto.ui.viewmodels.main.MainViewModel

suspend fun SetResponseStateDetailsCoroutine(viewModel: MainViewModel, responseId: String, url: String, response: ResendRequest) = with(viewModel) {
    dataStore.setActiveCode(responseId)
    keyLoginPrefs.save(url)
    dataStore.setActive(true)

    // Absent details, url or series are stored as empty strings.
    val movieUrl = response.details?.url ?: ""
    dataStore.setMovies(movieUrl)

    val series = response.series?.seriesList ?: ""
    dataStore.setSeries(series)
}
