package dravovia.com.story;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.webkit.WebView;

/** AdDialog
 * A dialog showing an ad page in a WebView.
 */
class AdDialog
{
	/** create
	 * Builds the dialog with the page of the info and a Close button.
	 * @param context The context of the dialog.
	 * @param info The info holding the URL of the page.
	 * @return The dialog, not yet shown.
	 */
	Dialog create(Context context, AdDialogInfo info)
	{
		// The same AdUtils goes to the Close listener, so one helper serves both the page load and
		// the button.
		AdUtils utils = new AdUtils();
		WebView webView = new WebView(context);
		utils.loadUrl(webView, info.url);
		
		// Only built here; callers show it, and AppConnect posts that step to the main thread.
		return new AlertDialog.Builder(context)
				.setView(webView)
				.setPositiveButton("Close", new DismissClickListener(utils))
				.create();
	}
}
