/*
 * Holds the state of the series details screen. It loads the seasons for a URL on the IO
 * dispatcher and publishes the progress as an Event state flow. It also keeps the chosen episode
 * list and season index, which last as long as this ViewModel does.
 */
package com.cyleto.ui.vod.details.series

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.cyleto.domain.model.vod.series.Episode
import com.cyleto.domain.repository.vod.VodRepository
import com.cyleto.domain.utils.Result
import com.cyleto.repository.utils.DispatcherProvider
import com.cyleto.ui.base.Event

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SeriesDetailsViewModel @Inject constructor(
  private val vodRepository: VodRepository,
  private val dispatchers: DispatcherProvider,
) : ViewModel() {

  private val _seasonResponse = MutableStateFlow<Event>(Event.Empty)
  private val episodeList = mutableListOf<Episode>()
  private var seasonPosition = 0

  /**
   * This overload starts a load, and the one without arguments returns the flow that observes it.
   */
  fun getSeasonResponse(url: String) {
    viewModelScope.launch(dispatchers.io) {
      _seasonResponse.value = Event.Loading
      // Every call first resets the state to Loading, so collectors see the previous result
      // replaced before the new one arrives.
      when (val seasonResult = vodRepository.getSeriesSeasons(url)) {
        is Result.Error -> _seasonResponse.value = Event.Failure(seasonResult.message!!)
        is Result.Success -> {
          // If the result is Success but its data is null, nothing is emitted and the state stays
          // Loading.
          seasonResult.data?.let {
            _seasonResponse.value = Event.Success(it)
          }
        }
      }
    }
  }

  /**
   * Returns the backing mutable list itself, so a caller holding it sees later changes made by
   * setEpisodesList.
   */
  fun getEpisodeList(): List<Episode> = episodeList

  fun setEpisodesList(episodeList: List<Episode>) {
    this.episodeList.clear()
    this.episodeList.addAll(episodeList)
  }

  fun setSeasonPosition(position: Int) {
    seasonPosition = position
  }

  fun getSeasonPosition(): Int = seasonPosition

  fun getSeasonResponse(): StateFlow<Event> = _seasonResponse
}
