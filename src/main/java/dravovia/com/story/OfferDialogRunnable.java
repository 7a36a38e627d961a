package dravovia.com.story;

import android.content.Context;

class OfferDialogRunnable implements Runnable
{
	final AppConnect connect;
	final Context context;
	final AdDialogInfo info;
	
	OfferDialogRunnable(AppConnect connect, Context context, AdDialogInfo info)
	{
		this.connect = connect;
		this.context = context;
		this.info = info;
	}

	@Override
	public void run()
	{
		//Show offer dialog.
		// Creates a new dialog on each run; this must run on the UI thread.
		new AdDialog().create(this.context, this.info).show();
	}
}
