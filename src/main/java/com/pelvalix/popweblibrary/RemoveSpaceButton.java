/*
 * Image button that removes a space. It caches MainActivity from its context and attaches a
 * RemoveSpaceClickListener holding itself; spaceId stays 0 until setSpaceId is called.
 */
package com.pelvalix.popweblibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class RemoveSpaceButton extends ImageButton{
	MainActivity mainActivity;
	int spaceId = 0;
	// constructeurs
	public RemoveSpaceButton(Context context){
		super(context);
		initView();
	}
	
	public RemoveSpaceButton (Context context, AttributeSet attrs){
		super(context, attrs);
		initView();
	}
	
	public RemoveSpaceButton (Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
		initView();
	}
	
	/**
	 * Every constructor calls this, so the context must be a MainActivity or the cast fails.
	 */
	public void initView(){
		// définit référence sur main activity
		mainActivity = (MainActivity)getContext();

		// listener de clic
		setOnClickListener(new RemoveSpaceClickListener(this));
	}
	
	public void setSpaceId(int id){
		this.spaceId = id;
	}

}
