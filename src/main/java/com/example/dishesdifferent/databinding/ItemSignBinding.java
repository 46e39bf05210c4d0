/*
 * Holds the views of R.layout.item_sign: the LinearLayout root plus its day and gold-count
 * TextViews. inflate creates the tree, and bind resolves and stores each view once. A layout
 * missing either label makes bind throw a NullPointerException that carries the resource name.
 */
package com.example.dishesdifferent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.dishesdifferent.R;

/**
 * Inflated binding class for R.layout.item_sign.
 */
@SuppressWarnings("unchecked")
public final class ItemSignBinding implements ViewBinding {

  private final LinearLayout rootView;

  public final LinearLayout items;

  public final TextView tvDay;

  public final TextView tvGoldNum;

  private ItemSignBinding(LinearLayout rootView, LinearLayout items, TextView tvDay,
      TextView tvGoldNum) {
    this.rootView = rootView;
    this.items = items;
    this.tvDay = tvDay;
    this.tvGoldNum = tvGoldNum;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view equal to the inflated root. When attachToParent
    // is true, addView then places that root into parent.
    View root = inflater.inflate(R.layout.item_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is needed for items, since it is the root itself. A non-LinearLayout argument
      // fails this cast.
      LinearLayout items = (LinearLayout) rootView;

      id = R.id.tv_day;
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_gold_num;
      TextView tvGoldNum = rootView.findViewById(id);
      if (tvGoldNum == null) {
        break missingId;
      }

      return new ItemSignBinding((LinearLayout) rootView, items, tvDay, tvGoldNum);
    }
    // id still holds whichever lookup returned null last before the break, so the message names
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
