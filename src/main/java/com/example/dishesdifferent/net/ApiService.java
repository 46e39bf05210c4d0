/*
 * Retrofit interface for the app's server; each method returns a Call that does nothing until the
 * caller runs execute or enqueue. Form posts send their @Field values url-encoded in the body,
 * GETs send @Query values in the URL, and each return type names the domain bean its response is
 * read into.
 */
package com.example.dishesdifferent.net;

import com.example.dishesdifferent.domain.AreaBean;
import com.example.dishesdifferent.domain.BeanNum;
import com.example.dishesdifferent.domain.FlowingWaterBean;
import com.example.dishesdifferent.domain.HelpZoneDetailsEntity;
import com.example.dishesdifferent.domain.LoginBean;
import com.example.dishesdifferent.domain.PageEntity;
import com.example.dishesdifferent.domain.PovertyAlleviationProductsEntity;
import com.example.dishesdifferent.domain.SignHistoryBean;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The shop's API. Every call but login carries the login token in the "token" header.
 */
public interface ApiService {
    /**
     * Phone and password go in the form body, not the URL; the returned LoginBean holds the token
     * every other method needs.
     */
    @FormUrlEncoded
    @POST("app/login")
    Call<LoginBean> login(@Field("phone") String phone, @Field("password") String password);

    @GET("app/bean/num")
    Call<BeanNum> getBeanNum(@Header("token") String token);

    /**
     * Call<Void>: only the HTTP status tells success, and no body is read.
     */
    @POST("app/bean/sign")
    Call<Void> sign(@Header("token") String token);

    @GET("app/bean/signHistory")
    Call<List<SignHistoryBean>> signHistory(@Header("token") String token);

    /**
     * integral is a String here though SignHistoryBean holds an int, so callers must convert it.
     */
    @FormUrlEncoded
    @POST("app/bean/replenish")
    Call<Void> replenishSign(@Header("token") String token, @Field("year4date") String year4date, @Field("integral") String integral);

    /**
     * page and size are ints with no defaults, so every call must choose the page and the page
     * size.
     */
    @GET("app/bean/flowing")
    Call<FlowingWaterBean> getFlowingWaterList(@Header("token") String token, @Query("type") int type, @Query("page") int page, @Query("size") int size);

    /**
     * A null pid or name is left out of the query string by Retrofit.
     */
    @GET("app/area")
    Call<List<AreaBean>> getArea(@Header("token") String token, @Query("pid") String pid, @Query("name") String name);

    @GET("app/helpPoor/goods")
    Call<PageEntity<PovertyAlleviationProductsEntity>> getPovertyAlleviationProducts(@Header("token") String token, @Query("storeId") String storeId, @Query("page") int page, @Query("size") int size);

    /**
     * The id is inserted into the path and URL-encoded; page and size still go in the query.
     */
    @GET("app/helpPoor/goods/{id}")
    Call<HelpZoneDetailsEntity> getPovertyAlleviationProductsDetails(@Header("token") String token, @Path("id") String id, @Query("page") int page, @Query("size") int size);

    @GET("app/helpPoor/recommended")
    Call<PageEntity<PovertyAlleviationProductsEntity>> getPovertyRecommendedInfor(@Header("token") String token, @Query("id") String id, @Query("page") int page, @Query("size") int size);

    @GET("app/attention")
    Call<PageEntity<PovertyAlleviationProductsEntity>> queryAttention(@Header("token") String token, @Query("goodsId") String goodsId, @Query("page") int page, @Query("size") int size);

    /**
     * Sends attention as the literal true or false; the server's answer is read as a Boolean.
     */
    @FormUrlEncoded
    @POST("app/attention")
    Call<Boolean> addOrCancelAttention(@Header("token") String token, @Field("goodsId") String goodsId, @Field("attention") boolean attention);

    @FormUrlEncoded
    @POST("app/share")
    Call<Void> shareGoods(@Header("token") String token, @Field("goodsId") String goodsId);

    @FormUrlEncoded
    @POST("app/cart")
    Call<Void> addCart(@Header("token") String token, @Field("goodsId") String goodsId, @Field("skuId") String skuId, @Field("quantity") int quantity);
}
