/*
 * newInstance puts the message into the fragment's arguments, and onCreateView inflates the layout
 * binding and shows that message in loadingTitle. Storing it in arguments rather than a field lets
 * the text come back when the system recreates the fragment.
 */
package com.valtaria.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.lormerio.androidballoon.databinding.DialogLoadingBinding;

/**
 * The loading overlay: a progress bar and a message.
 */
public class LoadingDialog extends DialogFragment {

    private static final String ARG_MSG = "msg";

    public static LoadingDialog newInstance(String msg) {
        LoadingDialog dialog = new LoadingDialog();
        Bundle args = new Bundle();
        args.putString(ARG_MSG, msg);
        dialog.setArguments(args);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DialogLoadingBinding binding = DialogLoadingBinding.inflate(inflater, container, false);
        // Arguments are set only by newInstance, so the dialog has to be created through it.
        binding.loadingTitle.setText(getArguments().getString(ARG_MSG));
        return binding.getRoot();
    }
}
