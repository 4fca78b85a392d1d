/*
 * Called by FolderNameDialog's Confirm and Cancel buttons.
 */
package com.pelvalix.dialog;

/**
 * Told how a FolderNameDialog ended: cancelled, or confirmed with the absolute path of the chosen
 * folder.
 */
public interface FolderNameListener {

	void onCancel();
	void onConfirm(String folderPath);

}
