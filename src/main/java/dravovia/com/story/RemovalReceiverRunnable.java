/*
 * Creates a PackageRemovedReceiver, stores it on AppConnect, and registers it with the given
 * context for package-removed broadcasts.
 */
package dravovia.com.story;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import dravovia.com.story.c.PackageRemovedReceiver;

class RemovalReceiverRunnable implements Runnable
{
	final AppConnect connect;
	final Context context;
	
	RemovalReceiverRunnable(AppConnect connect, Context context)
	{
		this.connect = connect;
		this.context = context;
	}
	
	@Override
	public void run()
	{
		// The instance kept on AppConnect is the same one registered below.
		this.connect.removalReceiver = new PackageRemovedReceiver();
		
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
		// Package broadcasts carry a package: URI, so without this scheme the filter would match
		// none of them.
		filter.addDataScheme("package");
		// The system's high priority orders this receiver ahead of lower-priority receivers for
		// ordered broadcasts.
		filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
		this.context.registerReceiver(this.connect.removalReceiver, filter);
	}
}
