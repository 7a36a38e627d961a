/*
 * Sizes the banner layout from the computed ad width and a height, then adds it to the container
 * only if it has no parent yet.
 */
package dravovia.com.story;

import android.widget.LinearLayout;

class ShowBannerRunnable implements Runnable
{
	final SDKUtils sdkUtils;
	final String sizeText;
	
	ShowBannerRunnable(SDKUtils sdkUtils, String sizeText)
	{
		this.sdkUtils = sdkUtils;
		this.sizeText = sizeText;
	}
	
	@Override
	public void run()
	{
		int adWidth = this.sdkUtils.initAdWidth();
		
		int height;
		if (!AdUtils.isEmpty(this.sizeText))
		{
			// Size text that is not numeric throws NumberFormatException here.
			height = Integer.parseInt(this.sizeText);
		}
		else
		{
			// Without a size, the height keeps a 6.4:1 ratio, so a width of 640 gives 100.
			height = (int) (adWidth / 6.4f);
		}
		
		this.sdkUtils.bannerLayout.setLayoutParams(new LinearLayout.LayoutParams(adWidth, height));
		if (this.sdkUtils.bannerLayout.getParent() == null)
		{
			this.sdkUtils.bannerContainer.addView(this.sdkUtils.bannerLayout);
		}
	}
}
