/*
 * Closed set of player commands: nothing, play a URL, add a subtitle list, switch to one subtitle,
 * or seek to a position. Each command that carries data is an immutable value whose equals,
 * hashCode and toString depend only on its single field, so commands built from equal data compare
 * equal. Only the nested classes can extend PlayerAction, because its constructor is private.
 */
package app.player;

import vod.SubtitleDomain;

import kotlin.jvm.internal.Intrinsics;

public abstract class PlayerAction {

    private PlayerAction() {

    }

    public static final class Empty extends PlayerAction {
        /**
         * Shared singleton. Empty defines no equals of its own, so compare it by reference to
         * INSTANCE.
         */
        public static final Empty INSTANCE = new Empty();
    }

    public static final class Play extends PlayerAction {
        public final String url;

        public Play(String url) {
            super();
            // Null is rejected at construction, which lets hashCode call url.hashCode() without a
            // null check.
            Intrinsics.checkNotNullParameter(url, "url");
            this.url = url;
        }

        @Override
        public String toString() {
            return "Play(url=" + this.url + ')';
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // The instanceof test also makes null and other action types unequal.
            if (!(other instanceof Play)) {
                return false;
            }
            Play play = (Play) other;
            if (!Intrinsics.areEqual(this.url, play.url)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.url.hashCode();
        }
    }

    public static final class AddSubtitles extends PlayerAction {
        /**
         * Stored by reference as passed in, so later changes to the list show up in equals and
         * hashCode.
         */
        public final java.util.List<SubtitleDomain> subtitles;

        public AddSubtitles(java.util.List<SubtitleDomain> subtitles) {
            super();
            Intrinsics.checkNotNullParameter(subtitles, "subtitles");
            this.subtitles = subtitles;
        }

        @Override
        public String toString() {
            return "AddSubtitles(subtitles=" + this.subtitles + ')';
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof AddSubtitles)) {
                return false;
            }
            AddSubtitles addSubtitles = (AddSubtitles) other;
            if (!Intrinsics.areEqual(this.subtitles, addSubtitles.subtitles)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.subtitles.hashCode();
        }
    }

    public static final class ChangeSubtitle extends PlayerAction {
        public final SubtitleDomain subtitle;

        public ChangeSubtitle(SubtitleDomain subtitle) {
            super();
            Intrinsics.checkNotNullParameter(subtitle, "subtitle");
            this.subtitle = subtitle;
        }

        @Override
        public String toString() {
            return "ChangeSubtitle(subtitle=" + this.subtitle + ')';
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ChangeSubtitle)) {
                return false;
            }
            ChangeSubtitle changeSubtitle = (ChangeSubtitle) other;
            if (!Intrinsics.areEqual(this.subtitle, changeSubtitle.subtitle)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.subtitle.hashCode();
        }
    }

    public static final class ChangePlaybackPosition extends PlayerAction {
        /**
         * Taken as given with no range check, so negative positions are accepted.
         */
        public final long playbackPosition;

        public ChangePlaybackPosition(long playbackPosition) {
            super();
            this.playbackPosition = playbackPosition;
        }

        @Override
        public String toString() {
            return "ChangePlaybackPosition(playbackPosition=" + this.playbackPosition + ')';
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ChangePlaybackPosition)) {
                return false;
            }
            ChangePlaybackPosition changePlaybackPosition = (ChangePlaybackPosition) other;
            return this.playbackPosition == changePlaybackPosition.playbackPosition;
        }

        @Override
        public int hashCode() {
            // Folds the high 32 bits into the low 32, as Long.hashCode does. For 5000 the high
            // half is 0, so the hash is 5000. For 4294967297 (2^32 + 1) the shift gives 1 and the
            // XOR gives 2^32; the int cast keeps only the low 32 bits, so the hash is 0.
            long j = this.playbackPosition;
            return (int) (j ^ (j >>> 32));
        }
    }

}
