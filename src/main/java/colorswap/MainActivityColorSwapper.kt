/*
 * A single shared slot for the current colour listener; null means none is registered.
 */
package colorswap

/**
 * Where the movies and series screens send their poster colour: the navigation helper registers
 * itself here while one of those screens is shown, and clears it on every other destination.
 */
object MainActivityColorSwapper {
    @JvmStatic
    var listener: ColorChangeListener? = null
}
