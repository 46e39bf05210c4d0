/*
 * Lists help-zone products in a two-column grid and loads them with
 * viewModel.getPovertyAlleviationProducts. Optional shopId and title arguments set the store id
 * sent and the toolbar title. Tapping a product navigates to the details screen and passes the
 * whole product under the mEntity key. Each answer's content replaces the grid.
 */
package com.example.dishesdifferent.ui.helpzone.fragment;

import android.os.Bundle;

import com.example.dishesdifferent.R;
import com.example.dishesdifferent.base.BaseVmFragment;
import com.example.dishesdifferent.databinding.FragmentHelpZoneBinding;
import com.example.dishesdifferent.ui.helpzone.adapter.HelpZoneAdapter;
import com.example.dishesdifferent.utils.NavigationUtils;
import com.example.dishesdifferent.utils.RecyclerUtils;
import com.example.dishesdifferent.utils.ToolbarUtlis;
import com.example.dishesdifferent.vm.PovertyAlleviationAreaViewModel;

/**
 * The help zone's products. Given a shopId and title (the shop screen), only that shop's products.
 */
public class HelpZoneFragment extends BaseVmFragment<FragmentHelpZoneBinding, PovertyAlleviationAreaViewModel> {

    private final HelpZoneAdapter mAdapter = new HelpZoneAdapter();
    private RecyclerUtils mRecyclerUtils;
    /**
     * Stays empty when no shopId argument is given, and is sent as the storeId either way.
     */
    private String mShopId = "";

    @Override
    protected void initEvent() {
        String title = "助农专区";
        // The arguments are optional. Without them the default title and the empty shop id are
        // used.
        if (getArguments() != null) {
            mShopId = getArguments().getString("shopId", "");
            title = getArguments().getString("title", title);
        }
        ToolbarUtlis.getInstance().initToolbar(mActivity, title);
        // Two columns, with a transparent 10-pixel divider and no inset that acts only as spacing
        // below each item.
        mRecyclerUtils = RecyclerUtils.getInstance().initRecycler(mActivity, binding.rvList, mAdapter)
                .setGridLayoutRecycler(2)
                .addDividingLine(10, 0, R.color.transparent);
    }

    @Override
    protected void initListener() {
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle navi = new Bundle();
            // putSerializable needs the tapped item to be Serializable. The details destination
            // reads it back from mEntity.
            navi.putSerializable(mEntity, mAdapter.getItem(position));
            NavigationUtils.getInstance().navigate(mFragment, R.id.action_helpZoneFragment_to_helpZoneDetailsFragment, navi);
        });
    }

    @Override
    protected void startLoadData() {
        // Sends the page this list's PageInfo holds now. Its answer goes through setLoadData,
        // which does not advance the page.
        viewModel.getPovertyAlleviationProducts(mShopId, mRecyclerUtils.getPageInfo());
    }

    @Override
    protected void observerData() {
        // Only getContent() of the returned page entity reaches the adapter, and it replaces the
        // previous items.
        viewModel.productsListData.observe(this, data -> mRecyclerUtils.setLoadData(data.getContent()));
    }

    @Override
    protected Class<PovertyAlleviationAreaViewModel> getVmClass() {
        return PovertyAlleviationAreaViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_help_zone;
    }
}
