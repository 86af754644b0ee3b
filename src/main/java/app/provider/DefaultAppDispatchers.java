package app.provider;

import dg.o0_2;
import dg.y;

import app.repository.AppDispatchers;

public final class DefaultAppDispatchers implements AppDispatchers {
    @Override
    public final y getScope() {
        return o0_2.c;
    }
}
