/*
 * Binding for a product details layout under a LinearLayout root: a follow CheckBox, an
 * add-to-cart Button, two RecyclerViews, a SwipeRefreshLayout and a recommended-products heading.
 * bind looks up these six ids in order and throws NullPointerException naming the first one
 * missing. setOnClick then routes one listener to the bottom-bar buttons, three looked up on each
 * call and two taken from the bound fields, so the listener must tell them apart by view id.
 */
package com.example.dishesdifferent.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.example.dishesdifferent.R;

/**
 * Inflated binding class for R.layout.fragment_help_zone_details.
 */
public final class FragmentHelpZoneDetailsBinding implements ViewBinding {

  private final LinearLayout rootView;

  /**
   * A CheckBox, so a click toggles its checked state before the click listener runs.
   */
  public final CheckBox btnAttention;

  public final Button btnGoodsAddOrder;

  public final RecyclerView rvList;

  public final RecyclerView rvList2;

  public final SwipeRefreshLayout srlRefresh;

  public final TextView tvRecommendedProducts;

  private FragmentHelpZoneDetailsBinding(LinearLayout rootView, CheckBox btnAttention,
      Button btnGoodsAddOrder, RecyclerView rvList, RecyclerView rvList2,
      SwipeRefreshLayout srlRefresh, TextView tvRecommendedProducts) {
    this.rootView = rootView;
    this.btnAttention = btnAttention;
    this.btnGoodsAddOrder = btnGoodsAddOrder;
    this.rvList = rvList;
    this.rvList2 = rvList2;
    this.srlRefresh = srlRefresh;
    this.tvRecommendedProducts = tvRecommendedProducts;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpZoneDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each null check, so a break reports the first missing view.
    missingId: {
      // Ids here use underscores (btn_attention), unlike the camelCase rvList and srlRefresh
      // below; the field names are their camelCase forms.
      id = R.id.btn_attention;
      CheckBox btnAttention = rootView.findViewById(id);
      if (btnAttention == null) {
        break missingId;
      }

      id = R.id.btn_goods_add_order;
      Button btnGoodsAddOrder = rootView.findViewById(id);
      if (btnGoodsAddOrder == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rvList2;
      RecyclerView rvList2 = rootView.findViewById(id);
      if (rvList2 == null) {
        break missingId;
      }

      id = R.id.srlRefresh;
      SwipeRefreshLayout srlRefresh = rootView.findViewById(id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.tv_recommended_products;
      TextView tvRecommendedProducts = rootView.findViewById(id);
      if (tvRecommendedProducts == null) {
        break missingId;
      }

      // The root must be a LinearLayout; setOnClick searches from this same root.
      return new FragmentHelpZoneDetailsBinding((LinearLayout) rootView, btnAttention,
          btnGoodsAddOrder, rvList, rvList2, srlRefresh, tvRecommendedProducts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Sets the listener of the five bottom-bar buttons: shop, customer service, follow, share and
   * add to cart.
   */
  public void setOnClick(@Nullable View.OnClickListener onClick) {
    // These three buttons are not required by bind, so findViewById runs again on every call
    // instead of reading a field.
    rootView.findViewById(R.id.btn_shop).setOnClickListener(onClick);
    rootView.findViewById(R.id.btn_customer_service).setOnClickListener(onClick);
    rootView.findViewById(R.id.btn_share).setOnClickListener(onClick);
    // Passing null removes the listener from all five buttons.
    btnAttention.setOnClickListener(onClick);
    btnGoodsAddOrder.setOnClickListener(onClick);
  }
}
