/*
 * Wraps secret bytes in an ImmutableBytes copy; create rejects a null access object before copying
 * the array, while the constructor takes any ImmutableBytes directly.
 */
package crypto.bytes;

import com.google.errorprone.annotations.Immutable;

import u6.v_2;

/** An @Immutable class encapsulating secret bytes. */
@Immutable
public final class SecureBytes {
    /** The underlying bytes. */
    public final ImmutableBytes bytes;

    public SecureBytes(ImmutableBytes bytes) {
        this.bytes = bytes;
    }

    public static SecureBytes create(byte[] data, v_2 access) {
        if (access == null) {
            throw new NullPointerException("SecretKeyAccess required");
        }
        return new SecureBytes(ImmutableBytes.wrap(data));
    }
}
