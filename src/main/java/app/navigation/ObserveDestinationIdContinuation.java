/*
 * Holds the suspended state of a coroutine that collects destinations for one helper: the value it
 * resumes with, a state label and the helper. Each resumption re-enters
 * NavigationHelper.collectDestinations, passing this same object.
 */
package app.navigation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c="com.cyleto.zinatv.main.navigation.NavigationHelper", f="NavigationHelper.kt", l={72}, m="observeDestinationId")
public final class ObserveDestinationIdContinuation extends ContinuationImpl {
	public Object result;

	public int label;

	public final NavigationHelper helper;

	public ObserveDestinationIdContinuation(NavigationHelper helper, Continuation<? super ObserveDestinationIdContinuation> continuation) {
		super((Continuation) continuation);
		this.helper = helper;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// Setting the sign bit on the label flags that this existing continuation is being
		// resumed, so the callee can reuse its state instead of starting a fresh call.
		this.label |= 0x80000000;
		// Returns the value, or the suspended marker if the call suspended again.
		return NavigationHelper.collectDestinations(this.helper, this);
	}
}
