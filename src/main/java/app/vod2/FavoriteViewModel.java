/*
 * Base ViewModel that holds a use case, coroutine dispatchers and a detail-screen state flow. The
 * flow starts with isFavorite false and a Loading event. Subclasses write to mutableState, while
 * observers read state, a read-only view of the same flow, so they see every update but cannot
 * emit.
 */
package app.vod2;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModel;

import app.repository.AppDispatchers;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public abstract class FavoriteViewModel extends ViewModel {
    /** The movie (VodUseCase) or series (SeriesUseCase) use case. */
    public final Object useCase;
    public final AppDispatchers dispatchers;
    public final MutableStateFlow<VodDetailScreenState> mutableState;
    public final StateFlow<VodDetailScreenState> state;
    /**
     * useCase and dispatchers must be non-null, or the checks below throw before any field is set.
     */
    public FavoriteViewModel(int favoriteType, Object useCase, AppDispatchers dispatchers) {
        Intrinsics.checkNotNullParameter(useCase, "useCase");
        Intrinsics.checkNotNullParameter(dispatchers, "dispatchers");
        this.useCase = useCase;
        this.dispatchers = dispatchers;
        // Mask 3 sets both default bits, so the null event argument becomes
        // LoadState.Loading.INSTANCE and isFavorite is forced to false.
        MutableStateFlow<VodDetailScreenState> _state = StateFlowKt.MutableStateFlow(new VodDetailScreenState(false, null, 3, null));
        this.mutableState = _state;
        this.state = FlowKt.asStateFlow(_state);
    }
}
