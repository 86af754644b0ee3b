/*
 * Immutable holder that bundles six movie-related collaborators behind the VodUseCase interface,
 * with equality, hashing and text built from all six fields. Callers build it once and read the
 * collaborators through the public final fields, since no method here calls into them. Each field
 * takes the constructor argument in the same position: the first FavoritesRepository goes to
 * getMovieListUseCase and the second to deleteFromFavoriteUseCase, whatever the field names
 * suggest.
 */
package app.movies3;

import androidx.lifecycle.v_2;

import app.common.SeriesDataSources;

import app.cw.GetCwMoviesFlowUseCase;

import app.repository.FavoritesRepository;

import app.movies3.VodUseCase;

import uf.Intrinsics;

public final class MoviesUseCase implements VodUseCase {
    public final FavoritesRepository getMovieListUseCase;
    public final v_2 getPackagedMovieListUseCase;
    public final SeriesDataSources getFavoriteMoviesPackageUseCase;
    public final SeriesDataSources addToFavoriteUseCase;
    public final FavoritesRepository deleteFromFavoriteUseCase;
    public final GetCwMoviesFlowUseCase getCwMoviesFlowUseCase;

    /**
     * Arguments map by position onto the six fields. The two FavoritesRepository arguments and the
     * two SeriesDataSources arguments are told apart only by order, so swapping either pair still
     * compiles.
     */
    public MoviesUseCase(FavoritesRepository favoritesRepository, v_2 packagedMovieListUseCase, SeriesDataSources seriesDataSources, SeriesDataSources seriesDataSources2, FavoritesRepository favoritesRepository2, GetCwMoviesFlowUseCase cwMoviesFlowUseCase) {
        this.getMovieListUseCase = favoritesRepository;
        this.getPackagedMovieListUseCase = packagedMovieListUseCase;
        this.getFavoriteMoviesPackageUseCase = seriesDataSources;
        this.addToFavoriteUseCase = seriesDataSources2;
        this.deleteFromFavoriteUseCase = favoritesRepository2;
        this.getCwMoviesFlowUseCase = cwMoviesFlowUseCase;
    }

    /**
     * Equal only to another MoviesUseCase whose six fields each pass Intrinsics.a. Fields are
     * checked in declaration order, stopping at the first mismatch.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MoviesUseCase)) {
            return false;
        }
        MoviesUseCase vodMoviesUseCase = (MoviesUseCase) obj;
        return Intrinsics.a(this.getMovieListUseCase, vodMoviesUseCase.getMovieListUseCase) && Intrinsics.a(this.getPackagedMovieListUseCase, vodMoviesUseCase.getPackagedMovieListUseCase) && Intrinsics.a(this.getFavoriteMoviesPackageUseCase, vodMoviesUseCase.getFavoriteMoviesPackageUseCase) && Intrinsics.a(this.addToFavoriteUseCase, vodMoviesUseCase.addToFavoriteUseCase) && Intrinsics.a(this.deleteFromFavoriteUseCase, vodMoviesUseCase.deleteFromFavoriteUseCase) && Intrinsics.a(this.getCwMoviesFlowUseCase, vodMoviesUseCase.getCwMoviesFlowUseCase);
    }

    /**
     * Folds the six field hashes in declaration order with multiplier 31. With hashes 1 through 6
     * the result is ((((1*31+2)*31+3)*31+4)*31+5)*31+6 = 30569571. Every field is dereferenced, so
     * a null field makes this throw NullPointerException.
     */
    public final int hashCode() {
        return this.getCwMoviesFlowUseCase.hashCode() + ((this.deleteFromFavoriteUseCase.hashCode() + ((this.addToFavoriteUseCase.hashCode() + ((this.getFavoriteMoviesPackageUseCase.hashCode() + ((this.getPackagedMovieListUseCase.hashCode() + (this.getMovieListUseCase.hashCode() * 31)) * 31)) * 31)) * 31)) * 31);
    }

    /**
     * Appends each field after its label in declaration order, separated by commas, and closes
     * with ')'.
     */
    public final String toString() {
        StringBuilder builder = android.support.v4.media.a_2.a("MoviesUseCase(getMovieListUseCase=");
        builder.append(this.getMovieListUseCase);
        builder.append(", getPackagedMovieListUseCase=");
        builder.append(this.getPackagedMovieListUseCase);
        builder.append(", getFavoriteMoviesPackageUseCase=");
        builder.append(this.getFavoriteMoviesPackageUseCase);
        builder.append(", addToFavoriteUseCase=");
        builder.append(this.addToFavoriteUseCase);
        builder.append(", deleteFromFavoriteUseCase=");
        builder.append(this.deleteFromFavoriteUseCase);
        builder.append(", getCwMoviesFlowUseCase=");
        builder.append(this.getCwMoviesFlowUseCase);
        builder.append(')');
        return builder.toString();
    }
}
