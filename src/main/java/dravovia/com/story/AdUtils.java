package dravovia.com.story;

import android.webkit.WebView;

/** AdUtils
 * Text and WebView helpers for the ad views.
 */
class AdUtils
{
	/** isEmpty
	 * Class method for checking a text.
	 * @param text The text to check.
	 * @return True when the text is null or only white space.
	 */
	static boolean isEmpty(String text)
	{
		// Blank text such as " " counts as empty, as does null.
		return text == null || text.trim().length() == 0;
	}
	
	/** loadUrl
	 * Loads the URL into the WebView through a UrlLoadAction.
	 * @param webView The WebView to fill.
	 * @param url The URL of the page.
	 */
	void loadUrl(WebView webView, String url)
	{
		UrlLoadAction action = new UrlLoadAction(this, webView, url);
		// onPrepare always runs before onLoad, both on the calling thread.
		action.onPrepare();
		action.onLoad();
	}
}
