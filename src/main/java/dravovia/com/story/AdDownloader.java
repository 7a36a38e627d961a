package dravovia.com.story;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.net.URL;

/** AdDownloader
 * Downloads an ad's package on its own thread, showing the percentage, then starts the package installer on it.
 */
class AdDownloader extends Thread
{
	//Instance Variable(s)
	Context context;
	String url;
	File file;
	PercentProgressBar progressBar;
	Dialog dialog;
	
	/** download
	 * Shows the progress dialog and starts the download.
	 * @param context The context of the dialog and the installer.
	 * @param adId The id of the ad to download.
	 * @param appName The title of the dialog.
	 */
	void download(Context context, String adId, String appName)
	{
		this.context = context;
		this.url = AppConnect.serverUrl + "download?ad_id=" + adId;
		// Named after the ad, so a second download of the same ad overwrites the earlier file.
		this.file = new File(context.getFilesDir(), adId + ".apk");
		this.progressBar = new PercentProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
		this.progressBar.setProgress(0);
		this.dialog = new AlertDialog.Builder(context).setTitle(appName).setView(this.progressBar).show();
		// The fields are set before start(), so run() on the new thread sees them all.
		this.start();
	}
	
	@Override
	public void run()
	{
		try
		{
			URLConnection connection = new URL(this.url).openConnection();
			// -1 when the server sends no length; the bar then stays at 0.
			int length = connection.getContentLength();
			InputStream input = connection.getInputStream();
			OutputStream output = new FileOutputStream(this.file);
			byte[] buffer = new byte[4096];
			long total = 0;
			int count;
			while ((count = input.read(buffer)) != -1)
			{
				output.write(buffer, 0, count);
				total += count;
				if (length > 0)
				{
					// total is a long, so total * 100 stays exact for big files; e.g. 2048 of 4096
					// bytes gives 50.
					this.progressBar.setProgress((int) (total * 100 / length));
				}
			}
			// Closed before the installer starts, so the whole package is on disk when it is read.
			output.close();
			input.close();
			
			//Start the package installer on the file.
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(Uri.fromFile(this.file), "application/vnd.android.package-archive");
			this.context.startActivity(intent);
		}
		catch (Exception e)
		{
			//Print the stack trace.
			e.printStackTrace();
		}
		
		//Close the progress dialog.
		this.dialog.dismiss();
	}
}
