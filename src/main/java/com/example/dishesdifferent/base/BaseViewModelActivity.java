/*
 * Base for screens that pair a view binding with a ViewModel; subclasses supply the layout and the
 * ViewModel class and override only the hooks they need.
 */
package com.example.dishesdifferent.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.example.dishesdifferent.net.ResponseUtil;

/**
 * Inflates getLayoutRes(), binds it with B's static bind(View), gets VM, then runs initViews,
 * initListener, observerData and startLoadData in that order.
 */
public abstract class BaseViewModelActivity<B extends ViewBinding, VM extends ViewModel> extends AppCompatActivity {
    protected AppCompatActivity mActivity;
    protected Context mContext;
    protected B binding;
    protected VM viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;
        // Inflated without a parent; BindingHelper then picks the binding class from the
        // subclass's first type argument.
        View root = getLayoutInflater().inflate(getLayoutRes(), null);
        binding = BindingHelper.bind(getClass(), root);
        setContentView(root);
        // A ViewModelProvider scoped to this activity returns the same instance across
        // configuration changes, so the hooks below can read retained state.
        viewModel = new ViewModelProvider(this).get(getViewModel());
        initViews();
        initListener();
        observerData();
        startLoadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hands ResponseUtil this activity again on every resume.
        ResponseUtil.setActivity(this);
    }

    protected abstract int getLayoutRes();

    protected abstract Class<VM> getViewModel();

    protected void initViews() {
    }

    protected void initListener() {
    }

    protected void observerData() {
    }

    protected void startLoadData() {
    }
}
