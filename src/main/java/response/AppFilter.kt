package response

/** The main response's "app" part. */
data class AppFilter(@JvmField val download: String?)
