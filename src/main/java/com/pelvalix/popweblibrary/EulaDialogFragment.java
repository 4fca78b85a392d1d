/*
 * Builds the EULA dialog from a version name that newInstance stores in the fragment arguments.
 * onCreateDialog reads it back and keeps the MainActivity in a field, and both button listeners
 * reach the activity through that field.
 */
package com.pelvalix.popweblibrary;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

public class EulaDialogFragment extends DialogFragment {
	
	MainActivity activity;

	public static EulaDialogFragment newInstance(String versionname) {
		EulaDialogFragment f = new EulaDialogFragment();
		Bundle args = new Bundle();
		args.putString("versionname", versionname);
		f.setArguments(args);
		return f;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		String VERSIONNAME = getArguments().getString("versionname");
		// The title is the app name, then " v", then the version, e.g. version 2.1 gives "<app
		// name> v2.1".
		String title = getResources().getString(AppResourceIds.app_name) + " v" + VERSIONNAME;
		String msg = getResources().getString(AppResourceIds.eula_content);
		// on incorpore cette activity
		activity = ((MainActivity)getActivity());
		return(new AlertDialog
				   .Builder(activity)
				   .setTitle(title)
				   .setMessage(msg)
				   .setPositiveButton(AppResourceIds.eula_accept, new EulaAcceptListener(this))
				   .setNegativeButton(AppResourceIds.eula_cancel, new EulaCancelListener(this))
				   .create());
	}
}
