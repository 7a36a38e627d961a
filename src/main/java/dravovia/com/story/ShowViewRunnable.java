/*
 * Makes the given image view visible when run, so that a background thread can post the change to
 * the UI thread.
 */
package dravovia.com.story;

import android.view.View;
import android.widget.ImageView;

class ShowViewRunnable implements Runnable
{
	final AdViewManager owner;
	ImageView view;
	
	ShowViewRunnable(AdViewManager owner, ImageView view)
	{
		this.owner = owner;
		this.view = view;
	}
	
	@Override
	public void run()
	{
		this.view.setVisibility(View.VISIBLE);
	}
}
