/*
 * Holds whether an item is a favorite together with the result of the last favorite request, which
 * may be null. withRequestMessage builds a new state instead of changing the old one, and equals
 * and hashCode both use the two fields.
 */
package app.favorite;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FavoriteState {
  public final boolean isFavorite;
  public final ActionResult favoriteRequestMessage;

  public final String toString() {
    return "FavoriteState(isFavorite=" + this.isFavorite + ", favoriteRequestMessage=" + this.favoriteRequestMessage + ')';
  }

  public FavoriteState(boolean isFavorite, ActionResult favoriteRequestMessage) {
    this.isFavorite = isFavorite;
    this.favoriteRequestMessage = favoriteRequestMessage;
  }

  // Copies the state, keeping isFavorite and replacing the request message.
  public static FavoriteState withRequestMessage(FavoriteState state, ActionResult favoriteRequestMessage) {
    boolean isFavorite = state.isFavorite;
    state.getClass();
    return new FavoriteState(isFavorite, favoriteRequestMessage);
  }

  public final int hashCode() {
    int favorite = this.isFavorite ? 1 : 0;
    // isFavorite contributes 31 when true and 0 when false, so true with a null message hashes to
    // 31 + 0 = 31.
    int result = (favorite != 0 ? 1 : favorite) * 31;
    ActionResult message = this.favoriteRequestMessage;
    return result + (message == null ? 0 : message.hashCode());
  }

  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof FavoriteState)) {
      return false;
    } else {
      FavoriteState that = (FavoriteState) other;
      if (this.isFavorite != that.isFavorite) {
        return false;
      } else {
        // areEqual lets two states with null request messages compare equal.
        return Intrinsics.areEqual(this.favoriteRequestMessage, that.favoriteRequestMessage);
      }
    }
  }

  // Defaults constructor: the arguments are ignored.
  public FavoriteState(boolean isFavorite, ActionResult favoriteRequestMessage, int mask, DefaultConstructorMarker marker) {
    this.isFavorite = false;
    this.favoriteRequestMessage = null;
  }

  /**
   * The values passed here never reach the fields, because the defaults constructor drops them, so
   * a new state is not a favorite and has no request message.
   */
  public FavoriteState() {
    this(false, (ActionResult) null, 3, (DefaultConstructorMarker) null);
  }
}
