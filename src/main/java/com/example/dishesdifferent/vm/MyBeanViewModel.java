/*
 * View model for the beans home. It requests the balance and sign history into LiveData fields
 * through the inherited request, and sends today's sign with a callback of its own. It submits a
 * make-up sign through requestMessage with a fixed text, which the tests wait for as a toast.
 */
package com.example.dishesdifferent.vm;

import androidx.lifecycle.MutableLiveData;

import com.example.dishesdifferent.domain.BeanNum;
import com.example.dishesdifferent.domain.SignHistoryBean;
import com.example.dishesdifferent.net.ResponseUtil;
import com.example.dishesdifferent.respository.AppRepository;

import java.util.List;

public class MyBeanViewModel extends BaseViewModel {
    /**
     * Set (to null) when today's sign succeeds.
     */
    public MutableLiveData<Void> data = new MutableLiveData<>();
    public MutableLiveData<BeanNum> beanNum = new MutableLiveData<>();
    public MutableLiveData<List<SignHistoryBean>> signHistory = new MutableLiveData<>();

    public void getBeanMum(String token) {
        request(AppRepository.getBeanNum(token), beanNum);
    }

    public void signHistory(String token) {
        request(AppRepository.signHistory(token), signHistory);
    }

    public void sign(String token) {
        // A sign answers with no body, which build must not be given on 200.
        enqueue(AppRepository.sign(token), response -> {
            if (response.code() == 200) {
                data.setValue(null);
            } else {
                ResponseUtil.build(response, errorData, data);
            }
        });
    }

    public void replenishSign(String token, String year4date, String integral) {
        // year4date and integral go to the repository unchanged; this text is the toast BeansTest
        // waits for after tapping a past day.
        requestMessage(AppRepository.replenishSign(token, year4date, integral), "补签已提交");
    }
}
