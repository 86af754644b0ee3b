/*
 * Holds one subtitle, a language and a link stored under boxId, with to-one links to a movie and
 * an episode. The constructor builds both ToOne holders from the relation infos in
 * CwSubtitleDtoEntityInfo, so that class must be initialized first. After a put, the cursor fills
 * in boxId and __boxStore, and toSubtitleDomain passes language and link on to the domain layer.
 */
package com.cyleto.data.db.objectbox.model.vod;

import com.cyleto.data.db.objectbox.model.vod.movie.CwMovieDto;
import com.cyleto.data.db.objectbox.model.vod.series.CwEpisodeDto;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.relation.ToOne;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import vod.SubtitleDomain;

@Entity
public final class CwSubtitleDto {
	private long boxId;
	private final String language;
	private final String link;
	public ToOne<CwMovieDto> movieDto;
	public ToOne<CwEpisodeDto> episodeDto;
	/**
	 * Set by CwSubtitleDtoCursor after each put; being transient keeps it out of default Java
	 * serialization.
	 */
	public transient BoxStore __boxStore;


	/**
	 * True only when the movie relation has a target object; a subtitle linked only to an episode
	 * gives false.
	 */
	public final boolean hasMovie(){
		return this.movieDto.getTarget() != null;
	}

	public CwSubtitleDto(long boxId, String language, String link) {
		this.movieDto = new ToOne<>(this, CwSubtitleDtoEntityInfo.movieDtoRelation);
		this.episodeDto = new ToOne<>(this, CwSubtitleDtoEntityInfo.episodeDtoRelation);
		this.boxId = boxId;
		this.language = language;
		this.link = link;
	}

	public CwSubtitleDto() {
		// Mask 7 sets bits 1, 2 and 4, so the nulls passed here become boxId 0, language "" and
		// link "".
		this(0L, null, null, 7, null);
	}

	// Default-arguments constructor: each set bit of mask replaces that argument with its default.
	public CwSubtitleDto(long boxId, String language, String link, int mask, DefaultConstructorMarker marker) {
		this((mask & 1) != 0 ? 0L : boxId, (mask & 2) != 0 ? "" : language, (mask & 4) != 0 ? "" : link);
	}

	@Override
	public String toString() {
		return "CwSubtitleDto(" + "boxId=" + this.boxId + ", " + "language=" + this.language + ", " + "link=" + this.link + ')';
	}

	@Override
	public int hashCode() {
		// boxId is part of the hash, and the cursor changes it through setBoxId after a put, so an
		// instance's hash changes once it is stored.
		return (((int)(this.boxId ^ this.boxId >>> 32) * 31 + this.language.hashCode()) * 31) + this.link.hashCode();
	}

	public final long getBoxId() {
		return this.boxId;
	}

	public final String getLanguage() {
		return this.language;
	}

	public final String getLink() {
		return this.link;
	}

	public final SubtitleDomain toSubtitleDomain() {
		return new SubtitleDomain(this.language, this.link);
	}

	public final void setBoxId(long boxId) {
		this.boxId = boxId;
	}

	/**
	 * Equality covers boxId, language and link only; the movie and episode relations are not
	 * compared.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		} else if (!(o instanceof CwSubtitleDto)) {
			return false;
		} else {
			CwSubtitleDto dto = (CwSubtitleDto)o;
			if (this.boxId != dto.boxId) {
				return false;
			} else if (!Intrinsics.areEqual(this.language, dto.language)) {
				return false;
			} else {
				return Intrinsics.areEqual(this.link, dto.link);
			}
		}
	}
}
