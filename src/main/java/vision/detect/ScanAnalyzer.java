package vision.detect;

import com.google.zxing.oned.OneDReader;

import com.google.zxing.NotFoundException;

/**
 * <p>Shared helpers for matching and adjusting bar-width counters.</p>
 */
public abstract class ScanAnalyzer extends OneDReader {

	// Internal use state
	public final int[] counts;
	public final int[] runLengths;
	public final float[] weights;
	public final float[] errors;

	// Final decoding stage in/out arrays
	public final int[] firstHalfCounts;
	public final int[] secondHalfCounts;

	/**
	 * <p>Initializes the storage arrays.</p>
	 */
	public ScanAnalyzer() {
		// runLengths gets 8 entries; each half array gets 8 / 2 = 4.
		int l = 8;

		// Internal use state
		this.counts = new int[4];
		this.runLengths = new int[l];
		this.weights = new float[4];
		this.errors = new float[4];

		// Final decoding stage in/out arrays
		this.firstHalfCounts = new int[l / 2];
		this.secondHalfCounts = new int[l / 2];
	}

	/**
	 * <p>This method returns the result of applying {@code e(int[], int[], float)}
	 * to the list of patterns, stopping and returning the index of the first pattern
	 * satisfying the 'acceptable' distortion. If all patterns 'match' worse than
	 * the accepted rate, this method throws an exception.</p>
	 *
	 * @param pattern  the counters to match
	 * @param patterns the candidate patterns
	 * @return the index of the first acceptable pattern
	 * @throws g_2 thrown when no pattern found
	 */
	public static int findBestMatch(int[] pattern, int[][] patterns) throws NotFoundException {
		// Returns the first pattern whose score from e is below 0.2, even if a later pattern
		// scores lower. Array order decides.
		for (int i = 0; i < patterns.length; i++)
			if (patternMatchVariance(pattern, patterns[i], 0.45f) < 0.2f)
				return i;

		// Also thrown for an empty patterns array. The same shared g_2.h object is thrown every
		// time.
		throw NotFoundException.getNotFoundInstance();
	}

	/**
	 * <p>Sums all values in the counters array</p>
	 *
	 * @param counters  elements to be summed
	 * @return the sum of all counters
	 */
	public static int sum(int[] counters) {
		// Empty input gives 0. Large totals wrap around silently.
		int total = 0;
		for (int s : counters)
			total += s;
		return total;
	}

	/**
	 * <p>Cuts the value of the counter on the element with the least
	 * error from the given counters.</p>
	 *
	 * @param counters  holding the counts
	 * @param errors    holding the least error reference
	 */
	public static void decrementLeastError(int[] counters, float[] errors) {
		// The strict comparison keeps the lowest index on ties. errors needs at least
		// counters.length entries. Nothing stops the chosen counter going below zero.
		int minIndex = 0;
		float min = errors[minIndex];
		for (int i = 1; i < counters.length; i++)
			if (errors[i] < min) {
				min = errors[i];
				minIndex = i;
			}
		counters[minIndex]--;
	}

	/**
	 * <p>Increments the counter whose error is the largest.</p>
	 *
	 * @param counters  holding the counts
	 * @param errors    holding the error reference
	 */
	public static void incrementBestScore(int[] counters, float[] errors) {
		// Ties keep the lowest index. The counter with the largest error, not the smallest, is
		// raised.
		int maxIndex = 0;
		float max = errors[maxIndex];
		for (int i = 1; i < counters.length; i++)
			if (errors[i] > max) {
				max = errors[i];
				maxIndex = i;
			}
		counters[maxIndex]++;
	}

	/**
	 * <p>Determines if a pattern is acceptable. It's accepted given the
	 * ratio of its first two counts to the total lies within range, and
	 * the max value of the pattern is less than 10 times the min value found.</p>
	 *
	 * @param pattern   to be checked
	 * @return true if the ratio is within range and the max is less than 10 times the min
	 */
	public static boolean isValidPattern(int[] pattern) {
		int leftCount = pattern[0] + pattern[1];

		// All four entries zero gives 0/0 = NaN, so both range checks fail and the pattern is
		// rejected.
		float barRatio = (float) leftCount / (pattern[2] + leftCount + pattern[3]);

		// Example: counts 10, 9, 3, 2 give 19/24, which lands exactly on the lower bound and
		// passes.
		if (barRatio >= 0.7916667f && barRatio <= 0.89285713f) {
			// Reject patterns that don't hold same size
			int min = Integer.MAX_VALUE;
			int max = Integer.MIN_VALUE;
			for (int pix : pattern) {
				if (pix > max) {
					max = pix;
				}
				if (pix < min) {
					min = pix;
				}
			}
			// Checks every entry of the array, not just the first four. Example: min 2, max 19
			// passes because 19 < 20.
			return max < min * 10;
		}

		return false;
	}

}
