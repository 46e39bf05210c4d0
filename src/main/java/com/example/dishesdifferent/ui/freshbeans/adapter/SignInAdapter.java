/*
 * Shows a sign-in history with one of two cell layouts per item type. Unsigned days near the start
 * get a make-up label and a click that passes the item and its view holder to the listener given
 * at construction, which decides what happens next.
 */
package com.example.dishesdifferent.ui.freshbeans.adapter;

import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.dishesdifferent.R;
import com.example.dishesdifferent.domain.SignHistoryBean;

public class SignInAdapter extends BaseMultiItemQuickAdapter<SignHistoryBean, BaseViewHolder> {

    /**
     * The constructor maps these ids to layouts, so the type each SignHistoryBean reports must
     * match one of them.
     */
    public final int TYPE_SIGN = 1;
    public final int TYPE_NO_SIGN = 2;
    public OnReplenishClickListener mOnReplenishClickListener = null;

    public SignInAdapter(OnReplenishClickListener onReplenishClickListener) {
        addItemType(TYPE_SIGN, R.layout.item_sign);
        addItemType(TYPE_NO_SIGN, R.layout.item_no_sign);
        this.mOnReplenishClickListener = onReplenishClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, SignHistoryBean item) {
        Log.e("121313", "convert: " + helper.getBindingAdapterPosition());
        // Only the first seven bound positions get the make-up sign-in label and click handling.
        // Signed days and later rows show the beans of the day.
        if (!item.isSigned() && helper.getBindingAdapterPosition() < 7) {
            helper.setText(R.id.tv_gold_num, "补签").
                    setText(R.id.tv_day, item.getSignDate());
            helper.itemView.findViewById(R.id.items).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The public listener field is read when the click happens, so a listener
                    // assigned after binding is the one that gets called.
                    mOnReplenishClickListener.replenishClick(item, helper);
                }
            });
        }
        else {
            // An integral of 10 shows as +10 next to the sign date.
            helper.setText(R.id.tv_gold_num, "+" + item.getIntegral()).
                    setText(R.id.tv_day, item.getSignDate());
        }
    }

    public interface OnReplenishClickListener {
        void replenishClick(SignHistoryBean beanSignInBean, BaseViewHolder helper);
    }
}
