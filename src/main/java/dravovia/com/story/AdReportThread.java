package dravovia.com.story;

/** AdReportThread
 * Sends the request for a single ad in the background.
 */
class AdReportThread extends Thread
{
	final AdReportRunnable request;
	
	/** AdReportThread Instance Method
	 * The constructor for the AdReportThread class.
	 * @param request The runnable holding the ad to report.
	 */
	AdReportThread(AdReportRunnable request)
	{
		this.request = request;
	}
	
	@Override
	public void run()
	{
		//Generate last part of URL.
		String params = "&publisher_app_id=" + request.owner.publisherAppId + 
						"&publisher_user_id=" + request.owner.publisherUserId + "&" + request.owner.extraParams;
		// The extra params follow an "&" even when they are empty.
		request.owner.adRequester.request(this.request.adInfo.getRequestUrl(), params);
	}
}
