/*
 * A click on the login button sends the two field texts to AppRepository.login through a
 * BaseViewModel. A result arriving in loginData stores the token, opens MyBeanActivity and closes
 * this screen.
 */
package com.example.dishesdifferent.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.example.dishesdifferent.R;
import com.example.dishesdifferent.domain.LoginBean;
import com.example.dishesdifferent.net.ResponseUtil;
import com.example.dishesdifferent.respository.AppRepository;
import com.example.dishesdifferent.ui.freshbeans.MyBeanActivity;
import com.example.dishesdifferent.utils.MySharedPreferences;
import com.example.dishesdifferent.vm.BaseViewModel;

public class LoginActivity extends AppCompatActivity {
    /**
     * Handed to viewModel.request, which passes it with each response to ResponseUtil.build. The
     * observer below reacts to whatever value is set.
     */
    private final MutableLiveData<LoginBean> loginData = new MutableLiveData<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        setTitle("登录");
        EditText phone = findViewById(R.id.et_phone);
        EditText password = findViewById(R.id.et_password);
        BaseViewModel viewModel = new ViewModelProvider(this).get(BaseViewModel.class);
        // The field texts are read at click time, not when the listener is set.
        findViewById(R.id.btn_login).setOnClickListener(view -> viewModel.request(
                AppRepository.login(phone.getText().toString(), password.getText().toString()), loginData));
        // The token is saved before the next screen starts, because BaseViewModel.token() reads it
        // from the same preferences.
        loginData.observe(this, bean -> {
            MySharedPreferences.getInstance().saveToken(this, bean.getToken());
            startActivity(new Intent(this, MyBeanActivity.class));
            // finish() removes the login screen, so pressing back from MyBeanActivity does not
            // return here.
            finish();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The activity registers itself with ResponseUtil each time it comes to the front, not
        // only on creation.
        ResponseUtil.setActivity(this);
    }
}
