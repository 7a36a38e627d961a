package dravovia.com.story;

import android.os.AsyncTask;

import java.util.List;

/** AdLoadTask
 * The AdLoadTask class loads either the cached ads or a single ad in the background.
 */
class AdLoadTask extends AsyncTask <Void, Void, Boolean>
{
	/**
	 * Must be assigned before execute() when no AdInfo is given, because the constructor never
	 * sets it.
	 */
	List <AdInfo> cachedAds;
	final AdViewManager owner;
	AdInfo adInfo;
	
	/** AdLoadTask Instance Method
	 * The constructor for the AdLoadTask class.
	 */
	AdLoadTask(AdViewManager owner, AdInfo adInfo)
	{
		this.owner = owner;
		this.adInfo = adInfo;
	}
	
	@Override
	protected Boolean doInBackground(Void... params)
	{
		//Check if an AdInfo was not passed in.
		if (this.adInfo == null)
		{
			//Load the cached ads.
			this.owner.loadAds(this.cachedAds);
		}
		else
		{
			//Load this specific ad.
			this.owner.loadAd(this.adInfo);
		}
		
		// Always reports success, whichever branch ran.
		return true;
	}
}
