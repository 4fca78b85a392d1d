/*
 * Drawer layout that claims touches starting near the left or right screen edge while both drawers
 * are closed, so those touches go to the drawer's own handling instead of the child views.
 * setTouchLimits must be called to size the edges; until then rightTouchLimit is 0 and any touch
 * right of x = 0 is intercepted.
 */
package com.pelvalix.popweblibrary;

import android.content.Context;
import android.content.res.Configuration;
import android.support.v4.widget.DrawerLayout;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;

public class CustomDrawerLayout extends DrawerLayout 
{
	private int leftTouchLimit = 0;
	private int rightTouchLimit = 0;
	
	public CustomDrawerLayout(Context context)
	{
		super(context);
	}
	public CustomDrawerLayout(Context context, AttributeSet attrs) 
	{
        super(context, attrs);
    }
	public CustomDrawerLayout(Context context, AttributeSet attrs, int defStyle) 
	{
		super(context, attrs, defStyle);
	}
	private void updateRightLimit()
	{
		rightTouchLimit = ((MainActivity)getContext()).getScreenSize().x - leftTouchLimit;
	}	

	/**
	 * The margin is 15 dp scaled by mult and converted to pixels, so mult 2 on a density of 3
	 * gives 90 px.
	 */
	private void setLeftTouchLimit(float mult)
	{
		DisplayMetrics metrics = getResources().getDisplayMetrics();
				
		leftTouchLimit = (int) 
				
		TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15 * mult, metrics);	
	}
	
	/**
	 * Recomputes the right edge from the new screen width, for example after rotation, keeping the
	 * same left margin.
	 */
	@Override
	public void onConfigurationChanged(Configuration conf)
	{
	    super.onConfigurationChanged(conf);

	    updateRightLimit();
	}
	@Override
    public boolean onInterceptTouchEvent(MotionEvent event) 
	{
		if (isDrawerOpen(Gravity.LEFT) || isDrawerOpen(Gravity.RIGHT))
		{
			// A drawer is open: default handling
		    return super.onInterceptTouchEvent(event);		
		}
		
		if (event.getX() < leftTouchLimit)
	    {
	    	// Exclusion zone
			return true;	      	
	    }
	    else if (event.getX() > rightTouchLimit)
	    {
	    	// Exclusion zone
			return true;	      	
	    }
	    
	    return super.onInterceptTouchEvent(event);		
	}

	public void setTouchLimits(float mult) 
	{
		setLeftTouchLimit(mult);
			
		updateRightLimit();
	}
}
