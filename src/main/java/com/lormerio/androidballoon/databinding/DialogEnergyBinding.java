/*
 * Binds the dialog_energy layout: a LinearLayout root holding a close icon, a content container,
 * the dialogFeedAd view and a wrap container. The inflate overloads create the tree and pass its
 * root to bind. bind resolves the four children in a fixed order and either builds the binding or
 * throws, naming the first one not found.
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

public final class DialogEnergyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogClose;

  @NonNull
  public final LinearLayout dialogContent;

  @NonNull
  public final FeedAdView dialogFeedAd;

  @NonNull
  public final LinearLayout wrap;

  /**
   * Private, so a binding exists only when bind has found every view in one tree.
   */
  private DialogEnergyBinding(@NonNull LinearLayout rootView, @NonNull ImageView dialogClose,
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
  public static DialogEnergyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnergyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate does not attach through the inflater, so the view handed to bind is always the
    // layout root; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_energy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnergyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each ID is stored before its lookup, so a break leaves id at the failing view. With wrap
    // alone missing, the message names wrap.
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

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogEnergyBinding((LinearLayout) rootView, dialogClose, dialogContent,
          dialogFeedAd, wrap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
