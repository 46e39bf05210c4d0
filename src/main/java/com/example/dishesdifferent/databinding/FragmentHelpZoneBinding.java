/*
 * Binding for a fragment layout that is a FrameLayout root holding one RecyclerView, rvList. bind
 * finds rvList or throws NullPointerException naming its resource id; the private constructor
 * leaves bind as the only way to build one.
 */
package com.example.dishesdifferent.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.dishesdifferent.R;

/**
 * Inflated binding class for R.layout.fragment_help_zone.
 */
public final class FragmentHelpZoneBinding implements ViewBinding {

  private final FrameLayout rootView;

  /**
   * FragmentHelpZoneDetailsBinding uses the same id, so each binding must be given its own
   * layout's root.
   */
  public final RecyclerView rvList;

  private FragmentHelpZoneBinding(FrameLayout rootView, RecyclerView rvList) {
    this.rootView = rootView;
    this.rvList = rvList;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpZoneBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each null check, so a break reports the first missing view.
    missingId: {
      id = R.id.rvList;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new FragmentHelpZoneBinding((FrameLayout) rootView, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
