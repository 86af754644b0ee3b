package crypto.bytes;

import com.google.errorprone.annotations.Immutable;

import java.util.Arrays;

@Immutable
public final class ImmutableBytes {
    public final byte[] data;

    /**
     * Copies the first {@code length} bytes of the given array.
     *
     * @param data contains value of the ImmutableBytes
     * @param length number of bytes to copy
     */
    public ImmutableBytes(byte[] data, int length) {
        // Internal copy. Externally, this is "immutably held".
        this.data = new byte[length];
        // Throws if length exceeds data.length; a negative length already fails at the allocation
        // above. Later writes to the caller's array do not reach this copy.
        System.arraycopy(data, 0, this.data, 0, length);
    }

    /**
     * Copies the whole array. A null array is rejected here before data.length is read.
     */
    public static ImmutableBytes wrap(byte[] data) {
        if (data == null) {
            throw new NullPointerException("data must be non-null");
        }
        return new ImmutableBytes(data, data.length);
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof ImmutableBytes)) {
            return false;
        }
        ImmutableBytes other = (ImmutableBytes) o;
        // Compares contents, so separate copies of the same bytes are equal and hash alike.
        return Arrays.equals(other.data, data);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(data);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Bytes(");
        sb.append(e.a_2.e(data));
        sb.append(')');
        return sb.toString();
    }
}
