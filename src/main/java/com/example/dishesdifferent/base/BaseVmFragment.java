/*
 * Fragment counterpart of the activity base: onCreateView builds the binding from the subclass's
 * first type argument, and onViewCreated gets a fragment-scoped ViewModel and then runs initEvent,
 * initListener, observerData and startLoadData in that order.
 */
package com.example.dishesdifferent.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.example.dishesdifferent.BuildConfig;

public abstract class BaseVmFragment<B extends ViewBinding, VM extends ViewModel> extends Fragment {
    protected final String mEntity = BuildConfig.ENTITY;
    protected AppCompatActivity mActivity;
    protected Context mContext;
    protected Fragment mFragment = this;
    protected B binding;
    protected VM viewModel;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        // The cast requires the host to be an AppCompatActivity; any other host throws
        // ClassCastException here.
        mActivity = (AppCompatActivity) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        binding = BindingHelper.bind(getClass(), inflater.inflate(getLayoutId(), container, false));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the fragment, not the activity, so each fragment gets its own ViewModel.
        viewModel = new ViewModelProvider(this).get(getVmClass());
        initEvent();
        initListener();
        observerData();
        startLoadData();
    }

    public abstract int getLayoutId();

    protected abstract Class<VM> getVmClass();

    protected void initEvent() {
    }

    protected void initListener() {
    }

    protected void observerData() {
    }

    protected void startLoadData() {
    }
}
