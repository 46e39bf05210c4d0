/*
 * Shows the user's bean balance and a horizontal strip of daily sign-in entries, and lets the user
 * sign in or ask to make up a missed day. Each request goes through MyBeanViewModel with the
 * stored token. The results come back through the LiveData observers set up in observerData, which
 * restyle the sign button, fill the balance and hand the list to the adapter. Loading starts in
 * initViews and startLoadData, and onRestart repeats it so the screen is current again after
 * returning from the detail or help screens.
 */
package com.example.dishesdifferent.ui.freshbeans;

import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.dishesdifferent.R;
import com.example.dishesdifferent.base.BaseViewModelActivity;
import com.example.dishesdifferent.databinding.ActivityMyBeanBinding;
import com.example.dishesdifferent.domain.BeanNum;
import com.example.dishesdifferent.domain.ErrorBean;
import com.example.dishesdifferent.domain.SignHistoryBean;
import com.example.dishesdifferent.ui.freshbeans.adapter.SignInAdapter;
import com.example.dishesdifferent.ui.helpzone.HelpZoneActivity;
import com.example.dishesdifferent.utils.CommitUtils;
import com.example.dishesdifferent.utils.MySharedPreferences;
import com.example.dishesdifferent.utils.RecyclerUtils;
import com.example.dishesdifferent.utils.ToolbarUtlis;
import com.example.dishesdifferent.vm.MyBeanViewModel;

import java.util.List;

/**
 * 我的仙豆
 */
public class MyBeanActivity extends BaseViewModelActivity<ActivityMyBeanBinding, MyBeanViewModel> {
    /**
     * Wraps rvSignIn and mAdapter; the signHistory observer passes each new list to it through
     * setLoadData.
     */
    private RecyclerUtils mRecyclerUtils;
    /**
     * initListener and the signHistory observer both read this adapter, so it must be created
     * before either runs.
     */
    private SignInAdapter mAdapter;

    @Override
    protected void initViews() {
        ToolbarUtlis.getInstance().initToolbar(mActivity, "仙豆商城", R.drawable.bg_white);
        // The callback sends the make-up request first and only then shows the dialog, so the
        // request goes out whether or not the user confirms.
        mAdapter = new SignInAdapter(new SignInAdapter.OnReplenishClickListener() {
            @Override
            public void replenishClick(SignHistoryBean bean, BaseViewHolder holder) {
                Log.e("121212", "replenishClick: " + bean.toString());
                // Only adapter positions 0 to 6 act here; a tap on position 7 or later does
                // nothing.
                if (holder.getBindingAdapterPosition() < 7) {
                    viewModel.replenishSign(MySharedPreferences.getInstance().getToken(MyBeanActivity.this),
                            bean.getYear4date() + "", bean.getIntegral() + "");
                    showNormalDialog(bean);
                }
            }
        });
        mRecyclerUtils = RecyclerUtils.getInstance().initRecycler(mActivity, binding.rvSignIn, mAdapter)
                .setLinearLayoutRecycler(RecyclerView.HORIZONTAL);
        // Only the history is requested here; startLoadData fetches the balance as well.
        viewModel.signHistory(MySharedPreferences.getInstance().getToken(this));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        viewModel.getBeanMum(MySharedPreferences.getInstance().getToken(mActivity));
        viewModel.signHistory(MySharedPreferences.getInstance().getToken(this));
    }

