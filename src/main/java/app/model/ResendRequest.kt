/*
 * Every property is nullable and defaults to null, and @JvmOverloads gives Java callers
 * constructors for each prefix of the parameter list, so a caller can pass only the leading
 * fields. As a data class, its equality, hashCode and copy cover only the constructor properties;
 * update is a body property, copied from lastVersion once at construction, so equals ignores it.
 * @JvmField exposes each value as a plain Java field without getters.
 */
package app.model

import movie.response.ResponseDetails
import response.AppFilter
import series.response.SeriesResponse
import vod.Filter

/**
 * The main response in domain form, built by RemoteResponseKt.asDomainModel in this argument
 * order. Names as the app reads them: status = "is_delete_key_v2", code = "user_code",
 * codeText = "key_login" (encrypted), serverTime = "CurrentTimeUTC", details = "movie",
 * updateLink = "url", adultCategory = "extra". The fields after adultCategory have no key in the
 * reply and stay null. response.ResendRequest, h9., model. and main.response.ResendRequest point here.
 */
data class ResendRequest @JvmOverloads constructor(
    @JvmField val message: String? = null,
    @JvmField val code: String? = null,
    @JvmField val codeText: String? = null,
    @JvmField val expireDate: String? = null,
    @JvmField val status: Int? = null,
    @JvmField val startDate: String? = null,
    @JvmField val hostStatus: Int? = null,
    @JvmField val title: String? = null,
    @JvmField val getTime: String? = null,
    @JvmField val recordTime: Long? = null,
    @JvmField val serverTime: Long? = null,
    @JvmField val app: AppFilter? = null,
    @JvmField val categories: List<Category>? = null,
    @JvmField val subCategories: List<SubCategory>? = null,
    @JvmField val favoriteUrl: String? = null,
    @JvmField val languageFilters: List<Filter>? = null,
    @JvmField val genreFilters: List<Filter>? = null,
    @JvmField val details: ResponseDetails? = null,
    @JvmField val series: SeriesResponse? = null,
    @JvmField val lastVersion: String? = null,
    @JvmField val latestVersion: String? = null,
    @JvmField val updateLink: String? = null,
    @JvmField val adultCategory: Category? = null,
    @JvmField val favorites: List<Channel>? = null,
    @JvmField val history: List<Channel>? = null,
    @JvmField val serverOffset: Long? = null,
    @JvmField val licenseKey: String? = null,
    @JvmField val deviceId: String? = null,
    @JvmField val theme: String? = null,
    @JvmField val serverInfo: ServerInfo? = null
) {
    /** The forced update ("last_version"), when the server asks for one. */
    @JvmField
    val update: String? = lastVersion

    /**
     * Wraps one string and, like the outer class, is compared by value.
     */
    data class ServerInfo(@JvmField val info: String)
}
