package dravovia.com.story;

/** AdInfo
 * One ad: its id, the URL of its image and the URL that it is reported to.
 */
public class AdInfo
{
	final String adId;
	final String imageUrl;
	/**
	 * The tests expect publisher params appended when it is reported, e.g.
	 * "report?id=c&publisher_app_id=P&publisher_user_id=U&x=1".
	 */
	final String requestUrl;
	
	public AdInfo(String adId, String imageUrl, String requestUrl)
	{
		this.adId = adId;
		this.imageUrl = imageUrl;
		this.requestUrl = requestUrl;
	}
	
	public String getAdId()
	{
		return this.adId;
	}
	
	public String getImageUrl()
	{
		return this.imageUrl;
	}
	
	public String getRequestUrl()
	{
		return this.requestUrl;
	}
}
