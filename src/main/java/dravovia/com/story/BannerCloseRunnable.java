package dravovia.com.story;

import android.widget.LinearLayout;

class BannerCloseRunnable implements Runnable
{
	final SDKUtils sdkUtils;
	
	BannerCloseRunnable(SDKUtils sdkUtils)
	{
		this.sdkUtils = sdkUtils;
	}
	
	@Override
	public void run()
	{
		//Close the ad view.
		this.sdkUtils.bannerLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0));
		// Collapses the banner to zero height and empties its container before notifying the
		// listener.
		this.sdkUtils.bannerContainer.removeAllViews();
		
		//Notify the banner listener, if one is set.
		if (this.sdkUtils.bannerListener != null)
		{
			// The listener is optional.
			this.sdkUtils.bannerListener.onBannerClose();
		}
	}
}
