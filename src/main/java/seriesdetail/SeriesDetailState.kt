package seriesdetail

/**
 * State of the older series detail view model (com.cyleto.ui.viewmodels.vod.series.detail); it is
 * only ever built with all its defaults and nothing reads it, so no field is kept.
 */
class SeriesDetailState
