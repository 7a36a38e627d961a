package dravovia.com.story;

import android.content.DialogInterface;
import android.content.SharedPreferences;

/**
 * When the dialog appears, stores pref_offers_shown as true in AppConnect's shared preferences;
 * commit writes synchronously before returning.
 */
class OfferShownListener implements DialogInterface.OnShowListener
{
	final AppConnect connect;
	
	OfferShownListener(AppConnect connect)
	{
		this.connect = connect;
	}
	
	@Override
	public void onShow(DialogInterface dialog)
	{
		SharedPreferences.Editor editor = AppConnect.preferences.edit();
		editor.putBoolean("pref_offers_shown", true);
		editor.commit();
	}
}
