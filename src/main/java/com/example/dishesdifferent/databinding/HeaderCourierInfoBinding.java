/*
 * Wraps the courier-info header layout so callers can reach its views through fields. inflate
 * builds the view tree from R.layout.header_courier_info and hands the root to bind. bind looks up
 * each required child once and stores it in a public final field. If the layout lacks any of the
 * seven looked-up IDs, bind throws instead of returning a partly filled binding.
 */
package com.example.dishesdifferent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.dishesdifferent.R;

/**
 * Inflated binding class for R.layout.header_courier_info.
 */
@SuppressWarnings("unchecked")
public final class HeaderCourierInfoBinding implements ViewBinding {

  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root itself rather than searching
   * for a child.
   */
  public final LinearLayout btnExpressDeliveryInfo;

  public final ImageView inIcon;

  public final TextView tvCourierSiteName;

  public final TextView tvCourierSiteName2;

  public final TextView tvShipmentNumber;

  public final TextView tvTransportationStatus;

  public final ImageView wlIcon;

  public final ImageView wlIcon2;

  private HeaderCourierInfoBinding(LinearLayout rootView,
      LinearLayout btnExpressDeliveryInfo, ImageView inIcon, TextView tvCourierSiteName,
      TextView tvCourierSiteName2, TextView tvShipmentNumber, TextView tvTransportationStatus,
      ImageView wlIcon, ImageView wlIcon2) {
    this.rootView = rootView;
    this.btnExpressDeliveryInfo = btnExpressDeliveryInfo;
    this.inIcon = inIcon;
    this.tvCourierSiteName = tvCourierSiteName;
    this.tvCourierSiteName2 = tvCourierSiteName2;
    this.tvShipmentNumber = tvShipmentNumber;
    this.tvTransportationStatus = tvTransportationStatus;
    this.wlIcon = wlIcon;
    this.wlIcon2 = wlIcon2;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderCourierInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderCourierInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With attachment on, inflate would return the
    // parent instead of the layout's own root, and bind needs the layout's root. Attaching is done
    // by addView below.
    View root = inflater.inflate(R.layout.header_courier_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderCourierInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its resource ID in id. A null result breaks out of this labeled
    // block with id still naming the first missing view. Lookups search the whole subtree, so the
    // children may be nested anywhere under the root.
    missingId: {
      // Throws ClassCastException if bind is given a view that is not a LinearLayout, for example
      // a child instead of the header root.
      LinearLayout btnExpressDeliveryInfo = (LinearLayout) rootView;

      id = R.id.inIcon;
      ImageView inIcon = rootView.findViewById(id);
      if (inIcon == null) {
        break missingId;
      }

      id = R.id.tv_courier_site_name;
      TextView tvCourierSiteName = rootView.findViewById(id);
      if (tvCourierSiteName == null) {
        break missingId;
      }

      id = R.id.tv_courier_site_name2;
      TextView tvCourierSiteName2 = rootView.findViewById(id);
      if (tvCourierSiteName2 == null) {
        break missingId;
      }

      id = R.id.tv_shipment_number;
      TextView tvShipmentNumber = rootView.findViewById(id);
      if (tvShipmentNumber == null) {
        break missingId;
      }

      id = R.id.tv_transportation_status;
      TextView tvTransportationStatus = rootView.findViewById(id);
      if (tvTransportationStatus == null) {
        break missingId;
      }

      id = R.id.wlIcon;
      ImageView wlIcon = rootView.findViewById(id);
      if (wlIcon == null) {
        break missingId;
      }

      id = R.id.wlIcon2;
      ImageView wlIcon2 = rootView.findViewById(id);
      if (wlIcon2 == null) {
        break missingId;
      }

      return new HeaderCourierInfoBinding((LinearLayout) rootView, btnExpressDeliveryInfo, inIcon,
          tvCourierSiteName, tvCourierSiteName2, tvShipmentNumber, tvTransportationStatus, wlIcon,
          wlIcon2);
    }
    // Turns the numeric ID into its full resource name for the message. For example, if only the
    // last lookup failed, the message names wlIcon2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
