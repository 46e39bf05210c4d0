/*
 * Requests for a user's bean balance and paged bean ledger. Each method passes an AppRepository
 * call and the public LiveData field meant for its answer to the inherited request.
 */
package com.example.dishesdifferent.vm;

import androidx.lifecycle.MutableLiveData;

import com.example.dishesdifferent.domain.BeanNum;
import com.example.dishesdifferent.domain.FlowingWaterBean;
import com.example.dishesdifferent.respository.AppRepository;
import com.example.dishesdifferent.utils.PageInfo;

public class FlowingWaterViewModel extends BaseViewModel {
    public MutableLiveData<BeanNum> beanNum = new MutableLiveData<>();
    public MutableLiveData<FlowingWaterBean> flowingWaterData = new MutableLiveData<>();

    public void getBeanMum(String token) {
        request(AppRepository.getBeanNum(token), beanNum);
    }

    /**
     * type 0 lists income, 1 expense.
     */
    public void getFlowingWaterList(String token, int type, PageInfo info) {
        // Both types land in the one flowingWaterData field, so a caller fetching both from one
        // instance can't tell the answers apart by field.
        request(AppRepository.getFlowingWaterList(token, type, info), flowingWaterData);
    }
}
