package dravovia.com.story;

import android.content.Context;

/** AdDialogHost
 * Holds the context that the ad dialogs use.
 */
class AdDialogHost
{
	/**
	 * Set once by the constructor; dialogs built without a context of their own use this one.
	 */
	final Context context;
	
	AdDialogHost(Context context)
	{
		this.context = context;
	}
}
