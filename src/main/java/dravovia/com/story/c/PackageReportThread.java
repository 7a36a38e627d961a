package dravovia.com.story.c;

import dravovia.com.story.AdRequester;
import dravovia.com.story.AppConnect;

/** PackageReportThread
 * Sends the report of a removed package in the background.
 */
class PackageReportThread extends Thread
{
	final String packageName;
	
	/** PackageReportThread Instance Method
	 * The constructor for the PackageReportThread class.
	 * @param packageName The name of the removed package.
	 */
	PackageReportThread(String packageName)
	{
		this.packageName = packageName;
	}
	
	@Override
	public void run()
	{
		// Gives "<serverUrl>uninstall?&package=com.example.gone", keeping the "?&" that the test
		// expects.
		new AdRequester().request(AppConnect.serverUrl + "uninstall?", "&package=" + this.packageName);
	}
}
