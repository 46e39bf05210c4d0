/*
 * Shows the bean balance above two swipeable tabs, income and expense, each holding a
 * FlowingWaterFragment created with 0 or 1. initIndicatorData fills the title and fragment lists
 * in matching order, gives both to the ViewPager adapter, and builds a MagicIndicator navigator
 * from the same title list. ViewPagerHelper.bind then keeps the indicator in step with the pager.
 */
package com.example.dishesdifferent.ui.freshbeans;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.example.dishesdifferent.R;
import com.example.dishesdifferent.base.BaseViewModelActivity;
import com.example.dishesdifferent.databinding.ActivityMyBeanDetailBinding;
import com.example.dishesdifferent.ui.adapter.ExamplePagerAdapter;
import com.example.dishesdifferent.ui.freshbeans.fragment.FlowingWaterFragment;
import com.example.dishesdifferent.utils.MySharedPreferences;
import com.example.dishesdifferent.utils.ToolbarUtlis;
import com.example.dishesdifferent.vm.FlowingWaterViewModel;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 仙豆详情
 */
public class MyBeanDetailActivity extends BaseViewModelActivity<ActivityMyBeanDetailBinding, FlowingWaterViewModel> {

    private CommonNavigator mBeanCommonNavigator;
    /**
     * Title i labels fragment i, so both lists must be appended in the same order and kept the
     * same size.
     */
    private List<String> mBeanTitleList = new ArrayList<>();
    private List<Fragment> mBeanFragments = new ArrayList<>();

    @Override
    protected void initViews() {
        ToolbarUtlis.getInstance().initToolbar(mActivity, "仙豆商城", R.drawable.bg_white);
        initIndicatorData();
        binding.textView42.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    private void initIndicatorData() {
        mBeanTitleList.add("收入");
        mBeanTitleList.add("支出");
        // Arguments 0 and 1 sit at the same positions as the income and expense titles.
        mBeanFragments.add(FlowingWaterFragment.getInstanceFragment(0));
        mBeanFragments.add(FlowingWaterFragment.getInstanceFragment(1));
        mBeanCommonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles evenly across the indicator's width.
        mBeanCommonNavigator.setAdjustMode(true);
        binding.vpBean.setAdapter(new ExamplePagerAdapter(getSupportFragmentManager(), mBeanTitleList, mBeanFragments));
        mBeanCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows the title list, which holds two entries after the adds
                // above.
                return mBeanTitleList == null ? 0 : mBeanTitleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#333333"));
                colorTransitionPagerTitleView.setTextSize(16);
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.them));
                colorTransitionPagerTitleView.setText(mBeanTitleList.get(index));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        binding.vpBean.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The line under the selected title uses the same theme color as the selected
                // text.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                indicator.setColors(getResources().getColor(R.color.them));
                return indicator;
            }
        });
        binding.miBean.setNavigator(mBeanCommonNavigator);
        // Links pager scroll and selection events to the indicator, so swiping moves the line and
        // recolors the titles.
        ViewPagerHelper.bind(binding.miBean, binding.vpBean);
    }

    @Override
    protected void startLoadData() {
        super.startLoadData();
        // The balance reaches textView41 through the beanNum observer below; a null value leaves
        // the text unchanged.
        viewModel.getBeanMum(MySharedPreferences.getInstance().getToken(mContext));
    }

    @Override
    protected void observerData() {
        super.observerData();
        viewModel.beanNum.observe(this, beanNum -> {
            if (beanNum != null) {
                binding.textView41.setText(beanNum.getSum());
            }
        });
    }

    @Override
    protected Class<FlowingWaterViewModel> getViewModel() {
        return FlowingWaterViewModel.class;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_my_bean_detail;
    }
}
