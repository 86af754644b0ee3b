/*
 * Holds the four navigation arguments of the channels screen and rebuilds them from a Bundle, with
 * equality, hashing and text form that cover all four fields.
 */
package channels;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class ChannelsFragmentArgs implements androidx.navigation.NavArgs {
  public final String categoryName;
  public final String channelsUrl;
  public final int subCategoryId;
  public final boolean isFromDeepLink;

  public ChannelsFragmentArgs(String categoryName, String channelsUrl, int subCategoryId, boolean isFromDeepLink) {
    this.categoryName = categoryName;
    this.channelsUrl = channelsUrl;
    this.subCategoryId = subCategoryId;
    this.isFromDeepLink = isFromDeepLink;
  }

  /**
   * categoryName and channelsUrl must be present and non-null, or an IllegalArgumentException is
   * thrown; a missing subCategoryId becomes -1 and a missing isFromDeepLink becomes false.
   */
  public static final ChannelsFragmentArgs fromBundle(Bundle bundle) {
    Intrinsics.checkNotNullParameter(bundle, "bundle");
    // Sets the class loader on the bundle before any value is read from it.
    bundle.setClassLoader(ChannelsFragmentArgs.class.getClassLoader());
    if (!bundle.containsKey("categoryName")) {
      throw new IllegalArgumentException("Required argument \"categoryName\" is missing and does not have an android:defaultValue");
    } else {
      String categoryName = bundle.getString("categoryName");
      if (categoryName == null) {
        throw new IllegalArgumentException("Argument \"categoryName\" is marked as non-null but was passed a null value.");
      } else if (!bundle.containsKey("channelsUrl")) {
        throw new IllegalArgumentException("Required argument \"channelsUrl\" is missing and does not have an android:defaultValue");
      } else {
        String channelsUrl = bundle.getString("channelsUrl");
        if (channelsUrl == null) {
          throw new IllegalArgumentException("Argument \"channelsUrl\" is marked as non-null but was passed a null value.");
        } else {
          int subCategoryId;
          boolean isFromDeepLink;
          // containsKey is checked first because getInt returns 0 for an absent key, which would
          // hide the -1 default.
          if (bundle.containsKey("subCategoryId")) {
            subCategoryId = bundle.getInt("subCategoryId");
          } else {
            subCategoryId = -1;
          }

          if (bundle.containsKey("isFromDeepLink")) {
            isFromDeepLink = bundle.getBoolean("isFromDeepLink");
          } else {
            isFromDeepLink = false;
          }

          return new ChannelsFragmentArgs(categoryName, channelsUrl, subCategoryId, isFromDeepLink);
        }
      }
    }
  }

  /**
   * Two instances are equal only when all four fields match, with the strings compared by value
   * and null allowed.
   */
  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof ChannelsFragmentArgs)) {
      return false;
    } else {
      ChannelsFragmentArgs that = (ChannelsFragmentArgs)other;
      if (!Intrinsics.areEqual(this.categoryName, that.categoryName)) {
        return false;
      } else if (!Intrinsics.areEqual(this.channelsUrl, that.channelsUrl)) {
        return false;
      } else if (this.subCategoryId != that.subCategoryId) {
        return false;
      } else {
        return this.isFromDeepLink == that.isFromDeepLink;
      }
    }
  }

  @Override
  public final String toString() {
    return "ChannelsFragmentArgs(categoryName=" + this.categoryName + ", channelsUrl=" + this.channelsUrl + ", subCategoryId=" + this.subCategoryId + ", isFromDeepLink=" + this.isFromDeepLink + ')';
  }

  /**
   * Folds the fields with a multiplier of 31: strings hashing to h1 and h2, id 5 and true give
   * ((h1*31+h2)*31+5)*31+1, wrapping on int overflow. Both strings must be non-null here, as
   * fromBundle guarantees.
   */
  @Override
  public final int hashCode() {
    int result = this.categoryName.hashCode();
    result = result * 31 + this.channelsUrl.hashCode();
    result = result * 31 + this.subCategoryId;
    int hash = result * 31 + (this.isFromDeepLink ? 1 : 0);
    return hash;
  }
}
