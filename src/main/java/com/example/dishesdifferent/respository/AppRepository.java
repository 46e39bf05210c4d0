/*
 * Each static method wraps one backend request and returns an unsent Retrofit Call built from the
 * shared ApiService. Callers enqueue the Call themselves, for example through
 * BaseViewModel.request or requestMessage. Paged requests unpack a PageInfo into a page number and
 * a page size. The class keeps no state of its own.
 */
package com.example.dishesdifferent.respository;

import com.example.dishesdifferent.domain.AreaBean;
import com.example.dishesdifferent.domain.BeanNum;
import com.example.dishesdifferent.domain.FlowingWaterBean;
import com.example.dishesdifferent.domain.HelpZoneDetailsEntity;
import com.example.dishesdifferent.domain.LoginBean;
import com.example.dishesdifferent.domain.PageEntity;
import com.example.dishesdifferent.domain.PovertyAlleviationProductsEntity;
import com.example.dishesdifferent.domain.SignHistoryBean;
import com.example.dishesdifferent.net.ApiService;
import com.example.dishesdifferent.net.RetorfitClient;
import com.example.dishesdifferent.utils.PageInfo;

import java.util.List;

import retrofit2.Call;

public class AppRepository {
    /**
     * getInstance() is called only for its effect before the static apiService field is read. The
     * instance it returns is not used.
     */
    private static ApiService api() {
        RetorfitClient.getInstance();
        return RetorfitClient.apiService;
    }

    public static Call<LoginBean> login(String phone, String password) {
        return api().login(phone, password);
    }

    public static Call<BeanNum> getBeanNum(String token) {
        return api().getBeanNum(token);
    }

    public static Call<Void> sign(String token) {
        return api().sign(token);
    }

    public static Call<List<SignHistoryBean>> signHistory(String token) {
        return api().signHistory(token);
    }

    public static Call<Void> replenishSign(String token, String year4date, String integral) {
        return api().replenishSign(token, year4date, integral);
    }

    /**
     * PageInfo is read when the Call is built, so the page sent is whatever the list holds now. A
     * fresh PageInfo sends page 0 and size 10. RecyclerUtils.setLoadPaginationData advances the
     * page only after a response has been handled.
     */
    public static Call<FlowingWaterBean> getFlowingWaterList(String token, int type, PageInfo info) {
        return api().getFlowingWaterList(token, type, info.getPage(), info.getPageSize());
    }

    public static Call<List<AreaBean>> getArea(String token, String pid, String name) {
        return api().getArea(token, pid, name);
    }

    public static Call<PageEntity<PovertyAlleviationProductsEntity>> getPovertyAlleviationProducts(String token, String storeId, PageInfo info) {
        return api().getPovertyAlleviationProducts(token, storeId, info.getPage(), info.getPageSize());
    }

    public static Call<HelpZoneDetailsEntity> getPovertyAlleviationProductsDetails(String token, String id, PageInfo info) {
        return api().getPovertyAlleviationProductsDetails(token, id, info.getPage(), info.getPageSize());
    }

    public static Call<PageEntity<PovertyAlleviationProductsEntity>> getPovertyRecommendedInfor(String token, String id, PageInfo info) {
        return api().getPovertyRecommendedInfor(token, id, info.getPage(), info.getPageSize());
    }

    public static Call<PageEntity<PovertyAlleviationProductsEntity>> queryAttention(String token, String goodsId, PageInfo info) {
        return api().queryAttention(token, goodsId, info.getPage(), info.getPageSize());
    }

    /**
     * attention is passed through as given. The server's answer comes back as a Boolean body.
     */
    public static Call<Boolean> addOrCancelAttention(String token, String goodsId, boolean attention) {
        return api().addOrCancelAttention(token, goodsId, attention);
    }

    public static Call<Void> shareGoods(String token, String goodsId) {
        return api().shareGoods(token, goodsId);
    }

    /**
     * quantity is sent as given. ChooseProductSpecificationsDialog sends 0 when its field is
     * empty.
     */
    public static Call<Void> addCart(String token, String goodsId, String skuId, int quantity) {
        return api().addCart(token, goodsId, skuId, quantity);
    }
}
