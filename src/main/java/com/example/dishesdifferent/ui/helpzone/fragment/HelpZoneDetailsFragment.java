/*
 * Shows one product's detail page, for either the help zone or the agricultural-materials zone,
 * with a vertical list of detail sections and a two-column grid of recommended products. onCreate
 * takes the product entity from the arguments. initEvent builds the toolbar, both lists and the
 * share dialog. startLoadData asks the view model for details and follow state. observerData turns
 * the returned details into typed rows and only then requests recommendations.
 * CommitUtils.isHelpZone() decides, at every call site, whether the help-poor id or the
 * farmer-capital id is sent. While the screen is started, a local "shareGoods" broadcast triggers
 * a share report.
 */
package com.example.dishesdifferent.ui.helpzone.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.example.dishesdifferent.R;
import com.example.dishesdifferent.base.BaseVmFragment;
import com.example.dishesdifferent.databinding.FragmentHelpZoneDetailsBinding;
import com.example.dishesdifferent.domain.CommentInfoEntity;
import com.example.dishesdifferent.domain.CommodityDetailsEntity;
import com.example.dishesdifferent.domain.HelpZoneDetailsEntity;
import com.example.dishesdifferent.domain.PovertyAlleviationProductsEntity;
import com.example.dishesdifferent.domain.ProductSpecificationsBean;
import com.example.dishesdifferent.domain.StoreInfoEntity;
import com.example.dishesdifferent.enums.PageDifferentiationEnum;
import com.example.dishesdifferent.ui.helpzone.adapter.HelpZoneAdapter;
import com.example.dishesdifferent.ui.helpzone.adapter.HelpZoneDetailsAdapter;
import com.example.dishesdifferent.utils.CommitUtils;
import com.example.dishesdifferent.utils.MySharedPreferences;
import com.example.dishesdifferent.utils.NavigationUtils;
import com.example.dishesdifferent.utils.PageInfo;
import com.example.dishesdifferent.utils.RecyclerUtils;
import com.example.dishesdifferent.utils.ToolbarUtlis;
import com.example.dishesdifferent.view.ChooseProductSpecificationsDialog;
import com.example.dishesdifferent.view.ShareAskDialog;
import com.example.dishesdifferent.vm.PovertyAlleviationAreaViewModel;
import com.luck.picture.lib.tools.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Gets its view binding and PovertyAlleviationAreaViewModel from BaseVmFragment, which calls the
 * overridden init, load and observe hooks.
 */
public class HelpZoneDetailsFragment extends BaseVmFragment<FragmentHelpZoneDetailsBinding, PovertyAlleviationAreaViewModel> {

