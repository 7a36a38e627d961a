/*
 * Image view that catches exceptions from drawing instead of letting them propagate: on failure it
 * cancels the attached dialog if that dialog is showing, then logs the message as a warning.
 */
package dravovia.com.story;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.util.Log;
import android.widget.ImageView;

class SafeImageView extends ImageView
{
	final AdViewManager owner;
	Dialog dialog;
	
    public SafeImageView(AdViewManager owner, Context context) 
    {
        super(context);
        this.owner = owner;
    }
    
    public SafeImageView(AdViewManager owner, Context context, Dialog dialog) 
    {
        super(context);
        this.owner = owner;
        this.dialog = dialog;
    }
    
    @Override
    protected void onDraw(Canvas canvas) 
    {
        try
        {
            super.onDraw(canvas);
        }
        catch(Exception e) 
        {
        	// Only the second constructor sets a dialog, so views built with the first one only
        	// log.
        	if (this.dialog != null && this.dialog.isShowing())
        	{
        		this.dialog.cancel();
        	}
        	
        	String message = e.getMessage();
        	if (!AdUtils.isEmpty(message))
        	{
        		Log.w("System.err", message);
        	}
        }
    }
}
