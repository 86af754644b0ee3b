/*
 * The same generic subtitle list type as ItemListTypeToken, captured for Gson.
 */
package com.cyleto.ui.vod.movies.player;

import java.util.List;

import com.google.gson.reflect.TypeToken;

import vod.SubtitleDomain;

public final class ItemListTypeTokenSecond extends TypeToken<List<? extends SubtitleDomain>> {

}
