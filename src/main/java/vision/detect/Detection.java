/*
 * Records a detected pattern by index, with its bit array and two result points on row y, one at
 * width and one at fixWidth; equality and hashing use only the index.
 */
package vision.detect;

import com.google.zxing.ResultPoint;

public final class Detection {

	public final ResultPoint[] resultPoints;
	public final int index;
	public final int[] bits;

	public Detection(int index, int[] bits, int width, int fixWidth, int y) {
		this.index = index;
		this.bits = bits;
		this.resultPoints = new ResultPoint[]{
				new ResultPoint(width, (float) y),
				new ResultPoint((float) fixWidth, (float) y)
		};
	}

	@Override
	public final boolean equals(Object o) {
		if (!(o instanceof Detection)) {
			return false;
		}
		Detection other = (Detection) o;
		return this.index == other.index;
	}

	@Override
	public final int hashCode() {
		return index;
	}

}
