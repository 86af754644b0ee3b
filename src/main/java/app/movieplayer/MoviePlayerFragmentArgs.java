/*
 * Immutable argument set for a movie player screen. fromBundle reads fifteen values from a
 * navigation Bundle, rejects missing required keys and null required strings with
 * IllegalArgumentException, and fills four optional values with defaults. equals, hashCode and
 * toString all cover the same fifteen fields in declaration order, so two instances with equal
 * fields are equal and hash alike. The constructor performs no checks; only fromBundle validates.
 */
package app.movieplayer;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.Objects;

public final class MoviePlayerFragmentArgs implements NavArgs {
   /**
    * Every String field except trailer is non-null when built through fromBundle. hashCode
    * dereferences them, so direct constructor callers must keep that rule.
    */
   public final String subtitle;
   public final String movieName;
   public final String movieId;
   public final String movieUrl;
   public final String movieDescription;
   /**
    * The key is required, but as a primitive the value has no null check.
    */
   public final boolean movieFav;
   public final String movieGenre;
   public final String movieCover;
   public final String moviePoster;
   /**
    * The only String allowed to be null: fromBundle requires the key but accepts a null value.
    */
   public final String trailer;
   public final String thumbnail;
   /**
    * Optional in the bundle; an absent key gives false, as it does for shouldSeekPlayer.
    */
   public final boolean fromDeepLink;
   public final boolean shouldSeekPlayer;
   /**
    * Optional; an absent key gives 0, as it does for moviePosition.
    */
   public final long movieDuration;
   public final long moviePosition;

   /**
    * Stores values exactly as given, with no validation.
    */
   public MoviePlayerFragmentArgs(String subtitle, String movieName, String movieId, String movieUrl, String movieDescription, boolean movieFav, String movieGenre, String movieCover, String moviePoster, String trailer, String thumbnail, boolean fromDeepLink, boolean shouldSeekPlayer, long movieDuration, long moviePosition) {
      this.subtitle = subtitle;
      this.movieName = movieName;
      this.movieId = movieId;
      this.movieUrl = movieUrl;
      this.movieDescription = movieDescription;
      this.movieFav = movieFav;
      this.movieGenre = movieGenre;
      this.movieCover = movieCover;
      this.moviePoster = moviePoster;
      this.trailer = trailer;
      this.thumbnail = thumbnail;
      this.fromDeepLink = fromDeepLink;
      this.shouldSeekPlayer = shouldSeekPlayer;
      this.movieDuration = movieDuration;
      this.moviePosition = moviePosition;
   }

