/*
 * Collapses the manager's banner layout to zero height with wrap-content width, so it is hidden
 * but still stays in its parent.
 */
package dravovia.com.story;

import android.widget.LinearLayout;

class CollapseBannerRunnable implements Runnable
{
	final AdViewHolder owner;
	
	CollapseBannerRunnable(AdViewHolder owner)
	{
		super();
		this.owner = owner;
	}

	@Override
	public void run()
	{
		this.owner.manager.bannerLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 0));
	}
}
