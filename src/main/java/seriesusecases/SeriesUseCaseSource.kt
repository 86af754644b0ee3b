package seriesusecases

import remote.series.SeriesRepository

/** A series use-case part; the DI graph builds it twice from one repository (modes 1 and 0). */
class SeriesUseCaseSource(@JvmField val repository: SeriesRepository, @JvmField val mode: Int)
