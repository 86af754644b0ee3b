/*
 * Captures List<? extends SubtitleDomain> as a runtime type for Gson deserialization.
 */
package com.cyleto.ui.vod.movies.player;

import java.util.List;

import com.google.gson.reflect.TypeToken;

import vod.SubtitleDomain;

public final class ItemListTypeToken extends TypeToken<List<? extends SubtitleDomain>> {
}
