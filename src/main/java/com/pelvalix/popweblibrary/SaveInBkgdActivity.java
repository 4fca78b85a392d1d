package com.pelvalix.popweblibrary;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.WindowManager;
import android.widget.Toast;

import java.io.File;
import java.util.Iterator;
import java.util.List;

/**
 * Activity with no screen: it saves a shared or opened link as a page in space 9999 (saved for
 * later), shows a toast and finishes.
 */
public class SaveInBkgdActivity extends Activity{

	private String pageUrl;
	private SpaceDatabase database;
	private List pages = null;
	


	// enregistre un dessin, descend l'arborescence et calcule taille arbre total
	private Point layoutPageTree(PageRecord root){
		// trouve les childs et on layout
		Point draw = new Point();
		Point drawUnion = new Point(0,0);
		draw.set(root.width + 150, root.height + 150);

		for(PageRecord curPage : (List<PageRecord>)this.pages){
			if(curPage.parentId == root.id)
			{
				Point drawChild;
				curPage.posX = root.posX + draw.x;
				curPage.posY = root.posY + drawUnion.y;

				// garde max de la taille
				drawChild = this.layoutPageTree(curPage);

				// ajout les tailles
				int y = drawUnion.y + drawChild.y;
				int x = (drawChild.x > drawUnion.x)? drawChild.x : drawUnion.x;
				drawUnion.set(x, y);

				// enregistre page avec pos définie
				this.database.insertWebRecord(curPage);
			}
		}

		// garde position plus large
		int y = (drawUnion.y > draw.y) ? drawUnion.y : draw.y; 
		draw.set(draw.x + drawUnion.x, y);

		return draw;
	}
	
	
	@SuppressLint("DefaultLocale")
	private void handleIntent(Intent intent){
		String action = intent.getAction();
		String type = intent.getType();
		String scheme = intent.getScheme();
		
		if(Intent.ACTION_SEND.equals(action) && type != null){
			if("text/plain".equals(type) || "text/html".equals(type) || "application/xhtml+xml".equals(type) || "application/vnd.wap.xhtml+xml".equals(type)){
				pageUrl = intent.getStringExtra(Intent.EXTRA_TEXT);
				
				if(this.pageUrl != null && this.pageUrl.length() > 0){
					// on a un lien
					if(this.pageUrl.startsWith("http") || this.pageUrl.startsWith("vnd.") || this.pageUrl.startsWith("market")){
						this.savePage();
						showSavedToast();
					}
					// on en a plusieurs, on extrait le premier, correspondant au lien
					else if(this.pageUrl.contains("http")){
						int pageUrlLen = this.pageUrl.length();
						for(int i = 0; i < pageUrlLen; i++){
							if(this.pageUrl.startsWith("http", i)){
								// extraie depuis i
								this.pageUrl = this.pageUrl.substring(i); 
								// Setting i to the length stops the loop at the first match.
								i = pageUrlLen;
							}
						}
						
						// coupe avant espace
						if(this.pageUrl.contains(" ")){
							int pageUrlLen2 = this.pageUrl.length();
							for(int i = 0; i < pageUrlLen2; i++){
								if(this.pageUrl.startsWith(" ", i))
								{
									this.pageUrl = this.pageUrl.substring(0, i);
									i = pageUrlLen2;
								}
							}
						}
						
						this.savePage();
						showSavedToast();
					}
					// ni l'un ni l'autre, on affiche le toast
					else{
						showInvalidLinkToast();
					}
				}
				else
					showInvalidLinkToast();
			}
		}
		else if(Intent.ACTION_VIEW.equals(action) && scheme != null){
			// The scheme is compared case-insensitively.
			if(scheme.toLowerCase().equals("http") || scheme.toLowerCase().equals("https") || scheme.toLowerCase().equals("file")){
				pageUrl = intent.getDataString(); // url http
				if(this.pageUrl != null && this.pageUrl.length() > 0){
					this.savePage();
					showSavedToast();
				}
				else
					showInvalidLinkToast();
			}
		}
	}
	
	private void showInvalidLinkToast(){
		Toast toast = Toast.makeText(this, this.getResources().getString(R.string.linknothtml), Toast.LENGTH_SHORT);
		toast.show();
	}
	
	private void showSavedToast(){
		Toast toast = Toast.makeText(this, this.getResources().getString(R.string.savebkgd_confirmation), Toast.LENGTH_SHORT);
		toast.show();
	}
	
