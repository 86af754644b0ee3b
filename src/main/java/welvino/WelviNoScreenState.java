/*
 * Immutable state for a paged, searchable list screen: loaded items, category name, next-page URL,
 * load status, whether a further page is loading, and the active search filters. Changes go
 * through copy, which reads a bit mask: each set bit keeps the current field, each clear bit takes
 * the passed value, and the result is rebuilt through the null-checking constructor. equals,
 * hashCode and toString cover all six fields, so a state flow treats value-equal states as
 * unchanged.
 */
package welvino;

import java.util.List;

import app.state.LoadState;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import search.SearchState;

public final class WelviNoScreenState<T> {

    public final List<T> items;
    public final String categoryName;
    public final String nextPage;
    public final LoadState event;
    public final boolean isLoadingNextPage;
    public final SearchState searchState;

    /**
     * Produces the default state through the marker constructor: empty items, empty category and
     * next-page strings, Loading, not loading a next page, and a fresh SearchState.
     */
    public WelviNoScreenState() {
        this(null, null, null, null, false, null, 63, null);
    }

    /**
     * Every reference argument is checked with Kotlin's parameter checks, so a null fails at
     * construction rather than later when a field is read.
     */
    public WelviNoScreenState(List<? extends T> items, String categoryName, String nextPage, LoadState event, boolean isLoadingNextPage, SearchState searchState) {
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(categoryName, "categoryName");
        Intrinsics.checkNotNullParameter(nextPage, "nextPage");
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(searchState, "searchState");
        this.items = (List<T>) (List) items;
        this.categoryName = categoryName;
        this.nextPage = nextPage;
        this.event = event;
        this.isLoadingNextPage = isLoadingNextPage;
        this.searchState = searchState;
    }

    /**
     * The arguments and mask are not read here; this always builds the default values listed
     * above.
     */
    public WelviNoScreenState(List list, String categoryName, String nextPage, LoadState loadState, boolean isLoadingNextPage, SearchState searchState, int mask, DefaultConstructorMarker marker) {
        this(CollectionsKt.emptyList(), "", "", LoadState.Loading.INSTANCE, false, new SearchState());
    }

    /**
     * Mask bits: 1 items, 2 categoryName, 4 nextPage, 8 event, 16 isLoadingNextPage, 32
     * searchState. For example, mask 31 keeps the first five fields and takes the new searchState,
     * and mask 47 keeps all but isLoadingNextPage.
     */
    public static WelviNoScreenState copy(WelviNoScreenState state, List list, String categoryName, String nextPage, LoadState event, boolean loadingNextPage, SearchState searchState, int mask) {
        List items = (mask & 1) != 0 ? state.items : list;
        String catName = (mask & 2) != 0 ? state.categoryName : categoryName;
        String nextPage2 = (mask & 4) != 0 ? state.nextPage : nextPage;
        LoadState event2 = (mask & 8) != 0 ? state.event : event;
        boolean isLoadingNextPage = (mask & 16) != 0 ? state.isLoadingNextPage : loadingNextPage;
        SearchState searchState2 = (mask & 32) != 0 ? state.searchState : searchState;
        // Dereferences state so that a null source state fails here with NullPointerException.
        state.getClass();
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(catName, "categoryName");
        Intrinsics.checkNotNullParameter(nextPage2, "nextPage");
        Intrinsics.checkNotNullParameter(event2, "event");
        Intrinsics.checkNotNullParameter(searchState2, "searchState");
        return new WelviNoScreenState(items, catName, nextPage2, event2, isLoadingNextPage, searchState2);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof WelviNoScreenState) {
            WelviNoScreenState other = (WelviNoScreenState) obj;
            return Intrinsics.areEqual(this.items, other.items) && Intrinsics.areEqual(this.categoryName, other.categoryName) && Intrinsics.areEqual(this.nextPage, other.nextPage) && Intrinsics.areEqual(this.event, other.event) && this.isLoadingNextPage == other.isLoadingNextPage && Intrinsics.areEqual(this.searchState, other.searchState);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines field hashes by repeated multiplication by 31, with the boolean counted as 1 or
        // 0, matching the fields equals compares.
        return this.searchState.hashCode() + ((((this.event.hashCode() + (this.nextPage.hashCode() + (this.categoryName.hashCode() + this.items.hashCode() * 31) * 31) * 31) * 31) + (this.isLoadingNextPage ? 1 : 0)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("WelviNoScreenState(items=");
        builder.append(this.items);
        builder.append(", categoryName=");
        builder.append(this.categoryName);
        builder.append(", nextPage=");
        builder.append(this.nextPage);
        builder.append(", event=");
        builder.append(this.event);
        builder.append(", isLoadingNextPage=");
        builder.append(this.isLoadingNextPage);
        builder.append(", searchState=");
        builder.append(this.searchState);
        builder.append(')');
        return builder.toString();
    }
}
