/*
 * Binding for the bean detail layout: a MagicIndicator tab strip, a ViewPager and two TextViews
 * under a LinearLayout root. bind finds all four by id in declaration order and throws
 * NullPointerException naming the first one missing, so a layout change that drops or renames an
 * id fails at bind time rather than later.
 */
package com.example.dishesdifferent.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

import com.example.dishesdifferent.R;

/**
 * Inflated binding class for R.layout.activity_my_bean_detail.
 */
public final class ActivityMyBeanDetailBinding implements ViewBinding {

  private final LinearLayout rootView;

  /**
   * MagicIndicator comes from the third-party magicindicator library, not from the Android SDK.
   */
  public final MagicIndicator miBean;

  public final TextView textView41;

  public final TextView textView42;

  public final ViewPager vpBean;

  private ActivityMyBeanDetailBinding(LinearLayout rootView, MagicIndicator miBean,
      TextView textView41, TextView textView42, ViewPager vpBean) {
    this.rootView = rootView;
    this.miBean = miBean;
    this.textView41 = textView41;
    this.textView42 = textView42;
    this.vpBean = vpBean;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyBeanDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each null check, so a break reports the first missing view.
    missingId: {
      id = R.id.miBean;
      MagicIndicator miBean = rootView.findViewById(id);
      if (miBean == null) {
        break missingId;
      }

      id = R.id.textView41;
      TextView textView41 = rootView.findViewById(id);
      if (textView41 == null) {
        break missingId;
      }

      id = R.id.textView42;
      TextView textView42 = rootView.findViewById(id);
      if (textView42 == null) {
        break missingId;
      }

      id = R.id.vpBean;
      ViewPager vpBean = rootView.findViewById(id);
      if (vpBean == null) {
        break missingId;
      }

      // Needs the root itself to be a LinearLayout; the findViewById calls above search the root
      // and all its descendants.
      return new ActivityMyBeanDetailBinding((LinearLayout) rootView, miBean, textView41,
          textView42, vpBean);
    }
    // id still holds the value set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
