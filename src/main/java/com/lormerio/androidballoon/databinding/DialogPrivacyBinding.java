/*
 * Gives typed access to the views of the dialog_privacy layout, whose root is a LinearLayout.
 * Either inflate method builds the tree from that resource and hands its root to bind. bind looks
 * up seven children by ID and stores them in public final fields, along with two text views, two
 * buttons, an image, a scroll view and a button row. A missing child stops binding with a
 * NullPointerException that names its resource.
 */
package com.lormerio.androidballoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lormerio.androidballoon.R;

/**
 * The fields are final and set once in the private constructor, so the only way to get an instance
 * is through inflate or bind.
 */
public final class DialogPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agreement;

  @NonNull
  public final Button btnAgree;

  @NonNull
  public final Button btnDisagree;

  @NonNull
  public final ImageView dialogClose;

  @NonNull
  public final ScrollView dialogContent;

  @NonNull
  public final LinearLayout llBtnBottom;

  @NonNull
  public final TextView privacy;

  private DialogPrivacyBinding(@NonNull LinearLayout rootView, @NonNull TextView agreement,
      @NonNull Button btnAgree, @NonNull Button btnDisagree, @NonNull ImageView dialogClose,
      @NonNull ScrollView dialogContent, @NonNull LinearLayout llBtnBottom,
      @NonNull TextView privacy) {
    this.rootView = rootView;
    this.agreement = agreement;
    this.btnAgree = btnAgree;
    this.btnDisagree = btnDisagree;
    this.dialogClose = dialogClose;
    this.dialogContent = dialogContent;
    this.llBtnBottom = llBtnBottom;
    this.privacy = privacy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false here so the returned view is the layout root and not the parent.
    // Adding it afterwards needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in a fixed order: agreement, btn_agree, btn_disagree, dialog_close,
    // dialog_content, ll_btn_bottom, privacy. Because id is updated before each search and the
    // first null breaks out, only the earliest missing view in this order is reported. For
    // example, if btn_disagree and privacy are both absent, the message names btn_disagree.
    missingId: {
      id = R.id.agreement;
      TextView agreement = rootView.findViewById(id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.btn_agree;
      Button btnAgree = rootView.findViewById(id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_disagree;
      Button btnDisagree = rootView.findViewById(id);
      if (btnDisagree == null) {
        break missingId;
      }

      id = R.id.dialog_close;
      ImageView dialogClose = rootView.findViewById(id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      ScrollView dialogContent = rootView.findViewById(id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.ll_btn_bottom;
      LinearLayout llBtnBottom = rootView.findViewById(id);
      if (llBtnBottom == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacy = rootView.findViewById(id);
      if (privacy == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The root must be a LinearLayout for the cast
      // to succeed.
      return new DialogPrivacyBinding((LinearLayout) rootView, agreement, btnAgree, btnDisagree,
          dialogClose, dialogContent, llBtnBottom, privacy);
    }
    // Turns the ID left in id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
