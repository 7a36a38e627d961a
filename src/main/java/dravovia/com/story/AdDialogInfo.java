package dravovia.com.story;

/** AdDialogInfo
 * The URL of the page that an AdDialog shows.
 */
class AdDialogInfo
{
	/**
	 * Loaded as is; AppConnect builds it from serverUrl plus "offers".
	 */
	final String url;
	
	AdDialogInfo(String url)
	{
		this.url = url;
	}
}
