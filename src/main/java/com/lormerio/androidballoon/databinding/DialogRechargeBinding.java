/*
 * Gives typed access to the views of the dialog_recharge layout. Inflation builds the tree from
 * that resource and bind then collects four children by ID: a close image, a content LinearLayout,
 * a FeedAdView and a wrapping LinearLayout. Together with the LinearLayout root, these are held in
 * final fields. A missing child makes bind throw a NullPointerException that carries the child's
 * resource name.
 */
package com.lormerio.androidballoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valtaria.gm.view.FeedAdView;
import com.lormerio.androidballoon.R;

public final class DialogRechargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogClose;

  @NonNull
  public final LinearLayout dialogContent;

  /**
   * Unlike the other fields, this one is typed as FeedAdView, and its ID is the camel-case
   * dialogFeedAd.
   */
  @NonNull
  public final FeedAdView dialogFeedAd;

  @NonNull
  public final LinearLayout wrap;

  private DialogRechargeBinding(@NonNull LinearLayout rootView, @NonNull ImageView dialogClose,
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
  public static DialogRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent supplies layout parameters, and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRechargeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached returns the layout root itself. If attachToParent is true, parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRechargeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The search order is dialog_close, dialog_content, dialogFeedAd, then wrap. id always holds
    // the ID being searched, so the first one not found is the one reported. For example, a layout
    // lacking both dialogFeedAd and wrap produces a message about dialogFeedAd.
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

      // Requires the root to be a LinearLayout for the cast to hold.
      return new DialogRechargeBinding((LinearLayout) rootView, dialogClose, dialogContent,
          dialogFeedAd, wrap);
    }
    // Converts the failing numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
