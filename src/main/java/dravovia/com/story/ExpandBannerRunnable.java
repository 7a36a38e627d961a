package dravovia.com.story;

import android.widget.LinearLayout;

/**
 * Restores the banner size: it recomputes the ad width from the manager's context, stores it on
 * the manager, and applies it with wrap-content height.
 */
class ExpandBannerRunnable implements Runnable
{
	final AdViewHolder owner;
	
	ExpandBannerRunnable(AdViewHolder owner)
	{
		super();
		this.owner = owner;
	}

	@Override
	public void run()
	{
		this.owner.manager.adWidth = new SDKUtils(this.owner.manager.context).initAdWidth();
		this.owner.manager.bannerLayout.setLayoutParams(new LinearLayout.LayoutParams(this.owner.manager.adWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
	}
}
