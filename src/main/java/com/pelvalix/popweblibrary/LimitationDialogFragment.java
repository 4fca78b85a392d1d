/*
 * Shows an upgrade dialog whose title and message depend on a limitation level, passed through
 * newInstance and kept in the fragment arguments. Its buy and cancel buttons go to
 * OkDialogClickListener and DismissDialogClickListener, both given this fragment.
 */
package com.pelvalix.popweblibrary;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

public class LimitationDialogFragment extends DialogFragment {

	MainActivity activity;

	public static LimitationDialogFragment newInstance(int limitationLevel) {
		LimitationDialogFragment f = new LimitationDialogFragment();
		Bundle args = new Bundle();
		args.putInt("limitation", limitationLevel);
		f.setArguments(args);
		return f;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		String TITLE = null;
		String msg = null;

		int limitationLevel = getArguments().getInt("limitation");

		// Levels 1 and 2 each add the shared closing text to their own message, e.g. level 2 shows
		// message_2 followed by message_99. Any other level leaves TITLE and msg null.
		switch(limitationLevel) {
		case 1:
			TITLE = getResources().getString(AppResourceIds.limitation_title_1);
			msg = getResources().getString(AppResourceIds.limitation_message_1) + getResources().getString(AppResourceIds.limitation_message_99);
			break;
		case 2:
			TITLE = getResources().getString(AppResourceIds.limitation_title_2);
			msg = getResources().getString(AppResourceIds.limitation_message_2) + getResources().getString(AppResourceIds.limitation_message_99);
			break;
		default:
			break;	
		}

		// on incorpore cette activity
		activity = ((MainActivity)getActivity());
		return(new AlertDialog.Builder(activity)
				.setTitle(TITLE)
				.setMessage(msg)
				.setPositiveButton(AppResourceIds.buy_button, new OkDialogClickListener(this))
				.setNegativeButton(AppResourceIds.cancel_button, new DismissDialogClickListener(this))
				.create());
	}
}
