/*
 * Binds one product in the help zone grid: its title, its lowest price with a ¥ prefix, and its
 * first image.
 */
package com.example.dishesdifferent.ui.helpzone.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.dishesdifferent.R;
import com.example.dishesdifferent.domain.PovertyAlleviationProductsEntity;
import com.example.dishesdifferent.utils.CommitUtils;

public class HelpZoneAdapter extends BaseQuickAdapter<PovertyAlleviationProductsEntity, BaseViewHolder> {

    public HelpZoneAdapter() {
        super(R.layout.item_help_zone);
    }

    @Override
    protected void convert(BaseViewHolder helper, PovertyAlleviationProductsEntity item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_price, "¥" + item.getMinPrice());
        // images holds a comma-separated string, and only the first entry is loaded. "a.jpg,b.jpg"
        // loads "a.jpg", and a string with no comma loads whole. An empty string still gives one
        // element, but a null images value makes split throw.
        Glide.with(getContext()).load(CommitUtils.getSplitBySymbol(item.getImages(), ",")[0])
                .into((ImageView) helper.getView(R.id.iv_image));
    }
}
