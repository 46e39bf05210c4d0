/*
 * Renders the product details screen as one list of rows of five kinds. The type number of each
 * CommodityDetailsEntity picks both the layout and the binding. getData returns a different type
 * depending on the row kind. Two buttons in the row layouts report taps to the adapter's child
 * click listener, which the screen sets.
 */
package com.example.dishesdifferent.ui.helpzone.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.dishesdifferent.R;
import com.example.dishesdifferent.domain.CommentInfoEntity;
import com.example.dishesdifferent.domain.CommodityDetailsEntity;
import com.example.dishesdifferent.domain.HelpZoneDetailsEntity;
import com.example.dishesdifferent.domain.StoreInfoEntity;
import com.example.dishesdifferent.utils.CommitUtils;

/**
 * Product details rows: 1 product, 2 comment (with the section header when isTitle), 3 store,
 * 4 titled text, 5 picture.
 */
public class HelpZoneDetailsAdapter extends BaseMultiItemQuickAdapter<CommodityDetailsEntity, BaseViewHolder> {

    public HelpZoneDetailsAdapter() {
        // These numbers must match what CommodityDetailsEntity.getItemType returns.
        // EvaluationInfoFragment, for example, builds its rows with type 2.
        addItemType(1, R.layout.item_details_product);
        addItemType(2, R.layout.item_details_comment);
        addItemType(3, R.layout.item_details_store);
        addItemType(4, R.layout.item_details_text);
        addItemType(5, R.layout.item_details_picture);
        // Registering these ids is what sends taps on btn_goshop and btn_product_evaluation to the
        // child click listener.
        addChildClickViewIds(R.id.btn_goshop, R.id.btn_product_evaluation);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommodityDetailsEntity item) {
        switch (item.getItemType()) {
            case 1:
                // getData is generic and the target type decides the cast. A type 1 row must
                // therefore hold a HelpZoneDetailsEntity, or the assignment throws
                // ClassCastException.
                HelpZoneDetailsEntity product = item.getData();
                helper.setText(R.id.tv_title, product.getTitle())
                        .setText(R.id.tv_price, "¥" + product.getMinPrice() + " - ¥" + product.getMaxPrice())
                        .setText(R.id.tv_stock, "库存 " + product.getStocks());
                // Only the first comma-separated image of the product is shown.
                loadImage(helper, R.id.iv_image, CommitUtils.getSplitBySymbol(product.getImages(), ",")[0]);
                break;
            case 2:
                CommentInfoEntity.Content comment = item.getData();
                // setGone hides the evaluation button unless the row is the section header. A
                // comment row with no data is a placeholder: it gets an empty user line and the
                // text 暂无评价.
                helper.setGone(R.id.btn_product_evaluation, !item.isTitle())
                        .setText(R.id.tv_user, comment == null ? "" : comment.getUserName() + "  " + comment.getCreateTime())
                        .setText(R.id.tv_comment, comment == null ? "暂无评价" : comment.getComment());
                break;
            case 3:
                StoreInfoEntity store = item.getData();
                helper.setText(R.id.tv_store_name, store.getStoreName());
                loadImage(helper, R.id.iv_avatar, store.getAvatarPath());
                break;
            case 4:
                HelpZoneDetailsEntity text = item.getData();
                helper.setText(R.id.tv_title, text.getTitle())
                        .setText(R.id.tv_detail, text.getDetail());
                break;
            case 5:
                // The explicit type argument is needed because there is no assignment to infer the
                // cast from.
                loadImage(helper, R.id.iv_picture, item.<HelpZoneDetailsEntity>getData().getPicture());
                break;
            // Rows of any other type are left unbound.
            default:
                break;
        }
    }

    /**
     * Loads url into the ImageView with viewId inside this row through Glide.
     */
    private void loadImage(BaseViewHolder helper, int viewId, String url) {
        Glide.with(getContext()).load(url).into((ImageView) helper.getView(viewId));
    }
}
