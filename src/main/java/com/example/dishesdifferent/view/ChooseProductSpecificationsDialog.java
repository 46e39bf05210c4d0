/*
 * An AlertDialog whose content is built by setOriginalData, which must be called before show().
 * That method inflates the view, fills it from a ProductSpecificationsBean with one radio button
 * per SKU, and sets the two buttons. On confirm, the checked SKU's id and the typed quantity go to
 * AppRepository.addCart through a BaseViewModel scoped to the owner activity. requestMessage then
 * shows the success text. The owner activity must be a ViewModelStoreOwner, or the cast on confirm
 * fails.
 */
package com.example.dishesdifferent.view;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.bumptech.glide.Glide;
import com.example.dishesdifferent.R;
import com.example.dishesdifferent.domain.HelpZoneDetailsEntity;
import com.example.dishesdifferent.domain.ProductSpecificationsBean;
import com.example.dishesdifferent.respository.AppRepository;
import com.example.dishesdifferent.utils.CommitUtils;
import com.example.dishesdifferent.vm.BaseViewModel;

/**
 * Shows the product with its prices, stock, delivery and specs; confirming adds the checked spec
 * in the given quantity to the cart.
 */
public class ChooseProductSpecificationsDialog extends AlertDialog {

    public ChooseProductSpecificationsDialog(Activity activity) {
        super(activity);
        // The owner activity is kept so that the confirm handler can get a ViewModel scoped to it.
        setOwnerActivity(activity);
    }

    public ChooseProductSpecificationsDialog setOriginalData(ProductSpecificationsBean bean) {
        // Inflated without a parent. setView below gives the view its container.
        View view = getLayoutInflater().inflate(R.layout.dialog_choose_product_specifications, null);
        Glide.with(getContext()).load(bean.getCommodityImg()).into((ImageView) view.findViewById(R.id.iv_image));
        ((TextView) view.findViewById(R.id.tv_title)).setText(bean.getCommodityTitle());
        ((TextView) view.findViewById(R.id.tv_price)).setText("¥" + bean.getMinPrice() + " - ¥" + bean.getMaxPrice());
        ((TextView) view.findViewById(R.id.tv_stock)).setText("库存 " + bean.getTotalInventory());
        ((TextView) view.findViewById(R.id.tv_delivery)).setText(bean.getDelivery() + "  运费 ¥" + bean.getFreight());
        RadioGroup specifications = view.findViewById(R.id.rg_specification);
        // After the loop the first button is checked, so confirm always finds a checked spec.
        for (HelpZoneDetailsEntity.Sku sku : bean.getSpecification()) {
            RadioButton button = new RadioButton(getContext());
            button.setText(sku.getName() + "  ¥" + sku.getPrice());
            // The SKU id lives in the button's tag and is read back on confirm.
            button.setTag(sku.getId());
            // The buttons get no ids here. getCheckedRadioButtonId relies on the ids RadioGroup
            // assigns to children added without one.
            specifications.addView(button);
        }
        ((RadioButton) specifications.getChildAt(0)).setChecked(true);
        EditText quantity = view.findViewById(R.id.et_quantity);
        // setView must come before the dialog is shown.
        setView(view);
        setButton(BUTTON_POSITIVE, "加入购物车", (dialog, which) -> {
            String skuId = (String) specifications.findViewById(specifications.getCheckedRadioButtonId()).getTag();
            String count = quantity.getText().toString();
            // Scoped to the owner activity, so it is the same BaseViewModel instance that other
            // code scoped to that activity gets.
            BaseViewModel viewModel = new ViewModelProvider((ViewModelStoreOwner) getOwnerActivity()).get(BaseViewModel.class);
            // An empty field sends 0; any other text goes through Integer.parseInt, so "3" sends
            // 3. The help-zone flag picks which goods id is sent.
            viewModel.requestMessage(AppRepository.addCart(viewModel.token(),
                    CommitUtils.isHelpZone() ? bean.getHelpPoorGoodsId() : bean.getFarmerCapitalGoodsId(),
                    skuId, TextUtils.isEmpty(count) ? 0 : Integer.parseInt(count)), "已加入购物车");
        });
        // AlertDialog already closes itself after a button's listener runs.
        setButton(BUTTON_NEGATIVE, "取消", (dialog, which) -> dismiss());
        return this;
    }
}
