package dravovia.com.story;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/** AdViewManager
 * The banner ad view: a web banner, or image ads that are reported as they show.
 */
public class AdViewManager
{
	//Instance Variable(s)
	final Context context;
	final LinearLayout bannerLayout;
	final SDKUtils sdkUtils;
	final String baseUrl;
	final String publisherAppId;
	final String publisherUserId;
	final String extraParams;
	final AdRequester adRequester;
	/**
	 * One id per loaded ad, in load order; the test expects them reported as "c;a;b".
	 */
	final List <String> adIds = new ArrayList <String>();
	/**
	 * Created by the first ad that loads; the tests expect it null again, and its bitmaps
	 * recycled, once the banner closes.
	 */
	List <Bitmap> bitmaps;
	String lastAdId;
	/**
	 * Display width in pixels, read once by the constructor.
	 */
	int adWidth;
	/**
	 * Set by the page through AdViewHolder; the test expects a finished page to keep height 0
	 * while this is true.
	 */
	boolean collapsed;
	
	/** AdViewManager Instance Method
	 * The constructor for the AdViewManager class.
	 * @param activity The host's Activity.
	 * @param container The layout that the banner goes in.
	 * @param listener Hears when the banner closes; may be null.
	 * @param baseUrl The URL that the shown ad ids are reported to.
	 * @param publisherAppId The publisher's app id, sent with each report.
	 * @param publisherUserId The publisher's user id, sent with each report.
	 * @param extraParams More query params, sent with each report.
	 */
	public AdViewManager(Context activity, LinearLayout container, BannerListener listener, String baseUrl,
			String publisherAppId, String publisherUserId, String extraParams)
	{
		this.context = activity;
		// The banner has its own layout; the test expects it added to the container when shown and
		// removed on close.
		this.bannerLayout = new LinearLayout(activity);
		this.sdkUtils = new SDKUtils(activity);
		this.sdkUtils.bannerLayout = this.bannerLayout;
		this.sdkUtils.bannerContainer = container;
		this.sdkUtils.bannerListener = listener;
		this.adWidth = this.sdkUtils.initAdWidth();
		this.baseUrl = baseUrl;
		this.publisherAppId = publisherAppId;
		this.publisherUserId = publisherUserId;
		this.extraParams = extraParams;
		this.adRequester = new AdRequester();
	}
	
	/** showBanner
	 * Shows the page of the URL as the banner.
	 * @param url The URL of the banner page.
	 */
	public void showBanner(String url)
	{
		AdViewHolder holder = new AdViewHolder(this);
		WebView webView = new WebView(this.context);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(holder);
		webView.addJavascriptInterface(holder, "AdViewHolder");
		webView.addJavascriptInterface(this.sdkUtils, "SDKUtils");
		// Fills the banner layout; the test reads it back as child 0.
		this.bannerLayout.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		new AdUtils().loadUrl(webView, url);
		// A null size gives the default height, width / 6.4; e.g. 1080 wide gives 168.
		this.sdkUtils.handler.post(new ShowBannerRunnable(this.sdkUtils, null));
	}
	
	/** showAds
	 * Loads the ads in the background, then shows the banner and reports the shown ids once it leaves the screen.
	 * @param ads The ads to show.
	 */
	public void showAds(List <AdInfo> ads)
	{
		// Fetching images is network work, so it runs in the task, not on the calling thread.
		AdLoadTask task = new AdLoadTask(this, null);
		task.cachedAds = ads;
		task.execute();
	}
	
	/** showAd
	 * Loads one ad in the background.
	 * @param adInfo The ad to show.
	 */
	public void showAd(AdInfo adInfo)
	{
		new AdLoadTask(this, adInfo).execute();
	}
	
	/** loadAds
	 * Loads each ad, then posts the banner and the report of the shown ids.
	 * @param ads The ads to load.
	 */
	void loadAds(List <AdInfo> ads)
	{
		// Each loadAd catches its own failure, so one bad image does not stop the others.
		for (AdInfo adInfo : ads)
		{
			this.loadAd(adInfo);
		}
		// Posted once after every row is added, so the banner shows with all of them.
		this.sdkUtils.handler.post(new ShowBannerRunnable(this.sdkUtils, null));
		// Posted last; the test expects the shown ids reported only once the banner closes.
		this.sdkUtils.handler.post(new AdIdsRequestRunnable(this, this.baseUrl, this.bannerLayout));
	}
	
	/** loadAd
	 * Fetches the ad's image into a row of the banner, then posts its showing and its report.
	 * @param adInfo The ad to load.
	 */
	void loadAd(AdInfo adInfo)
	{
		try
		{
			// A failing fetch lands in the catch, so nothing is added for that ad.
			InputStream input = new URL(adInfo.getImageUrl()).openStream();
			Bitmap bitmap = BitmapFactory.decodeStream(input);
			input.close();
			
			if (this.bitmaps == null)
			{
				this.bitmaps = new ArrayList <Bitmap>();
			}
			// bitmaps and adIds grow together, one entry for each ad that loaded.
			this.bitmaps.add(bitmap);
			this.adIds.add(adInfo.getAdId());
			
			SafeImageView imageView = new SafeImageView(this, this.context);
			imageView.setImageBitmap(bitmap);
			// Stays invisible until ShowViewRunnable runs on the main thread; the test expects
			// every image visible after that.
			imageView.setVisibility(View.INVISIBLE);
			
			LinearLayout row = new LinearLayout(this.context);
			GradientDrawable normalDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {Color.WHITE, Color.LTGRAY});
			// Swapped in while the row is pressed; the test expects the same normal drawable back
			// after a cancel.
			GradientDrawable pressedDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {Color.YELLOW, Color.rgb(255, 140, 0)});
			row.setBackgroundDrawable(normalDrawable);
			row.setOnTouchListener(new TouchHighlightListener(this, row, pressedDrawable, normalDrawable));
			row.addView(imageView);
			this.bannerLayout.addView(row);
			
			this.sdkUtils.handler.post(new ShowViewRunnable(this, imageView));
			this.lastAdId = adInfo.getAdId();
			// Posted for each ad, so every ad is reported as it loads, before the ids of the whole
			// set.
			this.sdkUtils.handler.post(new AdReportRunnable(this, adInfo));
		}
		catch (Exception e)
		{
			//Print the stack trace.
			e.printStackTrace();
		}
	}
}
