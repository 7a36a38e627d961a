package dravovia.com.story;

class ShowDialogRunnable implements Runnable
{
	final AdDialogHost owner;
	final AdDialogInfo info;
	
	ShowDialogRunnable(AdDialogHost owner, AdDialogInfo info)
	{
		this.owner = owner;
		this.info = info;
	}
	
	@Override
	public void run()
	{
		// creating and showing the ad dialog
        // Builds a new AdDialog on each run and shows it with the host's context.
        new AdDialog().create(this.owner.context, this.info).show();
	}
}
