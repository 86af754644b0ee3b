package app.android.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import util.callback.DeliveryTask

/**
 * AsyncHandlerFactory - Platform-specific handler creation for main looper async dispatch.
 * Uses Android API levels for async optimization where supported.
 */
object AsyncHandlerFactory {

  /**
   * runCatching turns any failure building the main-looper handler into a null task instead of
   * failing object initialisation.
   */
  private val deliveryTask = runCatching { DeliveryTask(createHandler(Looper.getMainLooper()), null, false) }.getOrNull()

  @Volatile private var choreographer: Choreographer? = null
  /**
   * Create an async Handler for the given looper: createAsync on API 28+,
   * otherwise the async constructor when it exists.
   */
  fun createHandler(looper: Looper): Handler {
    // On API 28 and later, createAsync is looked up and called by reflection.
    if (Build.VERSION.SDK_INT >= 28) {
      val createAsyncMethod =
          Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
      return createAsyncMethod.invoke(null, looper) as Handler
    }

    // Earlier levels use the (Looper, Callback, boolean) constructor when it exists; the trailing
    // true passed to it marks the handler async.
    val constructor =
        try {
              Handler::class.java.getDeclaredConstructor(
                  Looper::class.java,
                  Handler.Callback::class.java,
                  Boolean::class.javaPrimitiveType)
            } catch (e: NoSuchMethodException) {
              null
            }
    // Without that constructor, falls back to a plain Handler on the looper.
    if (constructor == null) return Handler(looper)
    return constructor.newInstance(looper, null, true) as Handler
  }
}
