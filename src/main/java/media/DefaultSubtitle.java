/*
 * A single shared constant; the private constructor keeps the class from being instantiated.
 */
package media;

import vod.SubtitleDomain;

/**
 * The "no subtitle" entry that the player puts first in its subtitle list.
 */
public final class DefaultSubtitle {
    public static final SubtitleDomain INSTANCE = new SubtitleDomain("No subtitle", "");

    private DefaultSubtitle() {
    }
}
