/*
 * Holds the video decoder details shown in the player statistics and prints them as a multi-line
 * report. The five-argument constructor rejects any null string. The no-argument constructor
 * reaches the defaults constructor, which drops its arguments and uses placeholder values. equals
 * and hashCode use all five fields.
 */
package app.stats;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VideoStatistics {
  public final boolean isHardware;
  public final String decoder;
  public final String mimeType;
  public final String resolution;
  public final String codec;

  public final String toString() {
    // A title and a blank line come first, then one labeled line per field ending in a newline;
    // resolution is printed exactly as stored.
    return (new StringBuilder("VideoStatistics\n\nisHardware: ")
            .append(isHardware)

            .append("\ndecoder: ")
            .append(decoder)

            .append("\nmimeType: ")
            .append(mimeType)

            .append("\nresolution: ")
            .append(resolution)

            .append("\ncodec: ")).append(codec).append('\n').toString();
  }

  public VideoStatistics() {
    // The values passed here are replaced by the defaults constructor, so a default instance
    // reports hardware as true, a mime type of video/UNKNOWN and UNKNOWN for decoder, resolution
    // and codec.
    this(false, null, null, null, null, 31, null);
  }

  public VideoStatistics(
          boolean isHardware,
          String decoder,
          String mimeType,
          String resolution,
          String codec) {
    Intrinsics.checkNotNullParameter(decoder, "decoder");
    Intrinsics.checkNotNullParameter(mimeType, "mimeType");
    Intrinsics.checkNotNullParameter(resolution, "resolution");
    Intrinsics.checkNotNullParameter(codec, "codec");
    this.isHardware = isHardware;
    this.decoder = decoder;
    this.mimeType = mimeType;
    this.resolution = resolution;
    this.codec = codec;
  }

  // Defaults constructor: the arguments are ignored and the "unknown" values are used.
  public VideoStatistics(
          boolean isHardware,
          String decoder,
          String mimeType,
          String resolution,
          String codec,
          int mask,
          DefaultConstructorMarker marker) {
    this(true, "UNKNOWN", "video/UNKNOWN", "UNKNOWN", "UNKNOWN");
  }

  public final int hashCode() {
    int hashCode = isHardware ? 1 : 0;
    // Starts from 31 when isHardware is true and from 0 when it is false, then for decoder,
    // mimeType and resolution in turn adds the field's hash and multiplies by 31, and finally adds
    // the codec hash with no further multiply.
    return this.codec.hashCode() +
            (this.resolution.hashCode() +
                    (this.mimeType.hashCode() +
                            (this.decoder.hashCode() + (hashCode != 0 ? 1 : hashCode) * 31) * 31) * 31) * 31;
  }

  /**
   * Fields are compared in declaration order, and the first one that differs makes equals return
   * false.
   */
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof VideoStatistics)) {
      return false;
    } else {
      VideoStatistics that = (VideoStatistics) other;
      if (this.isHardware != that.isHardware) {
        return false;
      } else if (!Intrinsics.areEqual(this.decoder, that.decoder)) {
        return false;
      } else if (!Intrinsics.areEqual(this.mimeType, that.mimeType)) {
        return false;
      } else if (!Intrinsics.areEqual(this.resolution, that.resolution)) {
        return false;
      } else {
        return Intrinsics.areEqual(this.codec, that.codec);
      }
    }
  }
}
