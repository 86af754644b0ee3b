package uistate

/**
 * Where a card sits on a VOD home screen: its row ([sectionId]) and its place in the row.
 */
data class VodCardPosition(
    @JvmField val sectionId: Int,
    @JvmField val position: Int
)
