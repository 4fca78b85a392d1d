/*
 * Keeps one piece of state, selectedDir, and every move through the tree (the start, a tap, Up, a
 * new folder) goes through changeDirectory, which refills the shared subFolders list, tells the
 * adapter and updates the path label together. The name to create and the start folder travel in
 * the arguments bundle set by newInstance. The listener lives only in a field, so setListener must
 * be called on each instance; while it is null, Confirm and Cancel do nothing. The creation
 * question is an AlertDialog whose positive button calls this fragment's DialogInterface onClick.
 */
package com.pelvalix.dialog;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.pelvalix.popweblibrary.AppResourceIds;
import com.pelvalix.popweblibrary.LayoutIds;
import com.pelvalix.popweblibrary.ViewIds;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Folder picker: lists the sub-folders of the selected folder, goes into one on tap and up to the
 * parent with Up, creates a folder of the given name in the selected one, and hands the selected
 * folder's absolute path to the listener on Confirm. Without an initial folder it starts at the
 * external storage root.
 */
public class FolderNameDialog extends DialogFragment
		implements View.OnClickListener, AdapterView.OnItemClickListener, DialogInterface.OnClickListener {

	private FolderNameListener listener;
	private File selectedDir;
	/**
	 * The same list object backs the adapter, so it is changed in place and never replaced; a new
	 * list would leave the view showing the old names.
	 */
	private final List<String> subFolders = new ArrayList<>();
	private ArrayAdapter<String> adapter;
	private TextView selectedFolderView;

	public static FolderNameDialog newInstance(String newFolderName, String initialDir) {
		FolderNameDialog f = new FolderNameDialog();
		Bundle args = new Bundle();
		args.putString("newFolderName", newFolderName);
		args.putString("initialDir", initialDir);
		f.setArguments(args);
		return f;
	}

	public void setListener(FolderNameListener listener) {
		this.listener = listener;
	}

	/**
	 * listFiles gives null for a folder that cannot be read, which leaves the list empty. Names
	 * sort in String order, capitals first: Music, Zeta, docs. The adapter and label must already
	 * exist, so this runs only from onCreateView on.
	 */
	private void changeDirectory(File dir) {
		selectedDir = dir;
		subFolders.clear();
		File[] files = dir.listFiles();
		if (files != null) {
			for (File file : files) {
				if (file.isDirectory() && !file.isHidden()) {
					subFolders.add(file.getName());
				}
			}
		}
		Collections.sort(subFolders);
		adapter.notifyDataSetChanged();
		selectedFolderView.setText(dir.getAbsolutePath());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(LayoutIds.directory_chooser, container, false);
		view.findViewById(ViewIds.btnConfirm).setOnClickListener(this);
		view.findViewById(ViewIds.btnCancel).setOnClickListener(this);
		view.findViewById(ViewIds.btnNavUp).setOnClickListener(this);
		view.findViewById(ViewIds.btnCreateFolder).setOnClickListener(this);
		selectedFolderView = (TextView) view.findViewById(ViewIds.txtvSelectedFolder);
		ListView list = (ListView) view.findViewById(ViewIds.directoryList);
		adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, subFolders);
		list.setAdapter(adapter);
		list.setOnItemClickListener(this);

		String initialDir = getArguments().getString("initialDir");
		File dir = initialDir != null ? new File(initialDir) : null;
		// A missing argument, or a path that is no longer a folder, falls back to the external
		// storage root.
		if (dir == null || !dir.isDirectory()) {
			dir = Environment.getExternalStorageDirectory();
		}
		changeDirectory(dir);
		return view;
	}

	// Buttons of the picker
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == ViewIds.btnConfirm) {
			if (listener != null) listener.onConfirm(selectedDir.getAbsolutePath());
		} else if (id == ViewIds.btnCancel) {
			if (listener != null) listener.onCancel();
		} else if (id == ViewIds.btnNavUp) {
			// getParentFile is null at the file system root, where Up does nothing.
			File parent = selectedDir.getParentFile();
			if (parent != null) changeDirectory(parent);
		} else if (id == ViewIds.btnCreateFolder) {
			new AlertDialog.Builder(getActivity())
					.setTitle(AppResourceIds.create_folder_label)
					.setMessage(getString(AppResourceIds.create_folder_msg, getArguments().getString("newFolderName")))
					.setPositiveButton(AppResourceIds.confirm_label, this)
					.setNegativeButton(AppResourceIds.cancel_label, null)
					.create().show();
		}
	}

	// A tapped sub-folder becomes the selected one
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes subFolders directly, because the adapter shows exactly that list.
		changeDirectory(new File(selectedDir, subFolders.get(position)));
	}

	// Confirmation of the new folder: created in the selected one, which it then replaces
	@Override
	public void onClick(DialogInterface dialog, int which) {
		File newDir = new File(selectedDir, getArguments().getString("newFolderName"));
		int msg;
		// The checks run in this order, so an existing folder reports "already exists" even inside
		// a folder that cannot be written to; only a successful mkdir moves the picker into the
		// new folder.
		if (newDir.exists()) {
			msg = AppResourceIds.create_folder_error_already_exists;
		} else if (!selectedDir.canWrite()) {
			msg = AppResourceIds.create_folder_error_no_write_access;
		} else if (newDir.mkdir()) {
			msg = AppResourceIds.create_folder_success;
			changeDirectory(newDir);
		} else {
			msg = AppResourceIds.create_folder_error;
		}
		Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
	}
}
