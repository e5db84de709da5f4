/*
 * Binds the dialog_gold layout. Its LinearLayout root holds a close icon, a content container, an
 * ad view, two text views named dialogGold and dialogTime, and a ConstraintLayout wrap. Both
 * inflate overloads hand the new root to bind. bind looks up all six children in order, throws
 * naming the first absent one, and otherwise returns a binding fixed to that tree.
 */
package com.lormerio.androidballoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valtaria.gm.view.FeedAdView;
import com.lormerio.androidballoon.R;

public final class DialogGoldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogClose;

  @NonNull
  public final LinearLayout dialogContent;

  @NonNull
  public final FeedAdView dialogFeedAd;

  @NonNull
  public final TextView dialogGold;

  @NonNull
  public final TextView dialogTime;

  /**
   * Unlike the root, wrap is a ConstraintLayout. The assignment in bind throws ClassCastException
   * if the view with the wrap ID is of another type.
   */
  @NonNull
  public final ConstraintLayout wrap;

  private DialogGoldBinding(@NonNull LinearLayout rootView, @NonNull ImageView dialogClose,
      @NonNull LinearLayout dialogContent, @NonNull FeedAdView dialogFeedAd,
      @NonNull TextView dialogGold, @NonNull TextView dialogTime, @NonNull ConstraintLayout wrap) {
    this.rootView = rootView;
    this.dialogClose = dialogClose;
    this.dialogContent = dialogContent;
    this.dialogFeedAd = dialogFeedAd;
    this.dialogGold = dialogGold;
    this.dialogTime = dialogTime;
    this.wrap = wrap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from the parent but is attached only when attachToParent is
    // true, so bind can cast the root itself to LinearLayout.
    View root = inflater.inflate(R.layout.dialog_gold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoldBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is reassigned before every lookup, a missing dialog_time view leaves id equal to
    // that ID when control leaves this block. The lookup of wrap is then skipped.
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

      id = R.id.dialog_gold;
      TextView dialogGold = rootView.findViewById(id);
      if (dialogGold == null) {
        break missingId;
      }

      id = R.id.dialog_time;
      TextView dialogTime = rootView.findViewById(id);
      if (dialogTime == null) {
        break missingId;
      }

      id = R.id.wrap;
      ConstraintLayout wrap = rootView.findViewById(id);
      if (wrap == null) {
        break missingId;
      }

      // Only the root needs an explicit cast; the children were already typed by the generic
      // findViewById assignments above.
      return new DialogGoldBinding((LinearLayout) rootView, dialogClose, dialogContent,
          dialogFeedAd, dialogGold, dialogTime, wrap);
    }
    // Converts the failing ID into its resource name so the exception message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
