/*
 * Binds each DoubleListEntity's name in a list row. Checked entries take the theme colour
 * R.color.them, and the others take dark grey.
 */
package com.example.dishesdifferent.view.adapter;

import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.dishesdifferent.R;
import com.example.dishesdifferent.domain.DoubleListEntity;

public class FoldDoubleListAdapter extends BaseQuickAdapter<DoubleListEntity, BaseViewHolder> {

    public FoldDoubleListAdapter() {
        super(R.layout.item_fold_double_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, DoubleListEntity item) {
        helper.setText(R.id.tv_name, item.getName())
                .setTextColor(R.id.tv_name, item.isChecked() ? ContextCompat.getColor(getContext(), R.color.them) : Color.parseColor("#333333"));
    }
}
