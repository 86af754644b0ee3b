package com.cyleto.ui.vod.movies.player;

import java.util.List;

import s7.a_2;

import subtitle.SubtitleDomain;

/**
 * The subclass keeps the generic List of SubtitleDomain type available at runtime for parsing
 * subtitles in initViews.
 */
public final class ItemListTypeToken extends a_2<List<? extends SubtitleDomain>> {
}
