/*
 * Wraps the banner_view layout, whose root is itself the only bound view. bind casts the root to
 * RelativeLayout and stores it both as the root and as feedContainer, so the two fields always
 * refer to the same object.
 */
package com.lormerio.androidballoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lormerio.androidballoon.R;

public final class BannerViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout feedContainer;

  private BannerViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout feedContainer) {
    this.rootView = rootView;
    this.feedContainer = feedContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.banner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerViewBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is what rejects a null root before the casts.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No search is needed because the container is the root; this throws ClassCastException if the
    // root is not a RelativeLayout.
    RelativeLayout feedContainer = (RelativeLayout) rootView;

    return new BannerViewBinding((RelativeLayout) rootView, feedContainer);
  }
}
