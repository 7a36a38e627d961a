/*
 * Holds the owner and one AdInfo, and on run starts an AdReportThread so the report request leaves
 * the calling thread.
 */
package dravovia.com.story;

class AdReportRunnable implements Runnable
{
	final AdViewManager owner;
	AdInfo adInfo;
	
	AdReportRunnable(AdViewManager owner, AdInfo adInfo)
	{
		this.owner = owner;
		this.adInfo = adInfo;
	}
	
	@Override
	public void run()
	{
		new AdReportThread(this).start();
	}
}
