package keyboard;

/**
 * Each state is a stateless singleton, so its identity can be compared and equality falls back to
 * Object identity.
 */
public abstract class KeysState {

    public static final class Idle extends KeysState {
        public static final KeysState.Idle INSTANCE = new KeysState.Idle();
    }

    public static final class Loading extends KeysState {
        public static final KeysState.Loading INSTANCE = new KeysState.Loading();
    }

    public static final class Ready extends KeysState {
        public static final KeysState.Ready INSTANCE = new KeysState.Ready();
    }

    public static final class Failed extends KeysState {
        public static final KeysState.Failed INSTANCE = new KeysState.Failed();
    }
}
