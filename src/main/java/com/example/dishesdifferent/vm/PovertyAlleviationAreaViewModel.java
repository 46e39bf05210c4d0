/*
 * View model behind the help zone product list, product details, recommendations, follows and
 * sharing. Each query passes request an AppRepository call built with the inherited token() and
 * the LiveData field it targets. Sharing alone takes its token from the caller and goes through
 * requestMessage with a fixed text instead of a field. The list, recommendation and follow queries
 * share the paged PageEntity type but keep separate fields.
 */
package com.example.dishesdifferent.vm;

import androidx.lifecycle.MutableLiveData;

import com.example.dishesdifferent.domain.HelpZoneDetailsEntity;
import com.example.dishesdifferent.domain.PageEntity;
import com.example.dishesdifferent.domain.PovertyAlleviationProductsEntity;
import com.example.dishesdifferent.respository.AppRepository;
import com.example.dishesdifferent.utils.PageInfo;

public class PovertyAlleviationAreaViewModel extends BaseViewModel {
    public MutableLiveData<PageEntity<PovertyAlleviationProductsEntity>> productsListData = new MutableLiveData<>();
    public MutableLiveData<HelpZoneDetailsEntity> commodityDetailsData = new MutableLiveData<>();
    public MutableLiveData<PageEntity<PovertyAlleviationProductsEntity>> recommendedInforListData = new MutableLiveData<>();
    public MutableLiveData<PageEntity<PovertyAlleviationProductsEntity>> queryAttentionData = new MutableLiveData<>();
    public MutableLiveData<Boolean> attentionData = new MutableLiveData<>();

    public void getPovertyAlleviationProducts(String storeId, PageInfo info) {
        request(AppRepository.getPovertyAlleviationProducts(token(), storeId, info), productsListData);
    }

    public void getPovertyAlleviationProductsDetails(String id, PageInfo info) {
        request(AppRepository.getPovertyAlleviationProductsDetails(token(), id, info), commodityDetailsData);
    }

    public void getPovertyRecommendedInfor(String id, PageInfo info) {
        request(AppRepository.getPovertyRecommendedInfor(token(), id, info), recommendedInforListData);
    }

    public void queryAttention(String id, PageInfo info) {
        request(AppRepository.queryAttention(token(), id, info), queryAttentionData);
    }

    public void addOrCancelAttention(boolean attention, String id) {
        // The repository takes id before the flag, the reverse of this method's parameter order.
        request(AppRepository.addOrCancelAttention(token(), id, attention), attentionData);
    }

    public void shareGoods(String token, String id) {
        requestMessage(AppRepository.shareGoods(token, id), "分享成功");
    }
}
