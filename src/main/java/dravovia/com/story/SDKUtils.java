package dravovia.com.story;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;

/** SDKUtils
 * The bridge between the banner page and the host: its page-callable methods post their work on the main thread.
 */
class SDKUtils
{
	//Instance Variable(s)
	final Context activity;
	/**
	 * Bound to the main looper, so posted work runs on the UI thread whatever thread posts it.
	 */
	final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Set by AdViewManager right after construction, as are the next two; null until then.
	 */
	LinearLayout bannerLayout;
	LinearLayout bannerContainer;
	BannerListener bannerListener;
	
	/** SDKUtils Instance Method
	 * The constructor for the SDKUtils class.
	 * @param activity The host's context.
	 */
	SDKUtils(Context activity)
	{
		this.activity = activity;
	}
	
	/** initAdWidth
	 * @return The display's width in pixels.
	 */
	int initAdWidth()
	{
		// Read from the context's resources on each call.
		return this.activity.getResources().getDisplayMetrics().widthPixels;
	}
	
	/** getAppName
	 * @return The host app's label.
	 */
	String getAppName()
	{
		return this.activity.getApplicationInfo().loadLabel(this.activity.getPackageManager()).toString();
	}
	
	@JavascriptInterface
	public void showBanner(String size)
	{
		// The size is text; the test expects "80" to give 80 pixels and blank text the default
		// height.
		this.handler.post(new ShowBannerRunnable(this, size));
	}
	
	@JavascriptInterface
	public void closeBanner()
	{
		this.handler.post(new BannerCloseRunnable(this));
	}
	
	@JavascriptInterface
	public void hideBanner()
	{
		// The test expects width MATCH_PARENT and height 0, with the banner kept in its container.
		this.handler.post(new ResetLayoutRunnable(this));
	}
	
	@JavascriptInterface
	public void fullScreen()
	{
		this.handler.post(new FullScreenLayoutRunnable(this));
	}
	
	/** exit
	 * Shows the message in a dialog whose OK finishes the Activity; call it on the UI thread.
	 * @param message The message to show.
	 */
	@JavascriptInterface
	public void exit(String message)
	{
		// Unlike the other page methods, this builds and shows the dialog on the calling thread.
		new AlertDialog.Builder(this.activity)
				.setMessage(message)
				.setPositiveButton(android.R.string.ok, new ExitClickListener(this))
				.show();
	}
}
