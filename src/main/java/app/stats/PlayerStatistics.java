/*
 * Pairs video and audio statistics. toString joins the two reports with blank lines and appends
 * AppConfig.extraInfo and extraDetails, and neither equals nor hashCode uses those two values.
 */
package app.stats;

import config.AppConfig;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerStatistics {
  public final VideoStatistics video;
  public final AudioStatistics audio;

  
  public final String toString() {
    return this.video + "\n\n" + this.audio + "\n\n" + AppConfig.extraInfo + "\n" + AppConfig.extraDetails;
  }

  public PlayerStatistics(VideoStatistics video, AudioStatistics audio) {
    this.video = video;
    this.audio = audio;
  }

  
  public final int hashCode() {
    int videoHash = this.video.hashCode();
    // With video hash v and audio hash a the result is v * 31 + a, and int overflow simply wraps
    // around.
    return videoHash * 31 + this.audio.hashCode();
  }

  
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof PlayerStatistics)) {
      return false;
    } else {
      PlayerStatistics that = (PlayerStatistics) other;
      if (!Intrinsics.areEqual(this.video, that.video)) {
        return false;
      } else {
        return Intrinsics.areEqual(this.audio, that.audio);
      }
    }
  }

  public PlayerStatistics() {
    // The mask constructors ignore the nulls and zero passed in, so the default pair holds UNKNOWN
    // placeholders, hardware set to true and a sample rate of -1.
    VideoStatistics video = new VideoStatistics(false, null, null, null, null, 31, null);
    AudioStatistics audio = new AudioStatistics(false, null, null, null, 0, 31, null);
    this.video = video;
    this.audio = audio;
  }
}
