package dravovia.com.story;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** AdViewHolder
 * The banner WebView's client, and the page's way to collapse and expand the banner.
 */
class AdViewHolder extends WebViewClient
{
	final AdViewManager manager;
	
	AdViewHolder(AdViewManager manager)
	{
		super();
		this.manager = manager;
	}
	
	@Override
	public void onPageFinished(WebView view, String url)
	{
		//Size the banner for the page.
		this.manager.sdkUtils.handler.post(new WebBannerRunnable(this, view));
	}
	
	@JavascriptInterface
	public void collapse()
	{
		// The flag is set before posting, so the runnable and a later onPageFinished see the new
		// state.
		this.manager.collapsed = true;
		this.manager.sdkUtils.handler.post(new CollapseBannerRunnable(this));
	}
	
	@JavascriptInterface
	public void expand()
	{
		this.manager.collapsed = false;
		this.manager.sdkUtils.handler.post(new ExpandBannerRunnable(this));
	}
}
