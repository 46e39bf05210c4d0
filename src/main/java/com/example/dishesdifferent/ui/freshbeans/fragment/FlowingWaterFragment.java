/*
 * Shows one ledger side as a paged, pull-to-refresh list. Setup reads the side flag from the
 * fragment arguments, builds the adapter with it and wires the recycler. Refresh and load-more
 * both call startLoadData, and each page the view model publishes goes back to the recycler helper
 * with the same shared page info.
 */
package com.example.dishesdifferent.ui.freshbeans.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.example.dishesdifferent.R;
import com.example.dishesdifferent.base.BaseVmFragment;
import com.example.dishesdifferent.databinding.FragmentBeanFlowingwaterBinding;
import com.example.dishesdifferent.domain.FlowingWaterBean;
import com.example.dishesdifferent.ui.freshbeans.adapter.BeanDetailedAdapter;
import com.example.dishesdifferent.utils.MySharedPreferences;
import com.example.dishesdifferent.utils.RecyclerUtils;
import com.example.dishesdifferent.vm.FlowingWaterViewModel;

public class FlowingWaterFragment extends BaseVmFragment<FragmentBeanFlowingwaterBinding, FlowingWaterViewModel> {

    private RecyclerUtils mRecyclerUtils;
    private BeanDetailedAdapter mBeanDetailedAdapter;
    private int flag;

    /**
     * The flag travels in the arguments bundle, which Android restores when it recreates the
     * fragment.
     */
    public static Fragment getInstanceFragment(int flag){
        FlowingWaterFragment fragment = new FlowingWaterFragment();
        Bundle args = new Bundle();
        args.putInt("flag", flag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initEvent(){
        // With no arguments or no key, flag stays 0, so the list shows the plus-signed side.
        if (getArguments() != null) {
            flag = getArguments().getInt("flag", 0);
        }
        mBeanDetailedAdapter = new BeanDetailedAdapter(flag);
        mRecyclerUtils = RecyclerUtils.getInstance()
                .initRecycler(mActivity, binding.rvMyBean, mBeanDetailedAdapter)
                .setLinearLayoutRecycler()
                .addDividingLine();
    }
    @Override
    protected void initListener() {
        // This relies on mRecyclerUtils, which is created in initEvent.
        mRecyclerUtils
                .initRefreshListener(binding.srlRefresh, res->{
                    // Refresh resets the shared page info before loading, while load-more reuses
                    // it unchanged, so only refresh starts paging over.
                    mRecyclerUtils.getPageInfo().reset();
                    startLoadData();
                } );
        mRecyclerUtils.initLoadMoreListener(this::startLoadData);
    }

    @Override
    protected void startLoadData() {
        // The flag picks the ledger side: 0 income, 1 expense.
        viewModel.getFlowingWaterList(MySharedPreferences.getInstance().getToken(mActivity), flag, mRecyclerUtils.getPageInfo());

    }

    @Override
    protected Class<FlowingWaterViewModel> getVmClass() {
        return FlowingWaterViewModel.class;
    }

    @Override
    protected void observerData() {
        super.observerData();
        viewModel.flowingWaterData.observe(this, new Observer<FlowingWaterBean>() {
            @Override
            public void onChanged(FlowingWaterBean res) {
                // Only the content list of the response is used. The page info passed here is the
                // same object the request was built from.
                mRecyclerUtils.setLoadPaginationData(res.getContent(), mRecyclerUtils.getPageInfo(),
                        binding.lsvLoadStatus);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bean_flowingwater;
    }
}
