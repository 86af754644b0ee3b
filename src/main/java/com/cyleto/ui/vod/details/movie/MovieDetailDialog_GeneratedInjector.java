/*
 * Declares the hook through which a MovieDetailDialog receives its injected members.
 */
package com.cyleto.ui.vod.details.movie;

public interface MovieDetailDialog_GeneratedInjector {
  void injectMovieDetailDialog(MovieDetailDialog movieDetailDialog);
}
