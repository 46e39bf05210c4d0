/*
 * A shared ViewModel that enqueues Retrofit calls and hands their responses to ResponseUtil.
 * Errors go to errorData, and results go to the LiveData the caller passes. Transport failures are
 * only printed. token() reads the stored login token.
 */
package com.example.dishesdifferent.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.example.dishesdifferent.MyApplication;
import com.example.dishesdifferent.domain.ErrorBean;
import com.example.dishesdifferent.net.ResponseUtil;
import com.example.dishesdifferent.utils.MySharedPreferences;

import java.util.function.Consumer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaseViewModel extends ViewModel {
    /**
     * A single error channel for every request made through this ViewModel, which screens can
     * observe.
     */
    public MutableLiveData<ErrorBean> errorData = new MutableLiveData<>();

    public String token() {
        // Uses the application instance as context, so no activity is needed. Returns "" when no
        // one is logged in.
        return MySharedPreferences.getInstance().getToken(MyApplication.instance);
    }

    protected <T> void enqueue(Call<T> call, Consumer<Response<T>> onResponse) {
        // enqueue sends the call asynchronously, and one of the two callbacks runs when it ends.
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                onResponse.accept(response);
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // On a network or conversion failure only the stack trace is printed. Neither
                // errorData nor the caller's LiveData receives a value, so observers see no
                // change.
                t.printStackTrace();
            }
        });
    }

    public <T> void request(Call<T> call, MutableLiveData<T> data) {
        // ResponseUtil.build receives both errorData and the caller's data, together with the
        // response.
        enqueue(call, response -> ResponseUtil.build(response, errorData, data));
    }

    /**
     * For calls whose answer is only a message: message is shown when they succeed.
     */
    public void requestMessage(Call<Void> call, String message) {
        enqueue(call, response -> ResponseUtil.voidCall(response, message));
    }
}
