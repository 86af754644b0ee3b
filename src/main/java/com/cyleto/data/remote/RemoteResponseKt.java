/*
 * Converts network response objects into app-level models. The RemoteResponse overload copies its
 * scalar fields unchanged and sends each nested object or list through its own converter: the
 * AppFilter overload here, or the category, subcategory, filter, movie and series converters. A
 * part stays null when the response lacks it. Both overloads reject a null receiver first.
 */
package com.cyleto.data.remote;

import app.model.Category;

import com.cyleto.data.remote.model.live.RemoteCategory;
import com.cyleto.data.remote.model.live.RemoteCategoryKt;
import com.cyleto.data.remote.model.live.RemoteSubCategory;
import com.cyleto.data.remote.model.live.RemoteSubCategoryKt;
import com.cyleto.data.remote.model.vod.RemoteFilter;
import com.cyleto.data.remote.model.vod.RemoteFilterKt;
import com.cyleto.data.remote.model.vod.movie.RemoteMovieResponse;
import com.cyleto.data.remote.model.vod.movie.RemoteMovieResponseKt;
import com.cyleto.data.remote.model.vod.series.RemoteSeriesResponse;
import com.cyleto.data.remote.model.vod.series.RemoteSeriesResponseKt;

import response.AppFilter;
import app.model.ResendRequest;

import movie.response.ResponseDetails;

import series.response.SeriesResponse;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteResponseKt {
    public static final AppFilter asDomainModel(RemoteChannelAppFilter remoteChannelAppFilter){
        // Throws NullPointerException when the argument is null, the same check Kotlin applies to
        // a non-null receiver.
        Intrinsics.checkNotNullParameter(remoteChannelAppFilter,"<this>");
        // Only the download value is carried over into the AppFilter.
        return new AppFilter(remoteChannelAppFilter.getDownload());
    }

    public static final ResendRequest asDomainModel(final RemoteResponse remoteResponse){
        Intrinsics.checkNotNullParameter(remoteResponse,"<this>");
        String message=remoteResponse.getMessage();
        String userCode=remoteResponse.getUserCode();
        String keyLogin=remoteResponse.getKeyLogin();
        String expireDate=remoteResponse.getExpireDate();
        Integer isDeleteKey=remoteResponse.isDeleteKey();
        String startDate=remoteResponse.getStartDate();
        Integer hostStatus=remoteResponse.getHostStatus();
        String title=remoteResponse.getTitle();
        String getTime=remoteResponse.getGetTime();
        Long currentTimeUTC=remoteResponse.getCurrentTimeUTC();
        Long recordTime=remoteResponse.getRecordTime();
        RemoteChannelAppFilter app=remoteResponse.getApp();
        // Nested app settings go through the AppFilter overload above; a null app stays null
        // rather than becoming a default filter.
        AppFilter appFilter=app != null?asDomainModel(app):null;
        List<RemoteCategory> category=remoteResponse.getCategory();
        // Each list is converted as a whole only when it is present, so a missing list stays null
        // instead of turning into an empty list.
        List<Category> list=category!=null?RemoteCategoryKt.asDomainModelList(category):null;
        List<RemoteSubCategory> subCategory=remoteResponse.getSubCategory();
        List subCategories=subCategory!=null?RemoteSubCategoryKt.asDomainModelList(subCategory):null;
        String favoriteUrl=remoteResponse.getFavoriteUrl();
        List<RemoteFilter> vodLanguageFilter=remoteResponse.getVodLanguageFilter();
        List languageFilters=vodLanguageFilter!=null?RemoteFilterKt.asDomainModelList(vodLanguageFilter):null;
        List<RemoteFilter> vodGenreFilter=remoteResponse.getVodGenreFilter();
        List genreFilters=vodGenreFilter!=null?RemoteFilterKt.asDomainModelList(vodGenreFilter):null;
        RemoteMovieResponse movie=remoteResponse.getMovie();
        ResponseDetails movieResponse=movie!=null?RemoteMovieResponseKt.asDomainModel(movie):null;
        RemoteSeriesResponse series=remoteResponse.getSeries();
        SeriesResponse seriesResponse=series!=null?RemoteSeriesResponseKt.asDomainModel(series):null;
        String lastVersion=remoteResponse.getLastVersion();
        String latestVersion=remoteResponse.getLatestVersion();
        String updateAppUrl=remoteResponse.getUpdateAppUrl();
        RemoteCategory extra=remoteResponse.getExtra();
        // The extra entry is a single category, so it uses the single-item category converter
        // rather than the list one.
        Category category2=extra!=null?RemoteCategoryKt.asDomainModel(extra):null;
        // Arguments are positional and follow the ResendRequest constructor, not the order they
        // were read above: recordTime comes before currentTimeUTC, and the extra category comes
        // last.
        ResendRequest resendRequest=new ResendRequest(message,userCode,keyLogin,expireDate,isDeleteKey,startDate,hostStatus,title,getTime,recordTime,currentTimeUTC,appFilter,list,subCategories,favoriteUrl,languageFilters,genreFilters,movieResponse,seriesResponse,lastVersion,latestVersion,updateAppUrl,category2);
        return resendRequest;
    }
}
