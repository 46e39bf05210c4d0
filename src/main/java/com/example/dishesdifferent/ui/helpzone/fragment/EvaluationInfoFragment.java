/*
 * Shows the comments of one product as type 2 rows of HelpZoneDetailsAdapter in a vertical list.
 * initEvent sets the toolbar and the list. startLoadData requests the product details using the
 * row passed in the arguments. observerData turns each answer's comments into rows. startLoadData
 * uses mRecyclerUtils, so it depends on initEvent having run first.
 */
package com.example.dishesdifferent.ui.helpzone.fragment;

import com.example.dishesdifferent.R;
import com.example.dishesdifferent.base.BaseVmFragment;
import com.example.dishesdifferent.databinding.FragmentHelpZoneBinding;
import com.example.dishesdifferent.domain.CommentInfoEntity;
import com.example.dishesdifferent.domain.CommodityDetailsEntity;
import com.example.dishesdifferent.ui.helpzone.adapter.HelpZoneDetailsAdapter;
import com.example.dishesdifferent.utils.CommitUtils;
import com.example.dishesdifferent.utils.RecyclerUtils;
import com.example.dishesdifferent.utils.ToolbarUtlis;
import com.example.dishesdifferent.vm.PovertyAlleviationAreaViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品评价: the comments of the product whose comment row was tapped, as comment rows without a
 * header.
 */
public class EvaluationInfoFragment extends BaseVmFragment<FragmentHelpZoneBinding, PovertyAlleviationAreaViewModel> {

    private final HelpZoneDetailsAdapter mAdapter = new HelpZoneDetailsAdapter();
    /**
     * Created in initEvent. It holds the paging state that is sent with the request.
     */
    private RecyclerUtils mRecyclerUtils;

    @Override
    protected void initEvent() {
        ToolbarUtlis.getInstance().initToolbar(mActivity, "商品评价");
        mRecyclerUtils = RecyclerUtils.getInstance().initRecycler(mActivity, binding.rvList, mAdapter)
                .setLinearLayoutRecycler()
                .addDividingLine();
    }

    @Override
    protected void startLoadData() {
        // The arguments must carry the tapped row under the mEntity key; requireArguments throws
        // IllegalStateException when there are none.
        CommodityDetailsEntity row = (CommodityDetailsEntity) requireArguments().getSerializable(mEntity);
        // The process-wide help-zone flag decides which of the row's two goods ids is requested.
        viewModel.getPovertyAlleviationProductsDetails(CommitUtils.isHelpZone() ? row.getAppHelpPoorGoodsId() : row.getFarmerCapitalGoodsId(),
                mRecyclerUtils.getPageInfo());
    }

    @Override
    protected void observerData() {
        // Each answer replaces the whole list through setLoadData, so the shown comments always
        // match the latest response.
        viewModel.commodityDetailsData.observe(this, details -> {
            List<CommodityDetailsEntity> rows = new ArrayList<>();
            // Each comment in the details becomes one type 2 row.
            for (CommentInfoEntity.Content comment : details.getHelpPoorOrderComment().getContent()) {
                rows.add(new CommodityDetailsEntity(2, comment));
            }
            // With no comments, a single row without data is added, and the adapter shows it as
            // 暂无评价.
            if (rows.isEmpty()) {
                rows.add(new CommodityDetailsEntity(2));
            }
            mRecyclerUtils.setLoadData(rows);
        });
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
