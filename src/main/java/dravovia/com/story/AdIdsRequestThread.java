package dravovia.com.story;

/** AdIdsRequestThread
 * Waits until the ad view is no longer shown, recycles the ad bitmaps and reports the shown ad ids.
 */
class AdIdsRequestThread extends Thread
{
	//Instance Variable(s)
	final AdIdsRequestRunnable request;
	
	/** AdIdsRequestThread Instance Method
	 * The constructor for the AdIdsRequestThread class.
	 * @param request The runnable holding the request URL and the ad view.
	 */
	AdIdsRequestThread(AdIdsRequestRunnable request)
	{
		super();
		this.request = request;
	}
	
	@Override
	public void run()
	{
		// Polls every 100 ms and runs at least once, even when the ad view is already null or
		// hidden.
		do
		{
			try
			{
				//Sleep for 100 milliseconds.
				Thread.sleep(100);
			}
			catch(Exception e)
			{
				//Print the stack trace.
				e.printStackTrace();
			}
		}
		while(this.request.adView != null && this.request.adView.isShown());
		
		// Nothing is reported unless at least one ad id was collected.
		if (this.request.owner.adIds != null && !this.request.owner.adIds.isEmpty())
		{
			try
			{
				if (this.request.owner.bitmaps != null && !this.request.owner.bitmaps.isEmpty())
				{
					for (int i = 0; i < this.request.owner.bitmaps.size(); i++)
					{
						if (this.request.owner.bitmaps.get(i) != null && !this.request.owner.bitmaps.get(i).isRecycled())
						{
							this.request.owner.bitmaps.get(i).recycle();
						}
					}
					// The list is cleared and dropped so later code cannot touch recycled bitmaps.
					this.request.owner.bitmaps.clear();
					this.request.owner.bitmaps = null;
				}
			}
			catch (Exception e)
			{
				//Print the stack trace.
				e.printStackTrace();
			}
			
			// When the last shown id is unset or not in the list, the final id is removed, but at
			// least one id is always kept.
			if (AdUtils.isEmpty(this.request.owner.lastAdId) || this.request.owner.adIds.lastIndexOf(this.request.owner.lastAdId) == -1)
			{
				if (this.request.owner.adIds.size() > 1)
				{
					this.request.owner.adIds.remove(this.request.owner.adIds.size() - 1);
				}
			}
			
			String ids = "";
			for (String id : this.request.owner.adIds)
			{
				ids += id + ";";
			}
			// Drops the trailing separator, e.g. "a;b;" becomes "a;b".
			ids = ids.lastIndexOf(";") != -1 ? ids.substring(0, ids.length() - 1) : ids;
			
			// Example query: "&ad_ids=a;b&publisher_app_id=P&publisher_user_id=U&" followed by the
			// extra params.
			String adIdsUrl = "&ad_ids=" + ids + 
								"&publisher_app_id=" + this.request.owner.publisherAppId + 
									"&publisher_user_id=" + this.request.owner.publisherUserId + "&" + 
										this.request.owner.extraParams;
			
			//Send the request with the ad ids.
			this.request.owner.adRequester.request(this.request.baseUrl, adIdsUrl);
		}
	}
}
