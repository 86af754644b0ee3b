package uistate

import app.state.LoadState
import vod.VodItem
import vod.VodMappers

/**
 * State of a VOD home screen: the focused card, the card shown in the header, the focused position
 * in its row, the remembered card position and the load state of the rows.
 */
data class MoviesUiState(
    @JvmField val focusedMovie: VodItem = VodMappers.EMPTY,
    @JvmField val selectedMovie: VodItem = VodMappers.EMPTY,
    @JvmField val position: Int = 0,
    @JvmField val cardPosition: VodCardPosition = VodCardPosition(0, 0),
    @JvmField val loadState: LoadState = LoadState.Loading.INSTANCE
)
