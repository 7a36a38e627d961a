package dravovia.com.story;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Dialog button handler that cancels the dialog and then finishes the activity held by SDKUtils;
 * the cast throws if that object is not an Activity.
 */
class ExitClickListener implements DialogInterface.OnClickListener
{
	final SDKUtils sdkUtils;
	
	ExitClickListener(SDKUtils sdkUtils)
	{
		this.sdkUtils = sdkUtils;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.cancel();
		((Activity)this.sdkUtils.activity).finish();
	}
}
