package dravovia.com.story.c;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** PackageRemovedReceiver
 * Reports each removed package to the ad server.
 */
public class PackageRemovedReceiver extends BroadcastReceiver
{
	/**
	 * For package intents the scheme-specific part is the package name: "package:com.example.gone"
	 * gives "com.example.gone".
	 */
	@Override
	public void onReceive(Context context, Intent intent)
	{
		//Report the package off the main thread.
		new PackageReportThread(intent.getData().getSchemeSpecificPart()).start();
	}
}
