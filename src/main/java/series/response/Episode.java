/*
 * One episode of a series: its number, playback link, subtitle list, and a playback position and
 * duration that can change. The link and subtitle list must not be null. equals and hashCode cover
 * all five fields, so updating position or duration changes the hash of an episode already stored
 * in a hash set or map.
 */
package series.response;


import java.util.List;

import vod.SubtitleDomain;

import kotlin.jvm.internal.Intrinsics;

public final class Episode {
    public final int episode;
    public final String link;
    public final List<SubtitleDomain> subtitle;
    /**
     * These two are not final, so playback progress can be updated in place without building a new
     * Episode.
     */
    public long position;
    public long duration;

    @Override
    public final int hashCode() {
        int i = this.episode * 31;
        int linkHash = ((this.link).hashCode() + i) * 31;
        int subtitleHash = (this.subtitle.hashCode() + linkHash) * 31;
        long position = this.position;
        long duration = this.duration;
        // Each long is folded to an int by XORing its high and low 32-bit halves. For example,
        // position 5 gives 5, while 2^32 gives 1.
        return ((subtitleHash + ((int) (position ^ (position >>> 32)))) * 31) + ((int) (duration ^ (duration >>> 32)));
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Episode(episode=");
        sb.append(this.episode);
        sb.append(", link=");
        sb.append(this.link);
        sb.append(", subtitle=");
        sb.append(this.subtitle);
        sb.append(", position=");
        sb.append(this.position);
        sb.append(", duration=");
        sb.append(this.duration);
        sb.append(')');
        return sb.toString();
    }

    public Episode(int episode, String link, List<SubtitleDomain> subtitle, long position, long duration) {
        Intrinsics.checkNotNullParameter(link, "link");
        Intrinsics.checkNotNullParameter(subtitle, "subtitle");
        this.episode = episode;
        this.link = link;
        this.subtitle = subtitle;
        this.position = position;
        this.duration = duration;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Episode)) {
            return false;
        }
        Episode episode = (Episode) obj;
        if (this.episode != episode.episode) {
            return false;
        }
        if (!Intrinsics.areEqual(this.link, episode.link)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subtitle, episode.subtitle)) {
            return false;
        }
        if (this.position != episode.position) {
            return false;
        }
        return this.duration == episode.duration;
    }
}
