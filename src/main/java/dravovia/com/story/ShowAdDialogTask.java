/*
 * Shows the dialog given at construction when run; because Dialog.show changes views, it has to
 * run on the UI thread.
 */
package dravovia.com.story;

import android.app.Dialog;

class ShowAdDialogTask implements Runnable
{
	final AppConnect connect;
	final Dialog dialog;
	
	ShowAdDialogTask(AppConnect connect, Dialog dialog)
	{
		this.connect = connect;
		this.dialog = dialog;
	}
	
	@Override
	public void run() 
	{
		this.dialog.show();
	}
}
