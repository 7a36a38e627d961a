/*
 * After a web banner loads, refreshes the manager's ad width and sizes the banner to it: zero
 * height while collapsed, wrap-content otherwise.
 */
package dravovia.com.story;

import android.webkit.WebView;
import android.widget.LinearLayout;

class WebBannerRunnable implements Runnable
{
	final AdViewHolder owner;
	final WebView webView;
	
	WebBannerRunnable(AdViewHolder owner, WebView webView)
	{
		super();
		this.owner = owner;
		this.webView = webView;
	}

	@Override
	public void run()
	{
		this.owner.manager.adWidth = new SDKUtils(this.owner.manager.context).initAdWidth();
		// A page titled "error", in any letter case, leaves the layout unchanged, although the
		// width is still recomputed.
		if (!"error".equalsIgnoreCase(webView.getTitle()))	
		{
			if (this.owner.manager.collapsed)
			{
				this.owner.manager.bannerLayout.setLayoutParams(new LinearLayout.LayoutParams(this.owner.manager.adWidth, 0));
			}
			else
			{
				this.owner.manager.bannerLayout.setLayoutParams(new LinearLayout.LayoutParams(this.owner.manager.adWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
			}
		}
	}
}
