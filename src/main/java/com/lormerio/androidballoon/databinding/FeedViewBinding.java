/*
 * Gives typed access to the feed_view layout, whose root RelativeLayout is also the only exposed
 * view. The inflate methods create that view and pass it to bind, which wraps it without any ID
 * lookup.
 */
package com.lormerio.androidballoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lormerio.androidballoon.R;

public final class FeedViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout feedContainer;

  private FeedViewBinding(@NonNull RelativeLayout rootView,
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
  public static FeedViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no parent supplies layout parameters and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root. attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.feed_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedViewBinding bind(@NonNull View rootView) {
    // This explicit null check takes the place of the ID lookups found in the other bindings,
    // since no child is searched for.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // feedContainer is the root itself, so getRoot and feedContainer return the same object.
    RelativeLayout feedContainer = (RelativeLayout) rootView;

    return new FeedViewBinding((RelativeLayout) rootView, feedContainer);
  }
}