   public static final MoviePlayerFragmentArgs fromBundle(Bundle bundle) {
      Objects.requireNonNull(bundle, "bundle");
      // Setting the class loader lets the bundle unpack any parceled values it holds with this
      // class's loader before keys are read.
      bundle.setClassLoader(MoviePlayerFragmentArgs.class.getClassLoader());
      String subtitle;
      // A missing key and a key mapped to null raise different messages, so the error shows which
      // of the two happened. Because subtitle is checked first, a bundle lacking both subtitle and
      // movieName reports only subtitle.
      if (bundle.containsKey("subtitle")) {
         subtitle = bundle.getString("subtitle");
         if (subtitle == null) {
            throw new IllegalArgumentException("Argument \"subtitle\" is marked as non-null but was passed a null value.");
         }
      } else {
         throw new IllegalArgumentException("Required argument \"subtitle\" is missing and does not have an android:defaultValue");
      }

      boolean fromDeepLink;
      // Optional flags are read between subtitle and movieName and never cause an error.
      if (bundle.containsKey("fromDeepLink")) {
         fromDeepLink = bundle.getBoolean("fromDeepLink");
      } else {
         fromDeepLink = false;
      }

      boolean shouldSeekPlayer;
      if (bundle.containsKey("shouldSeekPlayer")) {
         shouldSeekPlayer = bundle.getBoolean("shouldSeekPlayer");
      } else {
         shouldSeekPlayer = false;
      }

      String movieName;
      if (bundle.containsKey("movieName")) {
         movieName = bundle.getString("movieName");
         if (movieName == null) {
            throw new IllegalArgumentException("Argument \"movieName\" is marked as non-null but was passed a null value.");
         }
      } else {
         throw new IllegalArgumentException("Required argument \"movieName\" is missing and does not have an android:defaultValue");
      }

      // The remaining required keys are checked in a fixed nesting order: movieId, movieUrl,
      // movieDescription, movieFav, movieGenre, movieCover, moviePoster, trailer, thumbnail. The
      // first failure decides the exception; for example, a bundle lacking both movieUrl and
      // thumbnail reports only movieUrl.
      if (bundle.containsKey("movieId")) {
         String movieId = bundle.getString("movieId");
         if (movieId == null) {
            throw new IllegalArgumentException("Argument \"movieId\" is marked as non-null but was passed a null value.");
         } else if (bundle.containsKey("movieUrl")) {
            String movieUrl = bundle.getString("movieUrl");
            if (movieUrl == null) {
               throw new IllegalArgumentException("Argument \"movieUrl\" is marked as non-null but was passed a null value.");
            } else if (bundle.containsKey("movieDescription")) {
               String movieDescription = bundle.getString("movieDescription");
               if (movieDescription == null) {
                  throw new IllegalArgumentException("Argument \"movieDescription\" is marked as non-null but was passed a null value.");
               } else if (bundle.containsKey("movieFav")) {
                  boolean movieFav = bundle.getBoolean("movieFav");
                  if (bundle.containsKey("movieGenre")) {
                     String movieGenre = bundle.getString("movieGenre");
                     if (movieGenre == null) {
                        throw new IllegalArgumentException("Argument \"movieGenre\" is marked as non-null but was passed a null value.");
                     } else if (bundle.containsKey("movieCover")) {
                        String movieCover = bundle.getString("movieCover");
                        if (movieCover == null) {
                           throw new IllegalArgumentException("Argument \"movieCover\" is marked as non-null but was passed a null value.");
                        } else if (bundle.containsKey("moviePoster")) {
                           String moviePoster = bundle.getString("moviePoster");
                           if (moviePoster == null) {
                              throw new IllegalArgumentException("Argument \"moviePoster\" is marked as non-null but was passed a null value.");
                           } else if (bundle.containsKey("trailer")) {
                              // No null check here, which is what lets trailer hold null.
                              String trailer = bundle.getString("trailer");
                              if (bundle.containsKey("thumbnail")) {
                                 String thumbnail = bundle.getString("thumbnail");
                                 if (thumbnail == null) {
                                    throw new IllegalArgumentException("Argument \"thumbnail\" is marked as non-null but was passed a null value.");
                                 } else {
                                    long movieDuration;
                                    // Duration and position are read only after every required key
                                    // has passed.
                                    if (bundle.containsKey("movieDuration")) {
                                       movieDuration = bundle.getLong("movieDuration");
                                    } else {
                                       movieDuration = 0L;
                                    }

                                    long moviePosition;
                                    if (bundle.containsKey("moviePosition")) {
                                       moviePosition = bundle.getLong("moviePosition");
                                    } else {
                                       moviePosition = 0L;
                                    }

                                    // Argument order must match the constructor's parameter order;
                                    // a swap of two same-typed arguments would compile without
                                    // error.
                                    return new MoviePlayerFragmentArgs(subtitle, movieName, movieId, movieUrl, movieDescription, movieFav, movieGenre, movieCover, moviePoster, trailer, thumbnail, fromDeepLink, shouldSeekPlayer, movieDuration, moviePosition);
                                 }
                              } else {
                                 throw new IllegalArgumentException("Required argument \"thumbnail\" is missing and does not have an android:defaultValue");
                              }
                           } else {
                              throw new IllegalArgumentException("Required argument \"trailer\" is missing and does not have an android:defaultValue");
                           }
                        } else {
                           throw new IllegalArgumentException("Required argument \"moviePoster\" is missing and does not have an android:defaultValue");
                        }
                     } else {
                        throw new IllegalArgumentException("Required argument \"movieCover\" is missing and does not have an android:defaultValue");
                     }
                  } else {
                     throw new IllegalArgumentException("Required argument \"movieGenre\" is missing and does not have an android:defaultValue");
                  }
               } else {
                  throw new IllegalArgumentException("Required argument \"movieFav\" is missing and does not have an android:defaultValue");
               }
            } else {
               throw new IllegalArgumentException("Required argument \"movieDescription\" is missing and does not have an android:defaultValue");
            }
         } else {
            throw new IllegalArgumentException("Required argument \"movieUrl\" is missing and does not have an android:defaultValue");
         }
      } else {
         throw new IllegalArgumentException("Required argument \"movieId\" is missing and does not have an android:defaultValue");
      }
   }

