/*
 * Dialog button handler that cancels the dialog it was clicked in, which also fires any cancel
 * listener set on that dialog.
 */
package dravovia.com.story;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener
{
	final AppConnect connect;
	
	CancelClickListener(AppConnect connect)
	{
		this.connect = connect;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.cancel();
	}
}
