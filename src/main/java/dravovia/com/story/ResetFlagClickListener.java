package dravovia.com.story;

import android.content.DialogInterface;

/**
 * Dialog button handler that only clears the static AppConnect.dialogShowing flag; AlertDialog
 * buttons dismiss the dialog on their own.
 */
class ResetFlagClickListener implements DialogInterface.OnClickListener
{
	final AppConnect connect;
	
	ResetFlagClickListener(AppConnect connect)
	{
		this.connect = connect;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		AppConnect.dialogShowing = false;
	}
}
