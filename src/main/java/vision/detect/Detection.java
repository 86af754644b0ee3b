package vision.detect;

import u7.m_2;

public final class Detection {

	public final m_2[] resultPoints;
	public final int index;
	public final int[] bits;

	public Detection(int index, int[] bits, int width, int fixWidth, int y) {
		this.index = index;
		this.bits = bits;
		// Both points share row y. The first takes width and the second fixWidth.
		this.resultPoints = new m_2[]{
				new m_2(width, (float) y),
				new m_2((float) fixWidth, (float) y)
		};
	}

	@Override
	public final boolean equals(Object o) {
		if (!(o instanceof Detection)) {
			return false;
		}
		Detection other = (Detection) o;
		// Only index counts. Detections with the same index but different bits or points are equal
		// and share a hash.
		return this.index == other.index;
	}

	@Override
	public final int hashCode() {
		return index;
	}

}
