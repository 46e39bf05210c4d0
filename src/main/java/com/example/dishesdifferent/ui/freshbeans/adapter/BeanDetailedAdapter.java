/*
 * Binds each ContentBean to one item_bean_detail row showing its title, creation time and amount,
 * with the amount's sign fixed for the whole adapter by the flag passed at construction.
 */
package com.example.dishesdifferent.ui.freshbeans.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.dishesdifferent.R;
import com.example.dishesdifferent.domain.ContentBean;

public class BeanDetailedAdapter extends BaseQuickAdapter<ContentBean, BaseViewHolder> implements LoadMoreModule {

    private int flag = -1;
    public BeanDetailedAdapter(int flag) {
        super(R.layout.item_bean_detail);
        this.flag = flag;
    }

    @Override
    protected void convert(BaseViewHolder helper, ContentBean item) {
        // Flag 0 puts a plus before the amount and any other value a minus, so an amount of 5
        // shows as +5 under flag 0 and as -5 under flag 1.
        if (flag == 0){
            helper.setText(R.id.textView43, item.getTitle())
                    .setText(R.id.textView44, item.getCreateTime())
                    .setText(R.id.textView45, "+" + item.getAmount())
            ;

        } else {
            helper.setText(R.id.textView43, item.getTitle())
                    .setText(R.id.textView44, item.getCreateTime())
                    .setText(R.id.textView45, "-" + item.getAmount())
            ;
        }

    }
}
