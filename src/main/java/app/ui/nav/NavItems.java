/*
 * Builds two fixed navigation lists once, at class load, from items held as statics on QrEncoder.
 */
package app.ui.nav;

import java.util.List;

import kotlin.collections.CollectionsKt;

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
        // The same favorites and settings instances open and close allItems, and they are also the
        // whole of primaryItems.
        primaryItems = CollectionsKt.listOf(new NavItem[]{favorites, settings});
        allItems = CollectionsKt.listOf(new NavItem[]{favorites, QrEncoder.live, QrEncoder.movies, QrEncoder.series, settings});
    }
}
