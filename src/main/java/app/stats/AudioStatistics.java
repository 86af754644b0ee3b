/*
 * Holds the audio decoder details shown in the player statistics and prints them as a multi-line
 * report. The five-argument constructor rejects null strings. The no-argument constructor goes
 * through the defaults constructor, which ignores what it is given and fills in placeholder
 * values. equals and hashCode compare all five fields.
 */
package app.stats;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AudioStatistics {
  public final boolean isHardware;
  public final String decoder;
  public final String mimeType;
  public final String codec;
  public final int sampleRate;

  
  public final String toString() {
    // A title and a blank line come first, then one labeled line per field; for a default instance
    // these read isHardware: true, decoder: UNKNOWN, mimeType: UNKNOWN, codec: UNKNOWN and
    // sampleRate: -1, each followed by a newline.
    return (new StringBuilder("AudioStatistics\n\nisHardware: ")
            .append(isHardware)

            .append("\ndecoder: ")
            .append(decoder)

            .append("\nmimeType: ")
            .append(mimeType)

            .append("\ncodec: ")
            .append(codec)

            .append("\nsampleRate: ")).append(sampleRate).append('\n').toString();
  }

  public AudioStatistics() {
    // The nulls and the zero passed here never reach the fields, because the defaults constructor
    // replaces them, so a default instance reports hardware as true and a sample rate of -1.
    this(false, null, null, null, 0, 31, null);
  }

  public AudioStatistics(
          boolean isHardware,
          String decoder,
          String mimeType,
          String codec,
          int sampleRate) {
    Intrinsics.checkNotNullParameter(decoder, "decoder");
    Intrinsics.checkNotNullParameter(mimeType, "mimeType");
    Intrinsics.checkNotNullParameter(codec, "codec");
    this.isHardware = isHardware;
    this.decoder = decoder;
    this.mimeType = mimeType;
    this.codec = codec;
    this.sampleRate = sampleRate;
  }

  // Defaults constructor: the arguments are ignored and the "unknown" values are used.
  public AudioStatistics(
          boolean isHardware,
          String decoder,
          String mimeType,
          String codec,
          int sampleRate,
          int mask,
          DefaultConstructorMarker marker) {
    this(true, "UNKNOWN", "UNKNOWN", "UNKNOWN", -1);
  }

  
  public final int hashCode() {
    int hardware = this.isHardware ? 1 : 0;
    // Folds the fields in the same order that equals checks them, multiplying by 31 between steps,
    // starting from 31 when isHardware is true and from 0 when it is false.
    int result = (hardware != 0 ? 1 : hardware) * 31;
    result = (this.decoder.hashCode() + result) * 31;
    result = (this.mimeType.hashCode() + result) * 31;
    return (this.codec.hashCode() + result) * 31 + this.sampleRate;
  }

  
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof AudioStatistics)) {
      return false;
    } else {
      AudioStatistics that = (AudioStatistics) other;
      if (this.isHardware != that.isHardware) {
        return false;
      } else if (!Intrinsics.areEqual(this.decoder, that.decoder)) {
        return false;
      } else if (!Intrinsics.areEqual(this.mimeType, that.mimeType)) {
        return false;
      } else if (!Intrinsics.areEqual(this.codec, that.codec)) {
        return false;
      } else {
        return this.sampleRate == that.sampleRate;
      }
    }
  }
}
