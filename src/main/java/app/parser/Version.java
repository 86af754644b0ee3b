/*
 * Three-part version number that orders by major, then minor, then patch, and can travel through
 * an Android Parcel. The Parcel constructor reads the three ints in the same order that
 * writeToParcel writes them, and the two orders must stay matched.
 */
package app.parser;

import android.os.Parcel;
import android.os.Parcelable;

public final class Version implements Comparable, Parcelable {
    /**
     * Rebuilds a Version from a parcel and creates typed arrays for reading parcel arrays.
     */
    public static final Parcelable.Creator<Version> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new Version(parcel);
        }
        @Override
        public final Object[] newArray(int i) {
            return new Version[i];
        }
    };
    public final int major;
    public final int minor;
    public final int patch;

    public Version(Parcel parcel) {
        this.major = parcel.readInt();
        this.minor = parcel.readInt();
        this.patch = parcel.readInt();
    }
    @Override
    public final int compareTo(Object obj) {
        Version other = (Version) obj;
        // Example: 2.5.1 against 2.3.9 gives a major difference of 0, so minor decides: 5 - 3 = 2,
        // which is positive, so 2.5.1 sorts after 2.3.9.
        int result = this.major - other.major;

        return result == 0
                ? ((result = this.minor - other.minor) == 0
                    ? this.patch - other.patch
                    : result)
                : result;
    }
    @Override
    public final int describeContents() {
        return 0;
    }
    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;

        Class<?> clazz = obj.getClass();
        // Requires the exact class, so only Version instances can compare equal.
        if (Version.class != clazz)
            return false;

        Version other = (Version) obj;
        return this.major == other.major && this.minor == other.minor && this.patch == other.patch;
    }
    @Override
    public final int hashCode() {
        // Example: 1.2.3 hashes to (1*31 + 2)*31 + 3 = 1026; equal versions share all three fields
        // and so share the hash.
        return ((this.major * 31) + this.minor) * 31 + this.patch;
    }
    @Override
    public final String toString() {
        // Dotted form, for example 1.2.3.
        return this.major + "." + this.minor + "." + this.patch;
    }
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.major);
        dest.writeInt(this.minor);
        dest.writeInt(this.patch);
    }
}
