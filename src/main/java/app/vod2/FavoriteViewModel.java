package app.vod2;

import androidx.lifecycle.k0_2;

import app.common.ParameterChecks;

import app.repository.AppDispatchers;

import app.movies3.VodUseCase;

import dg.l1_2;

import gg.m_2;
import gg.o_2;
import gg.v_2;

import uf.Intrinsics;

public abstract class FavoriteViewModel extends k0_2 {
    public final VodUseCase useCase;
    public final AppDispatchers dispatchers;
    public final v_2 mutableState;
    public final o_2 state;
    /**
     * All three arguments are checked before any field is set. The initial state is not favorite
     * with a Loading event. state wraps the same _state object that mutableState refers to.
     */
    public FavoriteViewModel(int favoriteType, VodUseCase useCase, AppDispatchers dispatchers) {
        ParameterChecks.checkEnumParameter(favoriteType, "favoriteType");
        Intrinsics.f(useCase, "useCase");
        Intrinsics.f(dispatchers, "dispatchers");
        this.useCase = useCase;
        this.dispatchers = dispatchers;
        m_2 _state = l1_2.a(new VodDetailScreenState(false, null, 3, null));
        this.mutableState = (v_2)_state;
        this.state = new o_2(_state);
    }
}
