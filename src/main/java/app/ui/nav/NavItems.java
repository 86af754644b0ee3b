package app.ui.nav;

import java.util.List;

import nav.QrEncoder;

/**
 * Navigation items
 */
public final class NavItems {
    public static final List<NavItem> allItems;
    public static final List<NavItem> primaryItems;

    static {
        NavItem favorites = QrEncoder.favorites;
        NavItem settings = QrEncoder.settings;
        // The same favorites and settings instances appear in both lists.
        primaryItems = e.d_2.t(new NavItem[]{favorites, settings});
        // Order here is the display order: favorites first, settings last.
        allItems = e.d_2.t(new NavItem[]{favorites, QrEncoder.live, QrEncoder.movies, QrEncoder.series, settings});
    }
}
