/*
 * Gives typed access to the nine child views of the dialog_update_version layout, which sit under
 * a LinearLayout root. Either inflate method builds the tree from that resource and calls bind on
 * its root. bind fetches each child by ID in a fixed sequence and passes them all to the private
 * constructor. Among them are six text views, a RelativeLayout, a progress bar and a nested
 * LinearLayout. If any child is absent, bind throws a NullPointerException naming the first absent
 * ID instead of returning a partly filled object.
 */
package com.lormerio.androidballoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lormerio.androidballoon.R;

/**
 * Every field is final and set once in the private constructor, so an instance keeps referring to
 * the views it was built with. New instances come only from inflate or bind.
 */
public final class DialogUpdateVersionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView newVersion;

  @NonNull
  public final TextView newVersionValue;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TextView updateContent;

  /**
   * A RelativeLayout found under update_download_layout. It is distinct from the LinearLayout held
   * in updateLayout and from the root.
   */
  @NonNull
  public final RelativeLayout updateDownloadLayout;

  @NonNull
  public final TextView updateDownloadNumber;

  @NonNull
  public final ProgressBar updateDownloadProgressbar;

  @NonNull
  public final LinearLayout updateLayout;

  private DialogUpdateVersionBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView newVersion, @NonNull TextView newVersionValue, @NonNull TextView sure,
      @NonNull TextView updateContent, @NonNull RelativeLayout updateDownloadLayout,
      @NonNull TextView updateDownloadNumber, @NonNull ProgressBar updateDownloadProgressbar,
      @NonNull LinearLayout updateLayout) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.newVersion = newVersion;
    this.newVersionValue = newVersionValue;
    this.sure = sure;
    this.updateContent = updateContent;
    this.updateDownloadLayout = updateDownloadLayout;
    this.updateDownloadNumber = updateDownloadNumber;
    this.updateDownloadProgressbar = updateDownloadProgressbar;
    this.updateLayout = updateLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateVersionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so no parent supplies layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateVersionBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate hands back the layout root rather than the parent. A
    // non-null parent still supplies layout parameters. Attaching happens in the next step and
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_update_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateVersionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of lookups is cancel, new_version, new_version_value, sure, update_content,
    // update_download_layout, update_download_number, update_download_progressbar, update_layout.
    // id is assigned before each findViewById, and the first null leaves the block with id
    // unchanged. So only the earliest missing view in this order is reported. For example, if
    // update_content and update_layout are both missing, the message names update_content.
    missingId: {
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.new_version;
      TextView newVersion = rootView.findViewById(id);
      if (newVersion == null) {
        break missingId;
      }

      id = R.id.new_version_value;
      TextView newVersionValue = rootView.findViewById(id);
      if (newVersionValue == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = rootView.findViewById(id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.update_content;
      TextView updateContent = rootView.findViewById(id);
      if (updateContent == null) {
        break missingId;
      }

      id = R.id.update_download_layout;
      RelativeLayout updateDownloadLayout = rootView.findViewById(id);
      if (updateDownloadLayout == null) {
        break missingId;
      }

      id = R.id.update_download_number;
      TextView updateDownloadNumber = rootView.findViewById(id);
      if (updateDownloadNumber == null) {
        break missingId;
      }

      id = R.id.update_download_progressbar;
      ProgressBar updateDownloadProgressbar = rootView.findViewById(id);
      if (updateDownloadProgressbar == null) {
        break missingId;
      }

      id = R.id.update_layout;
      LinearLayout updateLayout = rootView.findViewById(id);
      if (updateLayout == null) {
        break missingId;
      }

      // Reached only after all nine views are found. The root must be a LinearLayout, otherwise
      // this cast throws ClassCastException.
      return new DialogUpdateVersionBinding((LinearLayout) rootView, cancel, newVersion,
          newVersionValue, sure, updateContent, updateDownloadLayout, updateDownloadNumber,
          updateDownloadProgressbar, updateLayout);
    }
    // Looks up the name of the ID held in id so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
