/*
 * Holds one menu entry: its MenuItemType plus caption string and icon drawable resource IDs, with
 * equals and hashCode over all three fields so the adapter's diff callback can compare entries.
 */
package app.channel.menu;

public final  class MenuItem {
    public final MenuItemType type;
    public int nameResource;
    public int iconResource;

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("MenuItem(type=").append(type).append(", menuNameResource=").append(nameResource).append(", menuIconResource=");
        return builder.append(iconResource).append(')').toString();
    }

    public MenuItem(MenuItemType type, int nameResource, int iconResource) {
        this.type = type;
        this.nameResource = nameResource;
        this.iconResource = iconResource;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MenuItem)) {
            return false;
        }
        MenuItem other = (MenuItem) obj;
        if (type != other.type) {
            return false;
        }
        if (nameResource != other.nameResource) {
            return false;
        }
        return iconResource == other.iconResource;
    }

    @Override
    public final int hashCode() {
        // Combines the fields with the multiplier 31: for a type hash h, name 5 and icon 7 the
        // result is (h*31+5)*31+7.
        return (((type.hashCode() * 31) + nameResource) * 31) + iconResource;
    }
}
