package com.pelvalix.popweblibrary;

import android.app.Fragment;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.util.List;

/**
 * One space: a CanvasScrollView of floating web pages, either created new (space number 0) or
 * loaded by its id.
 */
public class SpaceFragment extends Fragment {
	private int spaceNumber;
	private CanvasScrollView spacePanel;
	private static int nextSpaceId = 0;

	private int lastX;
	private int lastY;
	private boolean pendingRestore = false;

/**
* 
* HELPER METHODS
* 
*
*  START OF HELPER METHODS
*/
	private void restoreBlocks(List<PageRecord> pages) {
		// boundary tracks the rightmost page edge, x + width, so a shared link lands right of
		// every restored page. Example: edges 800 and 1200 give 1200; on a 1080-wide display the
		// new page's x is 1200 + 540 = 1740.
		int boundary = 0;
		if (null != pages && pages.size()>0) {
			for(PageRecord curPage: pages) {
				int pageId = curPage.id;
				int parentId = curPage.parentId;
				
				int h = curPage.height;
				int w = curPage.width;
				float x = curPage.posX;
				float y = curPage.posY;
				
				// The cast applies to x only, so x is truncated before w is added.
				boundary = ((int) x+w) > boundary ? (int) x+w : boundary;
				
				spacePanel.overview.addPage(x, y, curPage.url, "database", parentId, 0, 0, w, h, pageId, 0, 0, false);				
				// the stored title shows until the page loads its own
				((PageView) spacePanel.overview.findViewById(pageId)).mTitle.setText(curPage.title);
			}
		}
		
		// A pending shared link is added once; the flag and URL are cleared so it is not added
		// again.
		MainActivity activity = (MainActivity)getActivity();
		if (activity.isLinkPending()) {
			Point p = this.getDisplaySize();
			int newX = boundary + p.x/2;
			int newY = p.y/2;
			spacePanel.overview.addPage(newX, newY, activity.getSharedUrl(), "longpress", 0, 0, 0, 0, 0, 0, 0, 0, false);
			
			activity.setLinkPending(false);
			activity.setSharedUrl(null);
			
			// Makes restoreScroll centre on this page instead of using the saved scroll offset.
			pendingRestore = true;
			lastX = newX;
			lastY = newY;
		}

		// restoreScroll runs on the UI thread after a 500 ms background wait.
		new SpaceRestoreTask(this).execute(500);
	}
	
	private Point getDisplaySize() {
	    Point size = new Point();
		WindowManager w = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
		Display d = w.getDefaultDisplay();
		d.getSize(size);
		return size;
	}

	private void loadSpace(int spaceId) {
		spacePanel = new CanvasScrollView(getActivity(), spaceId);
		((MainActivity) getActivity()).loadSpaceAsync(spaceId);
	}

	/**
	 * Centres on a page added by restoreBlocks, or scrolls by the saved offset; does nothing once
	 * the view is destroyed. Example: page at x 1740 with page width 800 scrolls to 1340.
	 */
	final void restoreScroll() {
		if (null != spacePanel) {
			if (pendingRestore) {
				pendingRestore = false;
				Point p = spacePanel.overview.getWebPageSize();
				int finalX = lastX - (p.x / 2);
				int finalY = lastY - (p.y / 2);
				((MainActivity) getActivity()).scrollToPoint(finalX, finalY, p.x,
						p.y, true);
			} else {
				// A saved offset of zero on both axes skips the scroll.
				if (0 < lastX || 0 < lastY) {
					spacePanel.animateScrollBy(lastX, lastY);
				}
			}
		}
	}

	/**
	 * Writes the space record, then every page whose view id is spaceId*1000 + i. Example: space 3
	 * with next id 5 probes 3001 to 3005, skipping absent ids.
	 */
	public void saveSpace() {
		MainActivity a = ((MainActivity) getActivity());
		int nextPageID = spacePanel.overview.getCounterTWBId();
		int spaceId = spacePanel.getId();
		int offlineMode = a.isOfflineMode() ? 1 : 0;
		int desktopMode =  a.isDesktopMode() ? 1 : 0;
		a.database.insertSpace(new SpaceRecord(
				spaceId, 
				spacePanel.getmTitre(), 
				spacePanel.overview.getHeight(), 
				spacePanel.overview.getWidth(), 
				nextPageID, 
				spacePanel.getScrollX(),
				spacePanel.getScrollY(),
				offlineMode,
				desktopMode));

		for (int i = 1; i <= (nextPageID); ++i) {
			PageView fww = ((PageView) spacePanel.overview.findViewById(spaceId*1000 + i));
			if (null != fww) {
				a.database.insertWebRecord(new PageRecord(
						fww.getId(), 
						spaceId, 
						fww.getmParentId(), 
						fww.mTitle.getText().toString(),
						fww.getWrlHeight(),
						fww.getWrlWidth(), 
						(int) fww.getX(),
						(int) fww.getY(),
						fww.getScrollX(),
						fww.getScrollY(),
						fww.getmUrltoLoad(),
						fww.getWebArchFile()));
			}
		}
	}
	
	/**
	 * The field is static, so this id is shared by every SpaceFragment.
	 */
	public void setNextSpaceId(int spaceId) {
		SpaceFragment.nextSpaceId = spaceId;
	}
/**
* 
* 
*  END OF HELPER METHODS
*/

	public void restoreState(SpaceParams params) {
		// Null params leave the fragment unchanged; the saved scroll is stored before
		// restoreBlocks, which may replace it with a shared link's position.
		if (null != params) {
			lastX = params.scrollX;
			lastY = params.scrollY;
			spacePanel.setmTitre(params.title);
			spacePanel.setmSwipeMoves(params.swipeMoves);
			restoreBlocks(params.pages);
		}
	}

	public void setTitle(String spaceTitle) {
		spacePanel.setmTitre(spaceTitle);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// With no container no view is built and spacePanel stays unset.
		if (container == null) {
			return null;
		}

		spaceNumber = getArguments().getInt("space_numer");
		MainActivity a = ((MainActivity) getActivity());
		a.sendTrackerEvent(AppResourceIds.screenname_spaceview);

		// if spaceNumber is not set, a new space is created
		if (0 == spaceNumber) {
			a.setOfflineMode(false);
			a.setDesktopMode(false);
			spacePanel = new CanvasScrollView(getActivity(), nextSpaceId);
			spacePanel.setmTitre("Space " + String.valueOf(nextSpaceId));
			spacePanel.setmSwipeMoves(a.isAutoFocus());
			
			// The space record is written before its first page is added.
			saveSpace();

			Point p = getDisplaySize();
			
			// check if there is a link to be shared
			if (a.isLinkPending()) {
				spacePanel.overview.addPage(p.x/2, p.y/2, a.getSharedUrl(), "longpress", 0, 0, 0, 0, 0, 0, 0, 0, false);
				a.setLinkPending(false);
				a.setSharedUrl(null);
			} 
			else spacePanel.overview.addPage(p.x/2, p.y/2, "about:blank", "longpress", 0, 0, 0, 0, 0, 0, 0, 0, false);
		} else {
			loadSpace(spaceNumber);
		}
		a.updateOfflineCheckbox();
		a.updateDesktopCheckbox();

		return spacePanel;
	}

	/**
	 * Clearing spacePanel makes a later restoreScroll do nothing.
	 */
	@Override
	public void onDestroyView() {
		spacePanel.removeAllViews();
		spacePanel = null;
		super.onDestroyView();
	}

	@Override
	public void onPause() {
		super.onPause();
	}
}
