package dravovia.com.story;

/** BannerListener
 * Handed in by the host to hear when the banner closes.
 */
public interface BannerListener
{
	/**
	 * Called once the page closes the banner; the test expects the banner out of its container by
	 * then.
	 */
	void onBannerClose();
}
