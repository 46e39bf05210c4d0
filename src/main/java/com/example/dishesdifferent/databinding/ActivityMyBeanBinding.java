/*
 * Holds direct references to the views of the bean screen layout, whose root must be a
 * LinearLayout. bind looks up each required id under the root in a fixed order and either returns
 * a binding holding all seven views or throws NullPointerException naming the first id not found;
 * the constructor is private, so bind is the only way to build one.
 */
package com.example.dishesdifferent.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.dishesdifferent.R;

/**
 * Inflated binding class for R.layout.activity_my_bean.
 */
public final class ActivityMyBeanBinding implements ViewBinding {

  /**
   * Returned by getRoot typed as the LinearLayout itself, not as a plain View.
   */
  private final LinearLayout rootView;

  public final TextView imBeanDetail;

  public final Button btnSign;

  public final RecyclerView rvSignIn;

  public final TextView textView38;

  public final TextView textView39;

  public final TextView tvBeanNum;

  public final TextView tvConnect;

  private ActivityMyBeanBinding(LinearLayout rootView, TextView imBeanDetail, Button btnSign,
      RecyclerView rvSignIn, TextView textView38, TextView textView39, TextView tvBeanNum,
      TextView tvConnect) {
    this.rootView = rootView;
    this.imBeanDetail = imBeanDetail;
    this.btnSign = btnSign;
    this.rvSignIn = rvSignIn;
    this.textView38 = textView38;
    this.textView39 = textView39;
    this.tvBeanNum = tvBeanNum;
    this.tvConnect = tvConnect;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyBeanBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after it can still read the id whose lookup
    // failed.
    int id;
    // id is set before each null check, so a break reports the first missing view.
    missingId: {
      id = R.id.imBeanDetail;
      TextView imBeanDetail = rootView.findViewById(id);
      if (imBeanDetail == null) {
        break missingId;
      }

      id = R.id.btnSign;
      Button btnSign = rootView.findViewById(id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.rvSignIn;
      RecyclerView rvSignIn = rootView.findViewById(id);
      if (rvSignIn == null) {
        break missingId;
      }

      id = R.id.textView38;
      TextView textView38 = rootView.findViewById(id);
      if (textView38 == null) {
        break missingId;
      }

      id = R.id.textView39;
      TextView textView39 = rootView.findViewById(id);
      if (textView39 == null) {
        break missingId;
      }

      id = R.id.tvBeanNum;
      TextView tvBeanNum = rootView.findViewById(id);
      if (tvBeanNum == null) {
        break missingId;
      }

      id = R.id.tvConnect;
      TextView tvConnect = rootView.findViewById(id);
      if (tvConnect == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when every view
      // was found.
      return new ActivityMyBeanBinding((LinearLayout) rootView, imBeanDetail, btnSign, rvSignIn,
          textView38, textView39, tvBeanNum, tvConnect);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
