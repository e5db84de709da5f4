// Stand-in for the 4399 sign-in SDK (com.m3839.sdk), which no registry serves: the login-policy dialog (only dismissed here).
package com.m3839.sdk.single.ui;

import androidx.fragment.app.DialogFragment;

public class FcmLoginPolicyDialogFragment extends DialogFragment {
}
