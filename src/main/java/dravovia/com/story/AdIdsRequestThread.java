package dravovia.com.story;

import android.graphics.Bitmap;

/** AdIdsRequestThread
 * Waits until the ad view is no longer shown, recycles the ad bitmaps and reports the shown ad ids.
 */
class AdIdsRequestThread extends Thread
{
	//Instance Variable(s)
	final DelayedAdLoader loader;
	
	/** AdIdsRequestThread Instance Method
	 * The constructor for the AdIdsRequestThread class.
	 * @param loader The runnable holding the request URL and the ad view.
	 */
	AdIdsRequestThread(DelayedAdLoader loader)
	{
		super();
		this.loader = loader;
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
		while(this.loader.adView != null && this.loader.adView.isShown());
		
		// Nothing is reported unless at least one ad id was collected.
		if (this.loader.owner.adIds != null && !this.loader.owner.adIds.isEmpty())
		{
			try
			{
				if (this.loader.owner.bitmaps != null && !this.loader.owner.bitmaps.isEmpty())
				{
					for (int i = 0; i < this.loader.owner.bitmaps.size(); i++)
					{
						if (this.loader.owner.bitmaps.get(i) != null && !this.loader.owner.bitmaps.get(i).isRecycled())
						{
							this.loader.owner.bitmaps.get(i).recycle();
						}
					}
					// The list is cleared and dropped so later code cannot touch recycled bitmaps.
					this.loader.owner.bitmaps.clear();
					this.loader.owner.bitmaps = null;
				}
			}
			catch (Exception e)
			{
				//Print the stack trace.
				e.printStackTrace();
			}
			
			// When the last shown id is unset or not in the list, the final id is removed, but at
			// least one id is always kept.
			if (AdUtils.isEmpty(this.loader.owner.lastAdId) || this.loader.owner.adIds.lastIndexOf(this.loader.owner.lastAdId) == -1)
			{
				if (this.loader.owner.adIds.size() > 1)
				{
					this.loader.owner.adIds.remove(this.loader.owner.adIds.size() - 1);
				}
			}
			
			String ids = "";
			for (String id : this.loader.owner.adIds)
			{
				ids += id + ";";
			}
			// Drops the trailing separator, e.g. "a;b;" becomes "a;b".
			ids = ids.lastIndexOf(";") != -1 ? ids.substring(0, ids.length() - 1) : ids;
			
			// Example query: "&ad_ids=a;b&publisher_app_id=P&publisher_user_id=U&" followed by the
			// extra params.
			String adIdsUrl = "&ad_ids=" + ids + 
								"&publisher_app_id=" + this.loader.owner.publisherAppId + 
									"&publisher_user_id=" + this.loader.owner.publisherUserId + "&" + 
										this.loader.owner.extraParams;
			
			//Send the request with the ad ids.
			this.loader.owner.adRequester.request(this.loader.baseUrl, adIdsUrl);
		}
	}
}
