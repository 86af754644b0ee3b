package com.cyleto.ui.vod.movies.player;

import java.util.List;

import s7.a_2;

import subtitle.SubtitleDomain;

/**
 * This token is used by bindPlayerView for the same subtitle list type.
 */
public final class ItemListTypeTokenSecond extends a_2<List<? extends SubtitleDomain>> {

}
