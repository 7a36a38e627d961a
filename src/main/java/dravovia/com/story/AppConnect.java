package dravovia.com.story;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

/** AppConnect
 * The host's entry to the offers page, the ad dialogs and the ad downloads.
 */
public class AppConnect extends AdDialogHost
{
	//Class Variable(s)
	public static String serverUrl;
	/**
	 * Replaced by each new AppConnect; the tests expect "pref_offers_shown" set once the offers
	 * show.
	 */
	static SharedPreferences preferences;
	/**
	 * True while the install question shows, so a second downloadAd shows nothing; its Install or
	 * Cancel clears it.
	 */
	static boolean dialogShowing;
	
	//Instance Variable(s)
	final Handler handler = new Handler(Looper.getMainLooper());
	BroadcastReceiver removalReceiver;
	
	/** AppConnect Instance Method
	 * The constructor for the AppConnect class; registers the removal receiver on the main thread.
	 * @param activity The host's Activity.
	 * @param serverUrl The ad server's URL, ending with "/".
	 */
	public AppConnect(Context activity, String serverUrl)
	{
		super(activity);
		// Static, so a later AppConnect changes the server for every instance, the downloads and
		// the package reports.
		AppConnect.serverUrl = serverUrl;
		AppConnect.preferences = activity.getSharedPreferences("AppConnect", Context.MODE_PRIVATE);
		// Posted, so the constructor may be called from any thread.
		this.handler.post(new RemovalReceiverRunnable(this, activity));
	}
	
	/** showOffers
	 * Shows the offers page in a dialog.
	 */
	public void showOffers()
	{
		// Built on the calling thread but shown on the main thread.
		Dialog dialog = new AdDialog().create(this.context, new AdDialogInfo(AppConnect.serverUrl + "offers"));
		dialog.setOnShowListener(new OfferShownListener(this));
		this.handler.post(new ShowDialogTask(this, dialog));
	}
	
	/** showOffers
	 * Shows the offers page in a dialog of another Activity.
	 * @param context The other Activity.
	 */
	public void showOffers(Context context)
	{
		// The dialog for the other Activity is built inside the runnable, on the main thread.
		this.handler.post(new OfferDialogRunnable(this, context, new AdDialogInfo(AppConnect.serverUrl + "offers")));
	}
	
	/** showAd
	 * Shows a dialog offering to download the ad.
	 * @param adInfo The ad.
	 */
	public void showAd(AdInfo adInfo)
	{
		// Download leads to the install question of downloadAd, as the test expects.
		Dialog dialog = new AlertDialog.Builder(this.context)
				.setPositiveButton("Download", new DownloadClickListener(this, adInfo))
				.setNegativeButton(android.R.string.cancel, new CancelClickListener(this))
				.create();
		this.handler.post(new ShowAdDialogTask(this, dialog));
	}
	
	/** downloadAd
	 * Asks to install the ad, unless that question already shows.
	 * @param context The context of the question.
	 * @param adId The id of the ad.
	 */
	public void downloadAd(Context context, String adId)
	{
		// While the question shows, a second call does nothing; the test expects the same dialog
		// to stay the latest.
		if (!AppConnect.dialogShowing)
		{
			AppConnect.dialogShowing = true;
			new AlertDialog.Builder(context)
					.setPositiveButton("Install", new ConfirmInstallListener(this, adId))
					.setNegativeButton(android.R.string.cancel, new ResetFlagClickListener(this))
					.show();
		}
	}
}
