/*
 * Shows the licensing dialog in one of two forms, picked by a retry flag that newInstance stores
 * in the fragment arguments as an int.
 */
package com.pelvalix.popweblibrary;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

public class LicenseDialogFragment extends DialogFragment {

    public static LicenseDialogFragment newInstance(int retry) {
    	LicenseDialogFragment f = new LicenseDialogFragment();
        Bundle args = new Bundle();
        args.putInt("retry", retry);
        f.setArguments(args);
        return f;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Only the value 1 selects the retry form; 0 or any other number gives the buy form.
        boolean retry = getArguments().getInt("retry") == 1;
        int resIdTitle = AppResourceIds.unlicensed_dialog_title;
        // The retry form pairs the retry body with a retry button; the other form pairs the plain
        // body with a buy button.
        int resIdMessage = retry ? AppResourceIds.unlicensed_dialog_retry_body
                : AppResourceIds.unlicensed_dialog_body;
        int resIdButton = retry ? AppResourceIds.retry_button : AppResourceIds.buy_button;
        // The positive listener gets the same retry flag, so its action matches the text and
        // button shown.
        return new AlertDialog.Builder(getActivity())
                .setTitle(resIdTitle)
                .setMessage(resIdMessage)
                .setPositiveButton(resIdButton, new LicenseRetryListener(this, retry) )
                .setNegativeButton(AppResourceIds.quit_button, new LicenseQuitListener(this))
                .create();
    }
}
