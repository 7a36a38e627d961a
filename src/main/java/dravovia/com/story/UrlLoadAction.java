package dravovia.com.story;

import android.webkit.WebView;

/**
 * Action that loads a URL into a WebView when loaded.
 */
class UrlLoadAction extends AdActionBase
{
	final AdUtils owner;
	final WebView webView;
	final String url;
	
	UrlLoadAction(AdUtils owner, WebView webView, String url)
	{
		super();
		this.owner = owner;
		this.webView = webView;
		this.url = url;
	}

	@Override
	protected void onLoad()
	{
		//Check that the WebView and URL are set.
		if (this.webView != null && !AdUtils.isEmpty(this.url))
		{
			//Load the URL.
			this.webView.loadUrl(this.url);
		}
	}
}
