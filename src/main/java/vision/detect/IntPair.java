/*
 * Stores two ints; equals compares both fields, while hashCode XORs them, so a pair and its swap
 * collide, e.g. (1,2) and (2,1) both hash to 3.
 */
package vision.detect;

/**
 * Immutable pair of int.
 */
public class IntPair {

	public final int first;
	public final int second;

	public IntPair(int first, int second) {
		this.first = first;
		this.second = second;
	}

	@Override
	public final String toString() {
		return first + "(" + second + ')';
	}

	@Override
	public final int hashCode() {
		return first ^ second;
	}

	@Override
	public final boolean equals(Object o) {
		if (!(o instanceof IntPair)) {
			return false;
		}
		IntPair other = (IntPair) o;
		return this.first == other.first && this.second == other.second;
	}

}
