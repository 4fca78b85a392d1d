package com.pelvalix.popweblibrary;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Shows at most one fullscreen custom view at a time inside the container. setViews must be called
 * first, with a MainActivity as context.
 */
public class CustomViewChromeClient extends WebChromeClient {
	
	private ProgressBar progressBar;
	private FrameLayout container;
	private Context context;

	private View customView;
	private CustomViewCallback customViewCallback;
	private boolean customViewShown = false;

	// listener
	private CustomViewListener listener;
	
	// invite de fichier
    private void openFileChooser(ValueCallback callback) {
    	
    	// on recupere le context
    	MainActivity activity = (MainActivity) context;
    	
    	// The callback is handed to the activity before the chooser opens, so the chosen file can
    	// be delivered when the result comes back with REQUEST_FILE_UPLOAD.
    	activity.setFileUploadCallback(callback);
    	
        Intent i = new Intent(Intent.ACTION_GET_CONTENT); 
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");
        activity.startActivityForResult(Intent.createChooser(i, "File Chooser"), MainActivity.REQUEST_FILE_UPLOAD);

    }
	
	// on fournit le context, le container de la vue complete et la barre de progression
	public void setViews(Context context, FrameLayout container, ProgressBar progressBar) {
		this.context = context;
		this.progressBar = progressBar;	
		this.container = container;
	}
	
	// interface pour prévenir l'appelant qu'il y a un changement de statut dans les vues en fullscreen
	public void setFullscreenListener(CustomViewListener listener) {
		this.listener = listener;
	}

	// on sort de la vue complete si elle est affichée
	public boolean exitFullscreen() {
		
		// Returns true only when a fullscreen view was shown and has just been hidden.
		boolean isFullscreen;
		
		// si la vue complete existe on la détruit
		if(customViewShown) {
			onHideCustomView();
			isFullscreen = true;
		} else {
			isFullscreen = false;
		}
		
		return(isFullscreen);
	}
	
	@Override
	public View getVideoLoadingProgressView() {
		return super.getVideoLoadingProgressView();
	}


	@Override
	public void onHideCustomView() {

		// With no custom view shown this does nothing, so repeated calls change nothing.
		if (customView != null) {
			
			// on recupere l'acces à la main activity juste pour les méthodes a appeler
			MainActivity activity = (MainActivity) context; 

			// pas d'affichage de la vue complete personnalisé
			customView.setVisibility(View.GONE);
			// on supprime la customView du container
			container.removeView(customView);
			customView = null;

			// on le re-cache
			container.setVisibility(View.GONE);

			// on enleve le overlay
			activity.unlockDrawers();

			// on previent le customViewCallback
			if (customViewCallback != null && !customViewCallback.getClass().getName().contains(".chromium.")) {
				// The callback is not notified when its class name contains ".chromium.".
				customViewCallback.onCustomViewHidden();
			}

			// Reset 
			customViewShown = false;

			if(listener != null) 
				listener.onCustomViewChanged(false);
		}
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		// The progress bar may be null, either before setViews or when none was given.
		if(progressBar != null)
			progressBar.setProgress(newProgress);
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onShowCustomView(View v, int requestedorientation, CustomViewCallback callback) {
		// The requested orientation is ignored.
		onShowCustomView(v, callback);
	}

	@Override
	public void onShowCustomView(View v, CustomViewCallback callback) {

		if (customView != null) {
			// A second view arriving while one is shown is refused by reporting it hidden at once.
			callback.onCustomViewHidden();
		} else {
			
			// on recupere l'acces à la main activity juste pour les méthodes a appeler
			MainActivity activity = (MainActivity) context;

			activity.sendTrackerEvent(AppResourceIds.screenname_videoview);

			// on le rend accessible
			container.addView(v, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
			container.setVisibility(View.VISIBLE);
			
			// on ajoute un overlay sur le webView
			activity.lockDrawers();

			// bringToFront pour s'assurer que c'est vraiment au dessus, puis focus interne
			container.bringToFront();
			v.bringToFront();
			v.requestFocus();

			customView = v;
			customViewCallback = callback;
			customViewShown = true;

			if(listener != null) 
				listener.onCustomViewChanged(true);
		}
	}

	// invite de choix de fichier pour API >= 21
	@TargetApi(Build.VERSION_CODES.LOLLIPOP) 
	@Override
	public boolean onShowFileChooser(WebView webView, ValueCallback callback, FileChooserParams fileChooserParams) {
		// Returning true tells the WebView that the callback will be answered. The chooser
		// parameters are ignored.
		openFileChooser(callback);
	    return true;
	}

   

}
