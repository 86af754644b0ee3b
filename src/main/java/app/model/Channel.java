/*
 * Value type for a channel record of fourteen fields, seven of them strings that the constructor
 * rejects when null. favorite is the only field that is not final. equals compares every field,
 * and hashCode folds all of them in declaration order with a multiplier of 31, so equal channels
 * hash alike. CreateChannelTypesAction reads type to gather the distinct channel types.
 */
package app.model;


import kotlin.jvm.internal.Intrinsics;

public final class Channel {
    public final String additional;
    public final String channelName;
    public final String channelUrl;
    /**
     * The only mutable field. Because it feeds equals and hashCode, flipping it on an instance
     * already stored as a hash key changes that instance's hash.
     */
    public boolean favorite;
    public final String icon;
    public final int id;
    public final int language;
    public final int order;
    public final String prefix;
    public final int sub;
    public final String timeShift;
    public final String type;
    public final int auth;
    public final long replayDelay;

    public Channel(String additional, String channelName, String channelUrl, boolean favorite, String icon, int id, int language, int order, String prefix, int sub, String timeShift, String type, int auth, long replayDelay) {
        // These checks run before any assignment, so a null string throws before the object holds
        // any state.
        Intrinsics.checkNotNullParameter(additional, "additional");
        Intrinsics.checkNotNullParameter(channelName, "channelName");
        Intrinsics.checkNotNullParameter(channelUrl, "channelUrl");
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(prefix, "prefix");
        Intrinsics.checkNotNullParameter(timeShift, "timeShift");
        Intrinsics.checkNotNullParameter(type, "type");
        this.additional = additional;
        this.channelName = channelName;
        this.channelUrl = channelUrl;
        this.favorite = favorite;
        this.icon = icon;
        this.id = id;
        this.language = language;
        this.order = order;
        this.prefix = prefix;
        this.sub = sub;
        this.timeShift = timeShift;
        // type is the value that CreateChannelTypesAction collects into its set.
        this.type = type;
        this.auth = auth;
        this.replayDelay = replayDelay;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Channel)) {
            return false;
        }
        Channel channel = (Channel) obj;
        if (!Intrinsics.areEqual(this.additional, channel.additional)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelName, channel.channelName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelUrl, channel.channelUrl)) {
            return false;
        }
        // favorite takes part in equality, so two channels that differ only in this flag are
        // unequal.
        if (this.favorite != channel.favorite) {
            return false;
        }
        if (!Intrinsics.areEqual(this.icon, channel.icon)) {
            return false;
        }
        if (this.id != channel.id) {
            return false;
        }
        if (this.language != channel.language) {
            return false;
        }
        if (this.order != channel.order) {
            return false;
        }
        if (!Intrinsics.areEqual(this.prefix, channel.prefix)) {
            return false;
        }
        if (this.sub != channel.sub) {
            return false;
        }
        if (!Intrinsics.areEqual(this.timeShift, channel.timeShift)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, channel.type)) {
            return false;
        }
        if (this.auth != channel.auth) {
            return false;
        }
        return this.replayDelay == channel.replayDelay;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies the running hash by 31 and adds the next field, in declaration
        // order.
        int hashCode = this.additional.hashCode() * 31;
        int nameHash = ((this.channelName).hashCode() + hashCode) * 31;
        int urlHash = ((this.channelUrl).hashCode() + nameHash) * 31;
        // true adds 1 and false adds 0 here; Boolean.hashCode is not used, and it would give
        // different numbers.
        int favoriteHash = this.favorite ? 1 : 0;
        int withFavorite = (urlHash + favoriteHash) * 31;
        // The icon, id, language and order fields are folded in a single expression, with the same
        // multiply-then-add rule.
        int withOrder = (((((this.icon).hashCode() + withFavorite) * 31 + this.id) * 31 + this.language) * 31 + this.order) * 31;
        int withSub = (((this.prefix).hashCode() + withOrder) * 31 + this.sub) * 31;
        int timeShiftHash = ((this.timeShift).hashCode() + withSub) * 31;
        int withAuth = (((this.type).hashCode() + timeShiftHash) * 31 + this.auth) * 31;
        // The long is folded to an int by XORing its high and low halves, as Long.hashCode does.
        // For example, 2^32 + 5 yields 1 XOR 5 = 4.
        return withAuth + ((int) (this.replayDelay ^ (this.replayDelay >>> 32)));
    }

    @Override
    public final String toString() {
        // Fields are listed in declaration order, including the mutable favorite flag at its
        // current value.
        StringBuilder builder = new StringBuilder("Channel(additional=");
        builder.append(this.additional);
        builder.append(", channelName=");
        builder.append(this.channelName);
        builder.append(", channelUrl=");
        builder.append(this.channelUrl);
        builder.append(", favorite=");
        builder.append(this.favorite);
        builder.append(", icon=");
        builder.append(this.icon);
        builder.append(", id=");
        builder.append(this.id);
        builder.append(", language=");
        builder.append(this.language);
        builder.append(", order=");
        builder.append(this.order);
        builder.append(", prefix=");
        builder.append(this.prefix);
        builder.append(", sub=");
        builder.append(this.sub);
        builder.append(", timeShift=");
        builder.append(this.timeShift);
        builder.append(", type=");
        builder.append(this.type);
        builder.append(", auth=");
        builder.append(this.auth);
        builder.append(", replayDelay=");
        builder.append(this.replayDelay);
        builder.append(')');
        return builder.toString();
    }
}