	//---------------
	//savePage
	//---------------
	private void savePage ()
	{
		int newPageIdSuffix;
		
		// Example: nbView 4 gives suffix 5 and page id 9999005; with no space 9999 yet, the
		// id is 9999001. The archive path, e.g. <files>/10099/9999005.mht, is only recorded here.
		String curUrl = pageUrl;
		// récupère prochain id page
		SpaceRecord saveForLater = this.database.getSpace(9999);
		if(saveForLater != null)
			newPageIdSuffix = 1 + saveForLater.nbView;
		else
			newPageIdSuffix = 1;
		int newPageId = newPageIdSuffix + 9999000;

		// créé dossier
		File folder = new File(this.getFilesDir(), String.valueOf(10099));
		// The mkdir result is ignored, so an already existing folder is fine.
		folder.mkdir();

		// créé nouveau fichier & mémoire
		String strFileArchive = folder.getAbsolutePath() + File.separator + String.valueOf(newPageId) + ".mht";

		// prend la taille fixée par les préférences
		Point pageSize;
		pageSize = this.getPageSize();

		// page record
		PageRecord record = new PageRecord(newPageId, 9999, 0, "Saved for later", pageSize.y, pageSize.x, 0, 0, 0, 0, curUrl, strFileArchive);
		// Inserted before the pages are reloaded, so the layout includes the new page.
		this.database.insertWebRecord(record);

		// layout les pages
		this.pages = this.database.getWebRecords(9999);
		this.layoutPages();

		// taille de la feuille + taille des marges space
		Point spaceSize = this.computeCanvasSize();

		// The space record is rewritten with the new last index and the canvas size.
		SpaceRecord curSpaceRecord = new SpaceRecord(9999, this.getResources().getString(R.string.SavedForLater), spaceSize.y, spaceSize.x, newPageIdSuffix, 0, 0, 0, 0);
		this.database.insertSpace(curSpaceRecord);


	}

	//----------------------
	// LAYOUT
	// affiche les pages dans l'espace courant
	//----------------------
	private void layoutPages(){
		// taille view, scrollX pour stack pos

		Point cursorPos = new Point(0,0);
		// Roots (parentId 0) go left to right at y = 200, each starting 200 past the previous
		// subtree's width. Example: the first root is at x 200; if its subtree is 1100 wide, the
		// next root is at x 1300.
		Point spaceTreeSize = new Point();
		PageRecord root;

		// itère sur le premier degré
		if(this.pages != null && this.pages.size() > 0){
			for(Iterator<PageRecord> iter = this.pages.iterator(); iter.hasNext() ; ){
				root = iter.next();

				if(root.parentId == 0)
				{
					root.posX = cursorPos.x + 200;
					root.posY = 200;
					spaceTreeSize = this.layoutPageTree(root);

					// suivant
					cursorPos.set(cursorPos.x + spaceTreeSize.x, cursorPos.y + spaceTreeSize.y);

					// enregistre
					this.database.insertWebRecord(root);
				}
			}
		}

	}



	private Point computeCanvasSize()
	{
		// The canvas is at least three screens in each direction, and each page extends it to its
		// far edge plus two screens. Example: on a 1080×1920 display, a page at x 200 that is 864
		// wide reaches 3224, under 3240, so the width stays 3240.
		Point dispSize = getDisplaySize();

		int MAXSCX = 3 * dispSize.x;
		int MAXSCY = 3 * dispSize.y;


		PageRecord curViewRect;

		// on itère sur les pages
		if(this.pages != null && this.pages.size() > 0)
		{
			for(Iterator<PageRecord> iter = this.pages.iterator(); iter.hasNext();){
				curViewRect = iter.next();

				if(curViewRect != null)
				{

					// trouve identifiant de la page dans l'index pour mettre à jour la taille de l'espace
					int rx = curViewRect.posX;
					int ry = curViewRect.posY;
					int curIdPageRight = rx + curViewRect.width;
					int curIdPageBottom = ry + curViewRect.height;

					int curSpaceRight = curIdPageRight + (2 * dispSize.x);
					int curSpaceBottom =  curIdPageBottom + (2 * dispSize.y);

					if(curSpaceRight > MAXSCX)
						MAXSCX = curSpaceRight;

					if(curSpaceBottom> MAXSCY)
						MAXSCY = curSpaceBottom;
				}
			}
		}

		return new Point(MAXSCX,MAXSCY);
	}
	
	private Point getDisplaySize(){
		Point displaySize = new Point();
		WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		display.getSize(displaySize);
		return displaySize;
	}

	public Point getPageSize(){
		// Reads MainActivity's preference file. The value is a percent string such as "80", giving
		// 0.8 of the display in each dimension; a non-numeric value throws NumberFormatException.
		SharedPreferences preferences = this.getSharedPreferences("com.pelvalix.popweblibrary.MainActivity", MODE_PRIVATE);
		float percentValue = Float.valueOf(preferences.getString(this.getResources().getString(R.string.pref_webpagesize), this.getResources().getString(R.string.pref_webpagesize_default)));
		percentValue /= 100F;

		Point displaySize = getDisplaySize();
		int viewWidth = (int)(percentValue * displaySize.x);
		int viewHeight = (int)(percentValue * displaySize.y);

		return new Point(viewWidth, viewHeight);
	}

	
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		database = SpaceDatabase.getInstance(this);
		handleIntent(getIntent());
		// Finishes right away, so the activity never shows.
		finish(); // pas d'affichage de l'activité

	}
	
	@Override
    protected void onNewIntent(Intent intent) {
        handleIntent(intent);
        finish(); // pas d'affichage de l'activité
    }
	
	@Override
	public void onDestroy(){
		super.onDestroy();
	}
	
	@Override
	public void onPause(){
		super.onPause(); // Always call the superclass method first
	}

	@Override
	public void onResume(){
		super.onResume(); // Always call the superclass method first
	} 
}
