/*
 * Coroutine body run from the failure screen: it disables the retry button, pops the current
 * destination from the navigation back stack, then navigates to the splash screen through a global
 * action. invoke builds a fresh instance with the given continuation and runs invokeSuspend on it
 * directly, ignoring the scope; create builds one without running it.
 */
package app.fail;

import com.istar.onlinetv.R;
import com.cyleto.zinatv.fail.FailureFragment;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.FragmentKt;

import databinding.FailureBinding;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(m="invokeSuspend", c="com.cyleto.zinatv.fail.FailureFragment$setup$1$1$1", f="FailureFragment.kt", l={})
public final  class FailureSetupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FailureFragment fragment;



    public FailureSetupCoroutine(FailureFragment failureFragment, Continuation<? super FailureSetupCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = failureFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        FailureSetupCoroutine coroutine = new FailureSetupCoroutine(this.fragment, continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FailureSetupCoroutine(this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result, before any view is touched.
        ResultKt.throwOnFailure(obj);
        FailureBinding binding = this.fragment.binding;
        // The fragment must have set binding before this runs; otherwise the
        // uninitialized-property exception is thrown.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Disabled first so the button stops reacting to taps while navigation is under way.
        binding.retry.setEnabled(false);
        ActionOnlyNavDirections action = new ActionOnlyNavDirections(R.id.action_global_splashFragment);
        // Popping before navigating leaves the failure screen off the back stack once splash is
        // shown.
        FragmentKt.findNavController(this.fragment).popBackStack();
        FragmentKt.findNavController(this.fragment).navigate(action);
        return Unit.INSTANCE;
    }
}
