/*
 * Binds the dialog_bubble layout: a LinearLayout root with a close icon, a content container, the
 * dialogFeedAd view and an inner wrap container. bind resolves those four children in order and
 * hands them, with the root cast to LinearLayout, to the private constructor. The inflate
 * overloads only produce a root for bind.
 */
package com.lormerio.androidballoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtaria.gm.view.FeedAdView;
import com.lormerio.androidballoon.R;

public final class DialogBubbleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogClose;

  @NonNull
  public final LinearLayout dialogContent;

  /**
   * Because findViewById is generic, the assignment in bind throws ClassCastException if the view
   * under this ID is not a FeedAdView.
   */
  @NonNull
  public final FeedAdView dialogFeedAd;

  @NonNull
  public final LinearLayout wrap;

  private DialogBubbleBinding(@NonNull LinearLayout rootView, @NonNull ImageView dialogClose,
      @NonNull LinearLayout dialogContent, @NonNull FeedAdView dialogFeedAd,
      @NonNull LinearLayout wrap) {
    this.rootView = rootView;
    this.dialogClose = dialogClose;
    this.dialogContent = dialogContent;
    this.dialogFeedAd = dialogFeedAd;
    this.wrap = wrap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching. The root is added separately so that bind
    // receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBubbleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id ahead of each findViewById lets the code after this block name the first missing
    // view. If dialogFeedAd is absent, wrap is never searched.
    missingId: {
      id = R.id.dialog_close;
      ImageView dialogClose = rootView.findViewById(id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      LinearLayout dialogContent = rootView.findViewById(id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialogFeedAd;
      FeedAdView dialogFeedAd = rootView.findViewById(id);
      if (dialogFeedAd == null) {
        break missingId;
      }

      id = R.id.wrap;
      LinearLayout wrap = rootView.findViewById(id);
      if (wrap == null) {
        break missingId;
      }

      return new DialogBubbleBinding((LinearLayout) rootView, dialogClose, dialogContent,
          dialogFeedAd, wrap);
    }
    // getResourceName yields a readable name for the missing ID, which is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
