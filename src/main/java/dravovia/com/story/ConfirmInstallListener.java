/*
 * On confirmation, starts an AdDownloader for the stored ad id, labelled with the app name from
 * SDKUtils, and then clears the static dialogShowing flag.
 */
package dravovia.com.story;

import android.content.DialogInterface;

class ConfirmInstallListener implements DialogInterface.OnClickListener
{
	final AppConnect connect;
	final String adId;
	
	ConfirmInstallListener(AppConnect connect, String adId)
	{
		this.connect = connect;
		this.adId = adId;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		new AdDownloader().download(this.connect.context, this.adId, 
				new SDKUtils(this.connect.context).getAppName());
		
		// Cleared after the download starts, so the shared flag no longer reports an open dialog.
		AppConnect.dialogShowing = false;
	}
}
