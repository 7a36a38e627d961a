/*
 * Tests AppConnect's offers dialog, its ad and install dialogs, the package download and the
 * report of a removed package. Each test uses a fresh AdServer that answers every request with the
 * same body, and a real Activity from Robolectric. dialogShowing is static, so a test that raises
 * it must also clear it.
 */
package dravovia.com.story;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AppConnectTest
{
	/**
	 * The server returns these 16 bytes for every request, and the downloaded file must match
	 * them.
	 */
	final byte[] apk = "PK package bytes".getBytes();
	AdServer server;
	Activity activity;
	AppConnect connect;
	
	@Before
	public void setUp() throws Exception
	{
		this.server = new AdServer(this.apk);
		this.activity = Robolectric.buildActivity(Activity.class).setup().get();
		this.connect = new AppConnect(this.activity, this.server.url());
		// The constructor posts the registration of the removal receiver, and idling runs it so
		// that broadcasts reach it.
		idle();
	}
	
	@After
	public void tearDown()
	{
		this.server.server.stop(0);
	}
	
	static void idle()
	{
		shadowOf(Looper.getMainLooper()).idle();
	}
	
	/**
	 * Listeners may post work, so the looper is idled after each click.
	 */
	static void click(AlertDialog dialog, int button)
	{
		dialog.getButton(button).performClick();
		idle();
	}
	
	static String shownUrl(AlertDialog dialog)
	{
		return shadowOf((WebView) shadowOf(dialog).getView()).getLastLoadedUrl();
	}
	
	@Test
	public void offersShowTheirPageSetTheFlagAndClose()
	{
		this.connect.showOffers();
		idle();
		AlertDialog offers = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(offers.isShowing());
		assertEquals(this.server.url() + "offers", shownUrl(offers));
		// Showing the offers dialog is expected to store this flag in the preferences.
		assertTrue(AppConnect.preferences.getBoolean("pref_offers_shown", false));
		click(offers, DialogInterface.BUTTON_POSITIVE);
		assertFalse(offers.isShowing());
		
		Activity other = Robolectric.buildActivity(Activity.class).setup().get();
		this.connect.showOffers(other);
		idle();
		AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
		assertNotSame(offers, again);
		assertTrue(again.isShowing());
		assertEquals(this.server.url() + "offers", shownUrl(again));
	}
	
	@Test
	public void downloadThenInstallFetchesThePackageAndStartsTheInstaller() throws Exception
	{
		this.connect.showAd(new AdInfo("7", this.server.url() + "7.png", this.server.url() + "report?id=7"));
		idle();
		click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(question.isShowing());
		assertTrue(AppConnect.dialogShowing);
		// While the install question is open, a second call must not show another dialog.
		this.connect.downloadAd(this.activity, "7");
		assertSame(question, ShadowAlertDialog.getLatestAlertDialog());
		
		click(question, DialogInterface.BUTTON_POSITIVE);
		assertFalse(AppConnect.dialogShowing);
		AlertDialog progress = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Story", shadowOf(progress).getTitle());
		assertEquals("/download?ad_id=7", this.server.next());
		Intent installer = null;
		// The download runs on its own thread, so this polls every 50 ms for up to 200 tries,
		// idling the looper so that started activities are recorded.
		for (int i = 0; i < 200 && installer == null; i++)
		{
			Thread.sleep(50);
			idle();
			installer = shadowOf(this.activity).getNextStartedActivity();
		}
		assertEquals(Intent.ACTION_VIEW, installer.getAction());
		assertEquals("application/vnd.android.package-archive", installer.getType());
		assertArrayEquals(this.apk, Files.readAllBytes(new File(installer.getData().getPath()).toPath()));
		// With a known length of 16 bytes, the last update gives 16 * 100 / 16, which is 100.
		assertEquals("100%", ((PercentProgressBar) shadowOf(progress).getView()).percentText);
		assertFalse(progress.isShowing());
	}
	
	@Test
	public void cancelClosesTheAdAndClearsTheInstallQuestion()
	{
		this.connect.showAd(new AdInfo("7", this.server.url() + "7.png", this.server.url() + "report?id=7"));
		idle();
		AlertDialog ad = ShadowAlertDialog.getLatestAlertDialog();
		click(ad, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(ad.isShowing());
		
		// Cancelling the first dialog must not leave the flag raised, or this call would show
		// nothing.
		this.connect.downloadAd(this.activity, "7");
		click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
		assertFalse(AppConnect.dialogShowing);
	}
	
	@Test
	public void aRemovedPackageIsReported() throws Exception
	{
		// The receiver reports the part after "package:", which follows "uninstall?" and gives
		// "?&package".
		this.activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.gone")));
		assertEquals("/uninstall?&package=com.example.gone", this.server.next());
	}
}
