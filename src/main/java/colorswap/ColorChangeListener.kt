/*
 * Single-method callback through which a screen pushes a background colour.
 */
package colorswap

/** Receives the colour the movies / series screens want the main background tinted with. */
fun interface ColorChangeListener {
    fun onColorChanged(targetColor: Int)
}
