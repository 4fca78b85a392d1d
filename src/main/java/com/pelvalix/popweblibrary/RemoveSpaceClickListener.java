/*
 * On each click reads the button's mainActivity and spaceId at that moment and asks the activity
 * to remove that space.
 */
package com.pelvalix.popweblibrary;

import android.view.View;

class RemoveSpaceClickListener implements View.OnClickListener {
	final RemoveSpaceButton button;

	RemoveSpaceClickListener(RemoveSpaceButton button){
		this.button = button;
	}
	
	@Override
	public void onClick(View view) {		
		button.mainActivity.removeSpace(button.spaceId);
	}
}