    /**
     * Holds the typed detail rows built in the commodityDetailsData observer.
     */
    private HelpZoneDetailsAdapter mAdapter = new HelpZoneDetailsAdapter();
    /**
     * Holds the recommended products shown in the grid of rvList2.
     */
    private HelpZoneAdapter mListAdapter = new HelpZoneAdapter();
    private RecyclerUtils mRecyclerListUtils, mRecyclerDetailsUtils;
    /**
     * The product passed in the arguments; it stays null if the argument is missing or of another
     * type, and the load calls then send "" as the id.
     */
    private PovertyAlleviationProductsEntity mData;
    /**
     * Stays null until the first details response arrives; the shop, customer service and cart
     * buttons do nothing or show a toast while it is null.
     */
    private HelpZoneDetailsEntity mProductDetailsData;
    /**
     * Created only when mData is non-null; the share button checks mData before using it.
     */
    private ShareAskDialog mShareAskDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The entity is read under the mEntity key, the same key this screen uses when it
            // navigates to itself.
            Object object = getArguments().getSerializable(mEntity);
            if (object instanceof PovertyAlleviationProductsEntity) {
                mData = (PovertyAlleviationProductsEntity) object;
            }
        }
    }

    @Override
    protected void initEvent() {
        // Falls back to the fixed title "商品详情" when there is no entity or its title is empty.
        ToolbarUtlis.getInstance().initToolbar(mActivity, mData == null || TextUtils.isEmpty(mData.getTitle()) ? "商品详情" : mData.getTitle());
        // The two RecyclerUtils instances are kept so that later loads can push data into the
        // matching list.
        mRecyclerDetailsUtils = RecyclerUtils.getInstance().initRecycler(mActivity, binding.rvList, mAdapter).setLinearLayoutRecycler();
        mRecyclerListUtils = RecyclerUtils.getInstance().initRecycler(mActivity, binding.rvList2, mListAdapter)
                .setGridLayoutRecycler(2)
                .addDividingLine(10, 0, R.color.transparent);
        // The share image is the first comma-separated entry of the images, so "a.jpg,b.jpg" gives
        // "a.jpg".
        if (mData != null) mShareAskDialog = new ShareAskDialog(mActivity).setBaseData(getChildFragmentManager(), mData.getTitle(), mData.getDetail(), CommitUtils.getSplitBySymbol(mData.getImages(), ",")[0]).observerData();
    }

    @Override
    protected void initListener() {
        // Pull to refresh repeats the full load; the spinner is stopped in the details observer,
        // not here.
        binding.srlRefresh.setOnRefreshListener(this::startLoadData);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Bundle navi = new Bundle();
            CommodityDetailsEntity item = mAdapter.getItem(position);
            switch (view.getId()) {
                // Opens the shop of the tapped row, using the store fields carried by that row.
                case R.id.btn_goshop: //点击店铺
                    navi.putString("shopId", item.getStoreId());
                    navi.putString("avatar", item.getAvatarPath());
                    navi.putString("title", item.getStoreName());
                    NavigationUtils.getInstance().navigate(mFragment, R.id.action_helpZoneDetailsFragment_to_shopInfoFragment, navi);
                    break;
                case R.id.btn_product_evaluation: //点击评论
                    // Passes the whole row, which holds the goods ids set while the comment rows
                    // were built.
                    navi.putSerializable(mEntity, mAdapter.getItem(position));
                    NavigationUtils.getInstance().navigate(mFragment, R.id.action_helpZoneDetailsFragment_to_evaluationInfoFragment, navi);
                    break;
                default:
                    break;
            }
        });

        // A tapped recommendation opens this same screen again, with that product as its argument.
        mListAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle navi = new Bundle();
            navi.putSerializable(mEntity, mListAdapter.getItem(position));
            NavigationUtils.getInstance().navigate(mFragment, R.id.action_helpZoneDetailsFragment_self, navi);
        });

        binding.setOnClick(view -> {
            switch (view.getId()) {
                case R.id.btn_share: //分享
                    if (mData == null) break;
                    // The zone decides both the page enum and which product id is shared.
                    mShareAskDialog.shareFunction(CommitUtils.isHelpZone() ? PageDifferentiationEnum.HELP : PageDifferentiationEnum.AGRICULTURAL_MATERIALS, CommitUtils.isHelpZone() ? mData.getHelpPoorGoodsId() : mData.getFarmerCapitalGoodsId());
                    break;
                case R.id.btn_shop: //进店
                    // Reads the store from the loaded details, not from mData, so it works only
                    // after a response has arrived.
                    if (mProductDetailsData == null) break;
                    Bundle navi = new Bundle();
                    navi.putString("shopId", mProductDetailsData.getStoreId());
                    navi.putString("avatar", mProductDetailsData.getAppStoreManage().getAvatarPath());
                    navi.putString("title", mProductDetailsData.getAppStoreManage().getStoreName());
                    NavigationUtils.getInstance().navigate(mFragment, R.id.action_helpZoneDetailsFragment_to_shopInfoFragment, navi);
                    break;
                case R.id.btn_customer_service: //客服
                    if (mProductDetailsData == null) break;
                    CommitUtils.callPhone(mActivity, mProductDetailsData.getAppStoreManage().getContactNumber());
                    break;
                case R.id.btn_goods_add_order: //添加购物车
                    // Gathers the store, price, stock, delivery and SKU data into one bean for the
                    // specification dialog. Title and goods ids come from mData, and the image
                    // comes from the first entry of the details images.
                    if (mProductDetailsData != null) {
                        ProductSpecificationsBean bean = new ProductSpecificationsBean();
                        bean.setStoreUserId(mProductDetailsData.getAppStoreManage().getUserId());
                        bean.setStoreUserAddress(mProductDetailsData.getAppStoreManage().getStoreAddress());
                        bean.setStoreId(mProductDetailsData.getStoreId());
                        bean.setStoreAvatar(mProductDetailsData.getAppStoreManage().getAvatarPath());
                        bean.setStoreName(mProductDetailsData.getAppStoreManage().getStoreName());
                        bean.setHelpPoorGoodsId(mData.getHelpPoorGoodsId());
                        bean.setFarmerCapitalGoodsId(mData.getFarmerCapitalGoodsId());
                        bean.setCommodityImg(CommitUtils.getSplitBySymbol(mProductDetailsData.getImages(), ",")[0]);
                        bean.setCommodityTitle(mData.getTitle());
                        bean.setMinPrice(mProductDetailsData.getMinPrice());
                        bean.setMaxPrice(mProductDetailsData.getMaxPrice());
                        bean.setTotalInventory(mProductDetailsData.getStocks());
                        bean.setDelivery(mProductDetailsData.getDelivery());
                        bean.setFreight(mProductDetailsData.getFreight());
                        bean.setSpecification(mProductDetailsData.getSkus());
                        new ChooseProductSpecificationsDialog(mActivity).setOriginalData(bean).show();
                    } else {
                        ToastUtils.s(mActivity, "商品数据异常");
                    }
                    break;
                case R.id.btn_attention: //关注
                    if (mData == null) break;
                    // Sends the button's checked state together with the id of the current zone.
                    if (CommitUtils.isHelpZone()) {
                        viewModel.addOrCancelAttention(binding.btnAttention.isChecked(), mData.getHelpPoorGoodsId());
                    } else {
                        viewModel.addOrCancelAttention(binding.btnAttention.isChecked(), mData.getFarmerCapitalGoodsId());
                    }
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    protected void startLoadData() {
        PageInfo info = new PageInfo();
        // A page size of 2 goes with the details request, while the follow query uses a fresh
        // PageInfo.
        info.setPageSize(2);
        if (CommitUtils.isHelpZone()) {
            // An empty id is sent when no id is available, rather than skipping the call.
            viewModel.getPovertyAlleviationProductsDetails(mData != null && !TextUtils.isEmpty(mData.getHelpPoorGoodsId()) ? mData.getHelpPoorGoodsId() : "", info);
            viewModel.queryAttention(mData != null ? mData.getHelpPoorGoodsId() : "", new PageInfo());
        } else {
            viewModel.getPovertyAlleviationProductsDetails(mData != null && !TextUtils.isEmpty(mData.getFarmerCapitalGoodsId()) ? mData.getFarmerCapitalGoodsId() : "", info);
            viewModel.queryAttention(mData != null ? mData.getFarmerCapitalGoodsId() : "", new PageInfo());
        }
    }

    @Override
    protected Class<PovertyAlleviationAreaViewModel> getVmClass() {
        return PovertyAlleviationAreaViewModel.class;
    }

    @Override
    protected void observerData() {
        // Each details response rebuilds the whole row list in this order: product, comments,
        // store, text details, pictures, trade notice.
        viewModel.commodityDetailsData.observe(this, mProductDetailsData -> {
            // Any status other than "0" turns add-to-cart into a grey, unclickable "已下架" button;
            // nothing in this observer turns it back on.
            if (!"0".equals(mProductDetailsData.getStatus())) {
                binding.btnGoodsAddOrder.setClickable(false);
                binding.btnGoodsAddOrder.setBackgroundColor(getResources().getColor(R.color.grey));
                binding.btnGoodsAddOrder.setText("已下架");
            }
            // Stored before the rows are built, so the button handlers see the new data at once.
            this.mProductDetailsData = mProductDetailsData;
            // Recommendations are requested only after details arrive, so each refresh also
            // reloads the grid.
            if (CommitUtils.isHelpZone()) {
                viewModel.getPovertyRecommendedInfor(mData != null ? mData.getHelpPoorGoodsId() : "", new PageInfo());
            } else {
                viewModel.getPovertyRecommendedInfor(mData != null ? mData.getFarmerCapitalGoodsId() : "", new PageInfo());
            }
            // Ends the pull-to-refresh spinner started by the refresh listener.
            binding.srlRefresh.setRefreshing(false);
            //商品数据初始化
            List<CommodityDetailsEntity> rows = new ArrayList<>();
            // The first argument is the row type number for HelpZoneDetailsAdapter: 1 product, 2
            // comment, 3 store, 4 text, 5 picture.
            rows.add(new CommodityDetailsEntity(1, mProductDetailsData));

            //初始化评论数据
            if (mProductDetailsData.getHelpPoorOrderComment() != null && mProductDetailsData.getHelpPoorOrderComment().getContent() != null && mProductDetailsData.getHelpPoorOrderComment().getContent().size() > 0) {
                for (int i = 0; i < mProductDetailsData.getHelpPoorOrderComment().getContent().size(); i++) {
                    CommentInfoEntity.Content mComment = mProductDetailsData.getHelpPoorOrderComment().getContent().get(i);
                    CommodityDetailsEntity mCommodityData = new CommodityDetailsEntity(2, mComment);
                    // Only the first comment carries the title flag, so three comments give true,
                    // false, false.
                    mCommodityData.setTitle(i == 0);
                    mCommodityData.setAppHelpPoorGoodsId(mProductDetailsData.getHelpPoorGoodsId());
                    mCommodityData.setFarmerCapitalGoodsId(mProductDetailsData.getFarmerCapitalGoodsId());
                    rows.add(mCommodityData);
                }
            } else {
                // With no comments, one empty type-2 row with the title flag still keeps the
                // comment section and its goods ids.
                CommodityDetailsEntity mCommodityData = new CommodityDetailsEntity(2);
                mCommodityData.setTitle(true);
                mCommodityData.setAppHelpPoorGoodsId(mProductDetailsData.getHelpPoorGoodsId());
                mCommodityData.setFarmerCapitalGoodsId(mProductDetailsData.getFarmerCapitalGoodsId());
                rows.add(mCommodityData);
            }

            //店铺数据初始化
            StoreInfoEntity appStoreManage = mProductDetailsData.getAppStoreManage();
            rows.add(new CommodityDetailsEntity(3, appStoreManage));

            //初始化产品详情文本数据
            if (!TextUtils.isEmpty(mProductDetailsData.getDetail())) {
                // The title is set on the details object itself, which this row then wraps.
                mProductDetailsData.setTitle("产品详情");
                rows.add(new CommodityDetailsEntity(4, mProductDetailsData));
            }

            //初始化产品详情图片数据
            if (!TextUtils.isEmpty(mProductDetailsData.getPicture())) {
                // One picture row is added per comma-separated entry, so "p1,p2" adds two type-5
                // rows.
                for (String picture : CommitUtils.getSplitBySymbol(mProductDetailsData.getPicture(), ",")) {
                    mProductDetailsData.setPicture(picture);
                    rows.add(new CommodityDetailsEntity(5, mProductDetailsData));
                }
            }

            //初始化交易信息
            mProductDetailsData.setTitle("交易须知");
            mProductDetailsData.setDetail("1、平台卖家销售并发货的商品，由平台卖家提供相应的售后服务。请您放心购买！\n" +
                    "2、买家下单前请确认好收货地址、数量及规格等，收到货物后请及时妥善保存，关于产品问题请及时联系卖家协商。\n" +
                    "3、本平台商品信息均来自于合作方，其真实性、准确性和合法性由信息拥有者（合作方）负责。");
            rows.add(new CommodityDetailsEntity(4, mProductDetailsData));

            //开始添加数据
            mRecyclerDetailsUtils.setLoadData(rows);
        });

        viewModel.recommendedInforListData.observe(this, data -> {
            List<PovertyAlleviationProductsEntity> content = data.getContent();
            // The "recommended" heading is shown only once a recommendation response arrives.
            binding.tvRecommendedProducts.setVisibility(View.VISIBLE);
            mRecyclerListUtils.setLoadData(content);
        });

        viewModel.queryAttentionData.observe(this, data -> {
            // Checked when the query returns at least one entry; a null or empty content list
            // unchecks it.
            binding.btnAttention.setChecked(data.getContent() != null && data.getContent().size() > 0);
        });

        viewModel.attentionData.observe(this, data -> {
            binding.btnAttention.setChecked(binding.btnAttention.isChecked());
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_help_zone_details;
    }

    /**
     * Reports a share with the stored token and the help-poor id; it does nothing when mData or
     * that id is empty.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (mData != null && !TextUtils.isEmpty(mData.getHelpPoorGoodsId())) {
                viewModel.shareGoods(MySharedPreferences.getInstance().getToken(context), mData.getHelpPoorGoodsId());
            }
        }
    };

    @Override
    public void onStart() {
        super.onStart();
        // Registered on every start so that a share finished while the screen is visible is
        // reported.
        registerReceiver(mActivity, "shareGoods", receiver);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the registration in onStart, so a screen left on the back stack reports no
        // share.
        unregisterReceiver(mActivity, receiver);
    }

    /**
     * The filter matches only the given action. RECEIVER_NOT_EXPORTED keeps broadcasts from other
     * apps from reaching the receiver.
     */
    public void registerReceiver(Activity mActivity, String action, BroadcastReceiver receiver) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(action);
        ContextCompat.registerReceiver(mActivity, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    public void unregisterReceiver(Activity mActivity, BroadcastReceiver receiver) {
        // The receiver must be currently registered, as the onStart and onStop pairing ensures.
        mActivity.unregisterReceiver(receiver);
    }
}
