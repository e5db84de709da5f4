/*
 * Gives typed access to the views of the download_progress_state_view layout. The inflate methods
 * create the tree from that resource and pass its LinearLayout root to bind. bind finds an image
 * view, two text views and a progress bar by ID and stores them in final fields. A missing child
 * causes a NullPointerException naming that child's resource, so a returned binding has every
 * field set.
 */
package com.lormerio.androidballoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lormerio.androidballoon.R;

public final class DownloadProgressStateViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView downloadProgressImg;

  @NonNull
  public final TextView downloadProgressName;

  @NonNull
  public final TextView downloadProgressText;

  @NonNull
  public final ProgressBar downloadProgressbar;

  private DownloadProgressStateViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView downloadProgressImg, @NonNull TextView downloadProgressName,
      @NonNull TextView downloadProgressText, @NonNull ProgressBar downloadProgressbar) {
    this.rootView = rootView;
    this.downloadProgressImg = downloadProgressImg;
    this.downloadProgressName = downloadProgressName;
    this.downloadProgressText = downloadProgressText;
    this.downloadProgressbar = downloadProgressbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadProgressStateViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so no parent supplies layout parameters and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadProgressStateViewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false makes inflate return the layout root that bind expects. The
    // manual addView then attaches it, which requires parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.download_progress_state_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadProgressStateViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Children are searched in the order download_progress_img, download_progress_name,
    // download_progress_text, download_progressbar. Because id is set just before each search, a
    // break leaves it holding the first one not found. For example, a layout missing only the
    // progress bar reports download_progressbar.
    missingId: {
      id = R.id.download_progress_img;
      ImageView downloadProgressImg = rootView.findViewById(id);
      if (downloadProgressImg == null) {
        break missingId;
      }

      id = R.id.download_progress_name;
      TextView downloadProgressName = rootView.findViewById(id);
      if (downloadProgressName == null) {
        break missingId;
      }

      id = R.id.download_progress_text;
      TextView downloadProgressText = rootView.findViewById(id);
      if (downloadProgressText == null) {
        break missingId;
      }

      id = R.id.download_progressbar;
      ProgressBar downloadProgressbar = rootView.findViewById(id);
      if (downloadProgressbar == null) {
        break missingId;
      }

      // The passed root must be a LinearLayout, or the cast throws ClassCastException.
      return new DownloadProgressStateViewBinding((LinearLayout) rootView, downloadProgressImg,
          downloadProgressName, downloadProgressText, downloadProgressbar);
    }
    // Resolves the failing ID to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
