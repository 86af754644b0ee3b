package app.ui.keyevent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DigitKeyEventHandler(
    private val scope: CoroutineScope
) {
    private var job: Job? = null
    private var digitBuffer: String? = null
    private val timeoutMillis = 2000L // 2 segundos

    /**
     * Each press cancels the pending job, so digits typed less than 2 seconds apart build one
     * number: '1' then '2' gives 12, reported once, 2 seconds after the last digit.
     */
    fun onDigitPressed(digit: Char, onResult: (Int) -> Unit) {
        // Cancelamos el trabajo anterior si existe
        job?.cancel()

        // Iniciamos una nueva corrutina para la lógica de los dígitos
        job = scope.launch {
            // Concatenamos el nuevo dígito
            digitBuffer = (digitBuffer ?: "") + digit

            // Esperamos el tiempo de espera antes de procesar el número
            delay(timeoutMillis)

            // Convertimos el buffer a entero y llamamos al callback, con manejo de error si ocurre
            try {
                // More than ten digits overflows Int and throws, which the catch turns into 0.
                onResult(digitBuffer?.toInt() ?: 0)
            } catch (e: Exception) {
                onResult(0) // Si ocurre un error, devolvemos 0
            }

            // Reseteamos el buffer para futuras entradas
            digitBuffer = null
        }
    }
}