    @Override
    protected void initListener() {
        binding.imBeanDetail.setOnClickListener(view -> {
            startActivity(new Intent(MyBeanActivity.this, MyBeanDetailActivity.class));
        });
        binding.btnSign.setOnClickListener(view -> {
            viewModel.sign(MySharedPreferences.getInstance().getToken(mContext));
        });
        binding.textView39.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The help flag is set before HelpZoneActivity starts. textView38, textView39 and
                // goReplenish all follow this same order.
                CommitUtils.setHelpFlag(true);
                startActivity(new Intent(MyBeanActivity.this, HelpZoneActivity.class));
            }
        });
        binding.textView38.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommitUtils.setHelpFlag(true);
                startActivity(new Intent(MyBeanActivity.this, HelpZoneActivity.class));
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                SignHistoryBean bean = (SignHistoryBean) baseQuickAdapter.getData().get(i);
                bean.getIntegral();

            }
        });


    }

    @Override
    protected Class getViewModel() {
        return MyBeanViewModel.class;
    }

    @Override
    protected void startLoadData() {
        super.startLoadData();
        viewModel.getBeanMum(MySharedPreferences.getInstance().getToken(mActivity));
        viewModel.signHistory(MySharedPreferences.getInstance().getToken(this));
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_my_bean;
    }


    @Override
    protected void observerData() {
        super.observerData();
        viewModel.errorData.observe(this, new Observer<ErrorBean>() {
            @Override
            public void onChanged(ErrorBean bean) {
                // Only an error whose message equals this exact text gives the button its signed
                // look; any other error leaves the button unchanged.
                if (bean.getMessage().equals("今天已经签过了")) {
                    binding.btnSign.setBackgroundDrawable(ContextCompat.getDrawable(MyBeanActivity.this, R.drawable.sign_in_failed));
                    binding.btnSign.setText("已签到");
                }

            }
        });
        viewModel.data.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                // Any emission on data gives the button its signed look, then startLoadData
                // reloads the balance and history so the new entry and total show up.
                binding.btnSign.setBackgroundDrawable(ContextCompat.getDrawable(MyBeanActivity.this, R.drawable.sign_in_failed));
                binding.btnSign.setText("已签到");
                startLoadData();
            }
        });
        viewModel.beanNum.observe(this, new Observer<BeanNum>() {
            @Override
            public void onChanged(BeanNum beanNum) {
                // A null value leaves the previous balance on screen.
                if (beanNum != null) {
                    binding.tvBeanNum.setText(beanNum.getSum());
                }
            }
        });
        viewModel.signHistory.observe(this, new Observer<List<SignHistoryBean>>() {
            @Override
            public void onChanged(List<SignHistoryBean> signHistoryBeans) {
                // signedCount is reset on every update and counts every signed entry in the list.
                // For example, signed, signed, unsigned, signed gives 3. That total is what
                // tvConnect shows.
                signedCount = 0;
                for (int i = 0; i < signHistoryBeans.size(); i++) {
                    Log.e("171717", "onChanged: " + signHistoryBeans.get(i).toString());
                    // The signed look is applied when the entry's date text is contained in "今天"
                    // and that entry is signed.
                    if ("今天".contains(signHistoryBeans.get(i).getSignDate()) && signHistoryBeans.get(i).isSigned()) {
                        binding.btnSign.setBackgroundDrawable(ContextCompat.getDrawable(MyBeanActivity.this, R.drawable.sign_in_failed));
                        binding.btnSign.setText("已签到");
                    }
                    // Each entry gets the adapter view type that matches its signed state, so the
                    // adapter can draw signed and unsigned days differently.
                    if (signHistoryBeans.get(i).isSigned()) {
                        // Within indices 0 to 7, each signed entry adds one to signConnect and
                        // each unsigned entry sets it back to zero. Starting from zero, signed,
                        // unsigned, signed, signed leaves 2. Entries from index 8 on do not change
                        // it.
                        if (i < 8) {
                            signConnect++;
                        }
                        signHistoryBeans.get(i).setItemType(mAdapter.TYPE_SIGN);
                    } else {
                        if (i <= 7) {
                            signConnect = 0;
                        }
                        signHistoryBeans.get(i).setItemType(mAdapter.TYPE_NO_SIGN);
                    }
                    if (signHistoryBeans.get(i).isSigned()) {
                        Log.e("121212", "onChanged: " + signConnect);
                        signedCount++;
                    }

                }
                binding.tvConnect.setText("" + signedCount);
                // The strip is scrolled to position 5 before the new list is loaded through
                // mRecyclerUtils.
                binding.rvSignIn.scrollToPosition(5);
                mRecyclerUtils.setLoadData(signHistoryBeans);
            }
        });
    }

    private int signConnect = 0;
    private int signedCount = 0;

    /**
     * Confirming passes the same bean on to goReplenish after the dialog is dismissed.
     */
    private void showNormalDialog(SignHistoryBean beanSignInBean) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.mipmap.logo512x512);
        builder.setTitle("去补签");
        builder.setMessage("点击补签功能后需要一小时内购买商品才能生效，您现在需要前往购买吗？");
        // This is the dialog's only button; it closes the dialog and then opens the help zone
        // through goReplenish.
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                goReplenish(beanSignInBean);
            }
        });
        // 显示
        builder.create().show();
    }

    public void goReplenish(SignHistoryBean bean) {
        CommitUtils.setHelpFlag(true);
        startActivity(new Intent(this, HelpZoneActivity.class));
    }
}
