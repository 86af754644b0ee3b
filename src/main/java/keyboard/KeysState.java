/*
 * Four keyboard key modes, each a stateless subclass with one shared INSTANCE. Since none
 * overrides equals, states compare by identity, so code should use each INSTANCE rather than new
 * objects.
 */
package keyboard;

public abstract class KeysState {

    public static final class Default extends KeysState {
        public static final KeysState.Default INSTANCE = new KeysState.Default();
    }

    public static final class CapsLock extends KeysState {
        public static final KeysState.CapsLock INSTANCE = new KeysState.CapsLock();
    }

    public static final class Arabic extends KeysState {
        public static final KeysState.Arabic INSTANCE = new KeysState.Arabic();
    }

    public static final class Numerics extends KeysState {
        public static final KeysState.Numerics INSTANCE = new KeysState.Numerics();
    }
}
