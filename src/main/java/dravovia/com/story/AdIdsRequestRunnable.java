/*
 * Holds the owner, base URL and ad view, and on run starts an AdIdsRequestThread that waits for
 * the view to leave the screen before reporting ad ids.
 */
package dravovia.com.story;

import android.widget.LinearLayout;

class AdIdsRequestRunnable implements Runnable
{
	final AdViewManager owner;
	String baseUrl;
	LinearLayout adView;
	
	AdIdsRequestRunnable(AdViewManager owner, String baseUrl, LinearLayout adView)
	{
		this.owner = owner;
		this.baseUrl = baseUrl;
		this.adView = adView;
	}
	
	@Override
	public void run()
	{
		try
		{
			new AdIdsRequestThread(this).start();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
