package events

/** What the splash screen reports to its view model. */
sealed class SplashEvent {
    /** The answer to the storage permission request. */
    data class PermissionResult(val granted: Boolean) : SplashEvent()
}
