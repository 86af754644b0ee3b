/*
 * Declares one method per remote request, all with the same shape. Each takes a full url string
 * tagged with y_2 and an object named continuation, whose type parameter fixes the result type,
 * and returns Object. Every method carries the same f_2 annotation and a k_2 annotation holding
 * the header line "User-Agent: zina_user_agent", whose value equals ResponseServiceKt.USER_AGENT.
 */
package com.cyleto.data.remote.retrofit;

import com.cyleto.data.remote.RemoteResponse;
import com.cyleto.data.remote.model.RemoteFavoriteResponse;
import com.cyleto.data.remote.model.live.time_shift.RemoteTime;
import com.cyleto.data.remote.model.vod.series.RemoteSeasonResponse;

import fg.b0_2;

import hg.f_2;
import hg.k_2;
import hg.y_2;

import j7.m_2;
import j7.p_2;

import uf.f0_2;

import ve.d_2;

public interface ResponseService {
    /**
     * addToFavorite and deleteFromFavorite share the RemoteFavoriteResponse result type.
     */
    @f_2
    @k_2(value = {"User-Agent: zina_user_agent"})
    Object addToFavorite(@y_2 String url, d_2<? super RemoteFavoriteResponse> continuation);

    @f_2
    @k_2(value = {"User-Agent: zina_user_agent"})
    Object deleteFromFavorite(@y_2 String url, d_2<? super RemoteFavoriteResponse> continuation);

    /**
     * Here the result is wrapped in b0_2 around m_2, as getHostUpdate wraps f0_2.
     */
    @f_2
    @k_2(value = {"User-Agent: zina_user_agent"})
    Object getChannelsResponse(@y_2 String url, d_2<? super b0_2<m_2>> continuation);

    @f_2
    @k_2(value = {"User-Agent: zina_user_agent"})
    Object getHostUpdate(@y_2 String url, d_2<? super b0_2<f0_2>> continuation);

    /**
     * getMovieResponse and getSeriesResponse both yield p_2.
     */
    @f_2
    @k_2(value = {"User-Agent: zina_user_agent"})
    Object getMovieResponse(@y_2 String url, d_2<? super p_2> continuation);

    @f_2
    @k_2(value = {"User-Agent: zina_user_agent"})
    Object getResponse(@y_2 String url, d_2<? super RemoteResponse> continuation);

    @f_2
    @k_2(value = {"User-Agent: zina_user_agent"})
    Object getSeriesResponse(@y_2 String url, d_2<? super p_2> continuation);

    @f_2
    @k_2(value = {"User-Agent: zina_user_agent"})
    Object getSeriesSeasonsResponse(@y_2 String url, d_2<? super RemoteSeasonResponse> continuation);

    @f_2
    @k_2(value = {"User-Agent: zina_user_agent"})
    Object getTime(@y_2 String url, d_2<? super RemoteTime> continuation);
}
