/*
 * Binds the dialog_correct layout: a LinearLayout root with a close icon, a content container, the
 * dialogFeedAd view and a wrap container. Either inflate overload produces the root and calls
 * bind. bind finds the four children in order, throws for the first one missing, and otherwise
 * builds the binding through the private constructor.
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

public final class DialogCorrectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogClose;

  @NonNull
  public final LinearLayout dialogContent;

  /**
   * The generic findViewById assignment in bind throws ClassCastException if the view with this ID
   * is of another type.
   */
  @NonNull
  public final FeedAdView dialogFeedAd;

  @NonNull
  public final LinearLayout wrap;

  private DialogCorrectBinding(@NonNull LinearLayout rootView, @NonNull ImageView dialogClose,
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
  public static DialogCorrectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller must add getRoot to a container itself if
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCorrectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching happens below when asked, so bind
    // still gets the layout's own root.
    View root = inflater.inflate(R.layout.dialog_correct, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCorrectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the view being searched, so when dialog_content is missing the error names it, and
    // the later lookups are skipped.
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

      return new DialogCorrectBinding((LinearLayout) rootView, dialogClose, dialogContent,
          dialogFeedAd, wrap);
    }
    // Runs only after a break, turning the last searched ID into its resource name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
