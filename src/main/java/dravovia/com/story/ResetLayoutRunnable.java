/*
 * Shrinks the SDKUtils banner layout to full width and zero height, which hides the banner without
 * removing it from the container.
 */
package dravovia.com.story;

import android.widget.LinearLayout;

class ResetLayoutRunnable implements Runnable
{
	final SDKUtils sdkUtils;
	
	ResetLayoutRunnable(SDKUtils sdkUtils)
	{
		this.sdkUtils = sdkUtils;
	}
	
	@Override
	public void run()
	{
		this.sdkUtils.bannerLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0));
	}
}
