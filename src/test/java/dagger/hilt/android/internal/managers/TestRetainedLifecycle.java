package dagger.hilt.android.internal.managers;

import dagger.hilt.android.ActivityRetainedLifecycle;

/** TEST ONLY: the retained lifecycle a generated Hilt retained component provides (package-private class). */
public final class TestRetainedLifecycle {
    private TestRetainedLifecycle() {
    }

    public static ActivityRetainedLifecycle create() {
        return new ActivityRetainedComponentManager.Lifecycle();
    }
}
