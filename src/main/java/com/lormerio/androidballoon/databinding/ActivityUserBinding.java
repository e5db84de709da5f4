/*
 * Holds typed references to the eleven views of the activity_user layout, so callers skip repeated
 * findViewById lookups. Both inflate overloads build the layout and pass its root to bind. bind
 * looks up every required child once, then hands them to the private constructor together with the
 * root cast to ConstraintLayout. All references are final, so a binding stays tied to one inflated
 * tree, and a fresh inflate yields a new binding.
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

public final class ActivityUserBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it already typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agreement;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FeedAdView mainFeedAd;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final TextView regDate;

  @NonNull
  public final TextView uid;

  @NonNull
  public final TextView userClose;

  @NonNull
  public final LinearLayout userInfo;

  @NonNull
  public final TextView version;

  private ActivityUserBinding(@NonNull ConstraintLayout rootView, @NonNull TextView agreement,
      @NonNull ImageView avatar, @NonNull ImageView back, @NonNull FeedAdView mainFeedAd,
      @NonNull TextView nickname, @NonNull TextView privacy, @NonNull TextView regDate,
      @NonNull TextView uid, @NonNull TextView userClose, @NonNull LinearLayout userInfo,
      @NonNull TextView version) {
    this.rootView = rootView;
    this.agreement = agreement;
    this.avatar = avatar;
    this.back = back;
    this.mainFeedAd = mainFeedAd;
    this.nickname = nickname;
    this.privacy = privacy;
    this.regDate = regDate;
    this.uid = uid;
    this.userClose = userClose;
    this.userInfo = userInfo;
    this.version = version;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so bind always receives the layout's own root rather than the parent. A
    // true attachToParent needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first
    // missing view. With both avatar and uid absent, the message reports avatar.
    missingId: {
      id = R.id.agreement;
      TextView agreement = rootView.findViewById(id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.mainFeedAd;
      FeedAdView mainFeedAd = rootView.findViewById(id);
      if (mainFeedAd == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacy = rootView.findViewById(id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.regDate;
      TextView regDate = rootView.findViewById(id);
      if (regDate == null) {
        break missingId;
      }

      id = R.id.uid;
      TextView uid = rootView.findViewById(id);
      if (uid == null) {
        break missingId;
      }

      id = R.id.user_close;
      TextView userClose = rootView.findViewById(id);
      if (userClose == null) {
        break missingId;
      }

      id = R.id.userInfo;
      LinearLayout userInfo = rootView.findViewById(id);
      if (userInfo == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = rootView.findViewById(id);
      if (version == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new ActivityUserBinding((ConstraintLayout) rootView, agreement, avatar, back,
          mainFeedAd, nickname, privacy, regDate, uid, userClose, userInfo, version);
    }
    // getResourceName turns the numeric ID into its package:type/entry form for the message. The
    // local String shares the label's name without conflict, because labels live in a separate
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
