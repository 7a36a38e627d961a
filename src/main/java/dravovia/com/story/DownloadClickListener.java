/*
 * Dialog button handler that asks AppConnect to download the ad whose id comes from the AdInfo
 * given at construction, using the connect's context.
 */
package dravovia.com.story;

import android.content.DialogInterface;

class DownloadClickListener implements DialogInterface.OnClickListener
{
	final AppConnect connect;
	final AdInfo adInfo;
	
	DownloadClickListener(AppConnect connect, AdInfo adInfo)
	{
		this.connect = connect;
		this.adInfo = adInfo;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		this.connect.downloadAd(this.connect.context, this.adInfo.getAdId());
	}
}
