/*
 * Holds one NavItem per panel entry, each pairing a string resource with a drawable; the private
 * constructor keeps the class a holder of constants.
 */
package nav;

import app.ui.nav.NavItem;

import com.istar.onlinetv.R;

/**
 * The side navigation panel's items (title, icon), and the keys the destination collector selects
 * them by (navitem.QrEncoder callers point here). The account item is named favorites.
 */
public final class QrEncoder {
    public static final NavItem favorites = new NavItem(R.string.account, R.drawable.ic_person);
    public static final NavItem live = new NavItem(R.string.live, R.drawable.ic_live);
    public static final NavItem movies = new NavItem(R.string.movies, R.drawable.ic_movie);
    public static final NavItem series = new NavItem(R.string.series, R.drawable.ic_series);
    public static final NavItem settings = new NavItem(R.string.settings, R.drawable.ic_settings);

    /**
     * The upper-case names are aliases of the same instances, so an identity comparison matches
     * either name for one item.
     */
    public static final NavItem ACCOUNT = favorites;
    /**
     * ZINA_CATEGORY is the same instance as live.
     */
    public static final NavItem ZINA_CATEGORY = live;
    public static final NavItem MOVIES = movies;
    public static final NavItem SERIES = series;
    public static final NavItem PREFERENCES = settings;

    private QrEncoder() {
    }
}