   @Override
   public int hashCode() {
      // Each field is added to the running sum and the sum multiplied by 31. Booleans contribute 1
      // or 0, and a null trailer contributes 0.
      int result = this.subtitle.hashCode() * 31;
      result = ((result) + this.movieName.hashCode()) * 31;
      result = ((result) + this.movieId.hashCode()) * 31;
      result = ((result) + this.movieUrl.hashCode()) * 31;
      result = ((result) + this.movieDescription.hashCode()) * 31;
      result = (result + (this.movieFav ? 1 : 0)) * 31;
      result = ((result) + this.movieGenre.hashCode()) * 31;
      result = ((result) + this.movieCover.hashCode()) * 31;
      result = ((result) + this.moviePoster.hashCode()) * 31;
      String trailer = this.trailer;
      // Only trailer gets a null guard, matching the one nullable field.
      result = (result + (trailer == null ? 0 : trailer.hashCode())) * 31;
      result = ((result) + this.thumbnail.hashCode()) * 31;
      result = (result + (this.fromDeepLink ? 1 : 0)) * 31;
      result = (result + (this.shouldSeekPlayer ? 1 : 0)) * 31;
      long movieDuration = this.movieDuration;
      long moviePosition = this.moviePosition;
      // Shift binds tighter than XOR, so each long folds as x ^ (x >>> 32) before the int cast.
      // For movieDuration 0x100000002 that is 0x100000003, which casts to 3. The last term is
      // added without a further multiplication.
      return (result + (int)(movieDuration ^ movieDuration >>> 32)) * 31 + (int)(moviePosition ^ moviePosition >>> 32);
   }

   @Override
   public String toString() {
      // Lists every field as name=value in declaration order; a null trailer prints as "null".
      StringBuilder builder = new StringBuilder("MoviePlayerFragmentArgs(subtitle=");
      builder.append(this.subtitle);
      builder.append(", movieName=");
      builder.append(this.movieName);
      builder.append(", movieId=");
      builder.append(this.movieId);
      builder.append(", movieUrl=");
      builder.append(this.movieUrl);
      builder.append(", movieDescription=");
      builder.append(this.movieDescription);
      builder.append(", movieFav=");
      builder.append(this.movieFav);
      builder.append(", movieGenre=");
      builder.append(this.movieGenre);
      builder.append(", movieCover=");
      builder.append(this.movieCover);
      builder.append(", moviePoster=");
      builder.append(this.moviePoster);
      builder.append(", trailer=");
      builder.append(this.trailer);
      builder.append(", thumbnail=");
      builder.append(this.thumbnail);
      builder.append(", fromDeepLink=");
      builder.append(this.fromDeepLink);
      builder.append(", shouldSeekPlayer=");
      builder.append(this.shouldSeekPlayer);
      builder.append(", movieDuration=");
      builder.append(this.movieDuration);
      builder.append(", moviePosition=");
      builder.append(this.moviePosition);
      builder.append(')');
      return builder.toString();
   }

   @Override
   public boolean equals(Object other) {
      // Identity shortcut; the instanceof test below also returns false for null.
      if (this == other) {
         return true;
      } else if (!(other instanceof MoviePlayerFragmentArgs)) {
         return false;
      } else {
         MoviePlayerFragmentArgs args = (MoviePlayerFragmentArgs)other;
         // Objects.equals treats two nulls as equal, which matters only for trailer. Comparison
         // stops at the first differing field, and booleans and longs compare with == directly.
         if (!Objects.equals(this.subtitle, args.subtitle)) {
            return false;
         } else if (!Objects.equals(this.movieName, args.movieName)) {
            return false;
         } else if (!Objects.equals(this.movieId, args.movieId)) {
            return false;
         } else if (!Objects.equals(this.movieUrl, args.movieUrl)) {
            return false;
         } else if (!Objects.equals(this.movieDescription, args.movieDescription)) {
            return false;
         } else if (this.movieFav != args.movieFav) {
            return false;
         } else if (!Objects.equals(this.movieGenre, args.movieGenre)) {
            return false;
         } else if (!Objects.equals(this.movieCover, args.movieCover)) {
            return false;
         } else if (!Objects.equals(this.moviePoster, args.moviePoster)) {
            return false;
         } else if (!Objects.equals(this.trailer, args.trailer)) {
            return false;
         } else if (!Objects.equals(this.thumbnail, args.thumbnail)) {
            return false;
         } else if (this.fromDeepLink != args.fromDeepLink) {
            return false;
         } else if (this.shouldSeekPlayer != args.shouldSeekPlayer) {
            return false;
         } else if (this.movieDuration != args.movieDuration) {
            return false;
         } else {
            return this.moviePosition == args.moviePosition;
         }
      }
   }
}
