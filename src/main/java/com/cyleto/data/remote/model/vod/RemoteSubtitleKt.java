/*
 * Turns remote subtitle payloads into SubtitleDomain objects holding language and link. The movie
 * and episode mappers call the list method to convert their nested subtitles.
 */
package com.cyleto.data.remote.model.vod;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import vod.SubtitleDomain;

public final class RemoteSubtitleKt {
    public static final SubtitleDomain asDomainModel(RemoteSubtitle remoteSubtitle) {
        return new SubtitleDomain(remoteSubtitle.getLanguage(), remoteSubtitle.getLink());
    }

    public static final List<SubtitleDomain> asDomainModelList(List<RemoteSubtitle> list) {
        // Presized to the input's size, because a List always reports its own size.
        ArrayList<SubtitleDomain> subtitles = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator<RemoteSubtitle> iterator = list.iterator();
        while (iterator.hasNext()) {
            RemoteSubtitle remoteSubtitle = iterator.next();
            subtitles.add(asDomainModel(remoteSubtitle));
        }
        // Order is preserved, so the subtitle positions match the payload.
        return subtitles;
    }
}
