package dravovia.com.story;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * Sizes the SDKUtils banner layout to the full default display, with width and height in pixels,
 * read from the held activity, which must be an Activity.
 */
class FullScreenLayoutRunnable implements Runnable
{
	final SDKUtils sdkUtils;
	
	FullScreenLayoutRunnable(SDKUtils sdkUtils)
	{
		this.sdkUtils = sdkUtils;
	}
	
	@Override
	public void run()
	{
		this.sdkUtils.bannerLayout.setLayoutParams(new LinearLayout.LayoutParams
												((((Activity)this.sdkUtils.activity).getWindowManager().getDefaultDisplay().getWidth()), 
												(((Activity)this.sdkUtils.activity).getWindowManager().getDefaultDisplay().getHeight())));
	}
}
