/*
 * Gives typed access to a dialog layout with a LinearLayout root, two text inputs, an agree
 * button, a close icon and two inner containers. Callers either inflate through one of the
 * overloads or call bind on an existing root. Both paths end in bind, which resolves the six
 * children in declaration order. It then returns a complete binding or throws, naming the first
 * child it could not find.
 */
package com.lormerio.androidballoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lormerio.androidballoon.R;

public final class DialogAlipayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAgree;

  @NonNull
  public final ImageView dialogClose;

  @NonNull
  public final LinearLayout dialogContent;

  /**
   * editId and editName are the input fields, so callers read entered text from these views; the
   * binding itself keeps no text state.
   */
  @NonNull
  public final EditText editId;

  @NonNull
  public final EditText editName;

  @NonNull
  public final LinearLayout llBtnBottom;

  private DialogAlipayBinding(@NonNull LinearLayout rootView, @NonNull Button btnAgree,
      @NonNull ImageView dialogClose, @NonNull LinearLayout dialogContent, @NonNull EditText editId,
      @NonNull EditText editName, @NonNull LinearLayout llBtnBottom) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.dialogClose = dialogClose;
    this.dialogContent = dialogContent;
    this.editId = editId;
    this.editName = editName;
    this.llBtnBottom = llBtnBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlipayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root lacks parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlipayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_alipay, parent, false);
    // Passing attachToParent as true with a null parent makes this call throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlipayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A labeled block replaces nested ifs. Any failed lookup jumps past the return to the error
    // code, with id still set to the ID that was searched.
    missingId: {
      id = R.id.btn_agree;
      Button btnAgree = rootView.findViewById(id);
      if (btnAgree == null) {
        break missingId;
      }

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

      id = R.id.edit_id;
      EditText editId = rootView.findViewById(id);
      if (editId == null) {
        break missingId;
      }

      id = R.id.edit_name;
      EditText editName = rootView.findViewById(id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.ll_btn_bottom;
      LinearLayout llBtnBottom = rootView.findViewById(id);
      if (llBtnBottom == null) {
        break missingId;
      }

      return new DialogAlipayBinding((LinearLayout) rootView, btnAgree, dialogClose, dialogContent,
          editId, editName, llBtnBottom);
    }
    // The message carries the resource name, ending in id/edit_name if that input was missing,
    // rather than the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
