/*
 * Holds the navigation arguments for a series player screen and rebuilds them from a Bundle.
 * fromBundle requires title, url and subtitle to be present and non-null, checked in that order,
 * and treats shouldSeekPlayer as optional with false as the default. equals, hashCode and toString
 * cover all four fields.
 */
package ui.player;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.Objects;

public final class SeriesPlayerFragmentArgs implements NavArgs {
	public final String title;
	public final String url;
	public final String subtitle;
	public final boolean shouldSeekPlayer;

	public SeriesPlayerFragmentArgs(String str, String str2, String str3, boolean z) {
		this.title = str;
		this.url = str2;
		this.subtitle = str3;
		this.shouldSeekPlayer = z;
	}

	public static final SeriesPlayerFragmentArgs fromBundle(Bundle bundle) {
		// Setting the class loader before any read lets the bundle unpack its values with this
		// class's loader.
		bundle.setClassLoader(SeriesPlayerFragmentArgs.class.getClassLoader());
		boolean z = false;
		if (bundle.containsKey("title")) {
			String string = bundle.getString("title");
			if (string != null) {
				if (bundle.containsKey("url")) {
					String string2 = bundle.getString("url");
					if (string2 != null) {
						if (bundle.containsKey("subtitle")) {
							String string3 = bundle.getString("subtitle");
							if (string3 != null) {
								// A missing shouldSeekPlayer key leaves z false, so a bundle
								// holding only the three strings yields shouldSeekPlayer=false.
								if (bundle.containsKey("shouldSeekPlayer")) {
									z = bundle.getBoolean("shouldSeekPlayer");
								}
								return new SeriesPlayerFragmentArgs(string, string2, string3, z);
							}
							throw new IllegalArgumentException("Argument \"subtitle\" is marked as non-null but was passed a null value.");
						}
						throw new IllegalArgumentException("Required argument \"subtitle\" is missing and does not have an android:defaultValue");
					}
					throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
				}
				throw new IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue");
			}
			throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
		}
		// Each failure names only the first missing or null field, so a bundle lacking both title
		// and url reports title.
		throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
	}

	@Override
	public final int hashCode() {
		// Fields are folded in order with a multiplier of 31, the boolean contributing 1 for true
		// and 0 for false.
		return ((((this.title.hashCode() * 31) + this.url.hashCode()) * 31) + this.subtitle.hashCode()) * 31 + (this.shouldSeekPlayer ? 1 : 0);
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!(obj instanceof SeriesPlayerFragmentArgs))
			return false;
		SeriesPlayerFragmentArgs seriesPlayerFragmentArgs = (SeriesPlayerFragmentArgs) obj;
		if (!Objects.equals(this.title, seriesPlayerFragmentArgs.title))
			return false;
		if (!Objects.equals(this.url, seriesPlayerFragmentArgs.url))
			return false;
		if (!Objects.equals(this.subtitle, seriesPlayerFragmentArgs.subtitle))
			return false;
		if (this.shouldSeekPlayer != seriesPlayerFragmentArgs.shouldSeekPlayer)
			return false;
		return true;
	}

	@Override
	public final String toString() {
		return "SeriesPlayerFragmentArgs(title=" + this.title + ", url=" + this.url + ", subtitle=" + this.subtitle + ", shouldSeekPlayer=" + this.shouldSeekPlayer + ')';
	}
}
