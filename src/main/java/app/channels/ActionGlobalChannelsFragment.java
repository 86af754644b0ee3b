/*
 * Navigation action to the channels screen that carries a category name, a channels URL, a
 * subcategory id and a deep-link flag. getArguments copies the four values into a Bundle under
 * their field names. getActionId returns the fixed action resource id set in the constructor.
 * equals and hashCode compare only the four arguments, so two directions with the same values are
 * interchangeable.
 */
package app.channels;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.istar.onlinetv.R;

import kotlin.jvm.internal.Intrinsics;

public final class ActionGlobalChannelsFragment implements NavDirections {
    public final String categoryName;
    public final String channelsUrl;
    public final int subCategoryId;
    public final boolean isFromDeepLink;
    public final int actionId;
    @Override
    public final int hashCode() {
        // Each step multiplies the running value by 31 and adds the next field. For example, take
        // a categoryName hash of 1, a channelsUrl hash of 2, a subCategoryId of 3 and the flag
        // true: 2 + 1*31 = 33, then 33*31 + 3 = 1026, then 1026*31 + 1 = 31807.
        return (((this.channelsUrl.hashCode() + this.categoryName.hashCode() * 31) * 31 + this.subCategoryId) * 31) + (this.isFromDeepLink ? 1 : 0);
    }
    @Override
    public final java.lang.String toString() {
        StringBuilder builder = new StringBuilder("ActionGlobalChannelsFragment(categoryName=");
        builder.append(this.categoryName);
        builder.append(", channelsUrl=");
        builder.append(this.channelsUrl);
        builder.append(", subCategoryId=");
        builder.append(this.subCategoryId);
        builder.append(", isFromDeepLink=");
        builder.append(this.isFromDeepLink);
        builder.append(')');
        return builder.toString();
    }
    public ActionGlobalChannelsFragment(String categoryName, String channelsUrl, int subCategoryId, boolean isFromDeepLink) {
        this.categoryName = categoryName;
        this.channelsUrl = channelsUrl;
        this.subCategoryId = subCategoryId;
        this.isFromDeepLink = isFromDeepLink;
        // Every instance gets the same action id, and the id takes no part in equals or hashCode.
        this.actionId = R.id.action_global_channelsFragment;
    }
    @Override
    public final Bundle getArguments() {
        // The keys are the argument names the receiving side reads values back by. A renamed key
        // is no longer found by a reader that uses the old name.
        Bundle bundle = new Bundle();
        bundle.putString("categoryName", this.categoryName);
        bundle.putString("channelsUrl", this.channelsUrl);
        bundle.putInt("subCategoryId", this.subCategoryId);
        bundle.putBoolean("isFromDeepLink", this.isFromDeepLink);
        return bundle;
    }
    @Override
    public final int getActionId() {
        return this.actionId;
    }
    @Override
    public final boolean equals(java.lang.Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionGlobalChannelsFragment)) {
            return false;
        }
        ActionGlobalChannelsFragment actionGlobalChannelsFragment = (ActionGlobalChannelsFragment) obj;
        // Intrinsics.areEqual treats two nulls as equal and does not throw on null.
        if (!Intrinsics.areEqual(this.categoryName, actionGlobalChannelsFragment.categoryName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelsUrl, actionGlobalChannelsFragment.channelsUrl)) {
            return false;
        }
        if (this.subCategoryId != actionGlobalChannelsFragment.subCategoryId) {
            return false;
        }
        return this.isFromDeepLink == actionGlobalChannelsFragment.isFromDeepLink;
    }
}
