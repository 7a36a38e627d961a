package dravovia.com.story;

import android.content.DialogInterface;

/**
 * Button listener that only dismisses its dialog.
 */
class DismissClickListener implements DialogInterface.OnClickListener
{
	final AdUtils owner;
	
	DismissClickListener(AdUtils owner)
	{
		this.owner = owner;
	}
	
	/** onClick
	 * When the action button is clicked, the dialog is dismissed.
	 * @param dialog The AlertDialog object.
	 * @param which The ID of the button clicked.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		//Dismiss the dialog.
		dialog.dismiss();
	}
}
