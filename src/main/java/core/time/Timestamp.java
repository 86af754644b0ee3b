package core.time;

/**
 * Wraps a single time value.
 */
public final class Timestamp {

	/**
	 * The wrapped time value.
	 */
	public final long time;

	/**
	 * Constructs a <code>Timestamp</code> holding the given value.
	 *
	 * @param time the time value
	 */
	public Timestamp(long time) {
		this.time = time;
	}

	/**
	 * Two timestamps are equal when they hold the same time value.
	 *
	 * @param obj the object to compare with
	 * @return {@code true} if the objects are the same;
	 * {@code false} otherwise.
	 */
	@Override
	public final boolean equals(Object obj) {
		// Identity short-circuits first. Null fails the instanceof check and yields false.
		if (this == obj)
			return true;
		if (!(obj instanceof Timestamp))
			return false;
		Timestamp other = (Timestamp) obj;
		return time == other.time;
	}

	/**
	 * Returns the exclusive or of the two halves of the held {@code long} value:
	 * <pre>
	 *     (int)(time^(time&gt;&gt;&gt;32))
	 *     </pre>
	 *
	 * @return a {@code hash code} value for this object.
	 */
	@Override
	public final int hashCode() {
		// The unsigned shift keeps the sign bit from spreading into the upper half. Example: time
		// = 2^32 + 1 gives 1 ^ 1 = 0.
		return (int) (time ^ (time >>> 32));
	}

	@Override
	public final String toString() {
		return "Time(time=" + this.time + ')';
	}
}
