/*
 * Holds the views of a fragment layout: a FrameLayout root with a status TextView, a RecyclerView
 * and a SwipeRefreshLayout. bind looks up the three ids in order and throws NullPointerException
 * with the resource name of the first one absent.
 */
package com.example.dishesdifferent.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.example.dishesdifferent.R;

/**
 * Inflated binding class for R.layout.fragment_bean_flowingwater.
 */
public final class FragmentBeanFlowingwaterBinding implements ViewBinding {

  private final FrameLayout rootView;

  public final TextView lsvLoadStatus;

  public final RecyclerView rvMyBean;

  /**
   * Refresh listeners and the refreshing flag are set through this field.
   */
  public final SwipeRefreshLayout srlRefresh;

  private FragmentBeanFlowingwaterBinding(FrameLayout rootView, TextView lsvLoadStatus,
      RecyclerView rvMyBean, SwipeRefreshLayout srlRefresh) {
    this.rootView = rootView;
    this.lsvLoadStatus = lsvLoadStatus;
    this.rvMyBean = rvMyBean;
    this.srlRefresh = srlRefresh;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBeanFlowingwaterBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each null check, so a break reports the first missing view.
    missingId: {
      id = R.id.lsvLoadStatus;
      TextView lsvLoadStatus = rootView.findViewById(id);
      if (lsvLoadStatus == null) {
        break missingId;
      }

      id = R.id.rvMyBean;
      RecyclerView rvMyBean = rootView.findViewById(id);
      if (rvMyBean == null) {
        break missingId;
      }

      id = R.id.srlRefresh;
      SwipeRefreshLayout srlRefresh = rootView.findViewById(id);
      if (srlRefresh == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type throws ClassCastException after
      // every lookup has passed.
      return new FragmentBeanFlowingwaterBinding((FrameLayout) rootView, lsvLoadStatus, rvMyBean,
          srlRefresh);
    }
    // getResourceName gives, for example, com.example.dishesdifferent:id/rvMyBean when rvMyBean is
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
