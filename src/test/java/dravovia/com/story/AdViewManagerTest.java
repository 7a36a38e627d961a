/*
 * Tests the banner ad view against a local AdServer that answers every request with one small PNG.
 * Banner tests load a page, then call the page's bridge objects directly and check the banner's
 * layout params after each posted step. The image-ad test checks the image fetches, each ad's
 * report, the shown rows and their touch highlight, and the final report of all shown ids. Work
 * posted to the main thread only runs when a test idles the looper, so every bridge call is
 * followed by an idle.
 */
package dravovia.com.story;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AdViewManagerTest implements BannerListener
{
	AdServer server;
	Activity activity;
	LinearLayout container;
	AdViewManager manager;
	boolean closed;
	
	@Override
	public void onBannerClose()
	{
		this.closed = true;
	}
	
	@Before
	public void setUp() throws Exception
	{
		// A 4x4 PNG as the server's body makes every image URL decode to a real bitmap.
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
		this.server = new AdServer(png.toByteArray());
		this.activity = Robolectric.buildActivity(Activity.class).setup().get();
		this.container = new LinearLayout(this.activity);
		this.activity.setContentView(this.container);
		// The base URL ends in "ids?", so the ids report begins its query with "&".
		this.manager = new AdViewManager(this.activity, this.container, this, this.server.url() + "ids?",
				"P", "U", "x=1");
	}
	
	@After
	public void tearDown()
	{
		this.server.server.stop(0);
	}
	
	void assertBanner(int width, int height)
	{
		ViewGroup.LayoutParams params = this.manager.bannerLayout.getLayoutParams();
		assertEquals(width, params.width);
		assertEquals(height, params.height);
	}
	
	WebView showBanner()
	{
		this.manager.showBanner(this.server.url() + "banner");
		// Idling runs the posted ShowBannerRunnable, which attaches the banner to the container.
		AppConnectTest.idle();
		return (WebView) this.manager.bannerLayout.getChildAt(0);
	}
	
	@Test
	public void thePageSizesClosesAndExitsTheBanner()
	{
		WebView page = showBanner();
		int width = this.activity.getResources().getDisplayMetrics().widthPixels;
		assertEquals(this.server.url() + "banner", shadowOf(page).getLastLoadedUrl());
		assertSame(this.container, this.manager.bannerLayout.getParent());
		// The default height is expected to be a sixth of the width over 6.4 and truncated, so a
		// width of 320 gives 50.
		assertBanner(width, (int) (width / 6.4f));
		
		SDKUtils sdk = (SDKUtils) shadowOf(page).getJavascriptInterface("SDKUtils");
		sdk.showBanner("80");
		AppConnectTest.idle();
		assertBanner(width, 80);
		// A blank size is expected to fall back to the default height.
		sdk.showBanner(" ");
		AppConnectTest.idle();
		assertBanner(width, (int) (width / 6.4f));
		sdk.fullScreen();
		AppConnectTest.idle();
		assertBanner(width, this.activity.getWindowManager().getDefaultDisplay().getHeight());
		sdk.hideBanner();
		AppConnectTest.idle();
		assertBanner(LinearLayout.LayoutParams.MATCH_PARENT, 0);
		assertEquals(1, this.container.getChildCount());
		sdk.closeBanner();
		AppConnectTest.idle();
		assertEquals(0, this.container.getChildCount());
		assertTrue(this.closed);
		
		// exit is called on the test thread, which is the main looper thread, so it can build the
		// dialog itself.
		sdk.exit("Bye");
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Bye", shadowOf(exit).getMessage());
		AppConnectTest.click(exit, DialogInterface.BUTTON_POSITIVE);
		assertTrue(this.activity.isFinishing());
	}
	
	@Test
	public void aFinishedPageSizesTheBannerCollapsedOrExpanded()
	{
		WebView page = showBanner();
		int width = this.manager.adWidth;
		AdViewHolder holder = (AdViewHolder) shadowOf(page).getJavascriptInterface("AdViewHolder");
		assertSame(holder, shadowOf(page).getWebViewClient());
		// collapse sets the manager's flag, which the later onPageFinished reads.
		holder.collapse();
		AppConnectTest.idle();
		assertBanner(LinearLayout.LayoutParams.WRAP_CONTENT, 0);
		holder.onPageFinished(page, shadowOf(page).getLastLoadedUrl());
		AppConnectTest.idle();
		// Once collapsed, the finished page keeps the height at 0 but is expected to set the width
		// to adWidth.
		assertBanner(width, 0);
		
		holder.expand();
		AppConnectTest.idle();
		assertBanner(width, LinearLayout.LayoutParams.WRAP_CONTENT);
		// Setting odd params first shows that onPageFinished replaces them, not only that they
		// happened to match.
		this.manager.bannerLayout.setLayoutParams(new LinearLayout.LayoutParams(1, 1));
		holder.onPageFinished(page, shadowOf(page).getLastLoadedUrl());
		AppConnectTest.idle();
		assertBanner(width, LinearLayout.LayoutParams.WRAP_CONTENT);
	}
	
	@Test
	public void imageAdsShowAndAreReportedThenTheirIdsOnceTheBannerCloses() throws Exception
	{
		String url = this.server.url();
		this.manager.showAd(new AdInfo("c", url + "c.png", url + "report?id=c"));
		// next idles the looper, so the report posted after the fetch gets to run.
		assertEquals("/c.png", this.server.next());
		assertEquals("/report?id=c&publisher_app_id=P&publisher_user_id=U&x=1", this.server.next());
		
		this.manager.showAds(Arrays.asList(new AdInfo("a", url + "a.png", url + "report?id=a"),
				new AdInfo("b", url + "b.png", url + "report?id=b")));
		// A set is used because the two ads' fetches and reports need not reach the server in a
		// fixed order.
		HashSet <String> requests = new HashSet <String>();
		for (int i = 0; i < 4; i++)
		{
			requests.add(this.server.next());
		}
		assertEquals(new HashSet <String>(Arrays.asList("/a.png", "/b.png",
				"/report?id=a&publisher_app_id=P&publisher_user_id=U&x=1",
				"/report?id=b&publisher_app_id=P&publisher_user_id=U&x=1")), requests);
		// There are three rows: c from showAd, then a and b.
		assertEquals(3, this.manager.bannerLayout.getChildCount());
		for (int i = 0; i < 3; i++)
		{
			View image = ((ViewGroup) this.manager.bannerLayout.getChildAt(i)).getChildAt(0);
			assertEquals(View.VISIBLE, image.getVisibility());
		}
		assertTrue(this.manager.bannerLayout.isShown());
		Bitmap shown = this.manager.bitmaps.get(0);
		
		View row = this.manager.bannerLayout.getChildAt(0);
		Drawable normal = row.getBackground();
		// Pressing a row should swap in the pressed gradient, and cancelling should restore the
		// same normal drawable.
		row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		assertNotSame(normal, row.getBackground());
		row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0, 0, 0));
		assertSame(normal, row.getBackground());
		
		this.manager.sdkUtils.closeBanner();
		// The ids are expected in load order, joined by ";", and the bitmaps must be dropped and
		// recycled.
		assertEquals("/ids?&ad_ids=c;a;b&publisher_app_id=P&publisher_user_id=U&x=1", this.server.next());
		assertNull(this.manager.bitmaps);
		assertTrue(shown.isRecycled());
	}
}
