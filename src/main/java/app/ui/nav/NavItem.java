/*
 * Value pair of two ints, a title and an icon resource, with equality and hashing over both.
 */
package app.ui.nav;

public final class NavItem {
    public final int navTitle;
    public final int navIconResource;

    public NavItem(int navTitle, int navIconResource) {
        this.navTitle = navTitle;
        this.navIconResource = navIconResource;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavItem)) {
            return false;
        }
        NavItem navItem = (NavItem) obj;
        if (this.navTitle != navItem.navTitle) {
            return false;
        }
        return this.navIconResource == navItem.navIconResource;
    }

    @Override
    public final int hashCode() {
        // For example, title 2 and icon 5 give 2 * 31 + 5 = 67. Different pairs can collide, such
        // as (1, 31) and (2, 0), which both give 62, but equals still tells them apart.
        return (this.navTitle * 31) + this.navIconResource;
    }

    @Override
    public final String toString() {
        return "NavItem(navTitle=" + this.navTitle + ", navIconResource=" + this.navIconResource + ')';
    }
}
