/*
 * Gives touch feedback by swapping the layout background: pressed on down, normal on up or cancel.
 * Other actions, such as moves, change nothing.
 */
package dravovia.com.story;

import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

class TouchHighlightListener implements View.OnTouchListener
{
	final AdViewManager owner;
	final LinearLayout layout;
	final GradientDrawable pressedDrawable;
	final GradientDrawable normalDrawable;
	
	TouchHighlightListener(AdViewManager owner, LinearLayout layout, GradientDrawable pressedDrawable, GradientDrawable normalDrawable)
	{
		this.owner = owner;
		this.layout = layout;
		this.pressedDrawable = pressedDrawable;
		this.normalDrawable = normalDrawable;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		switch(event.getAction())
		{
			case MotionEvent.ACTION_DOWN:
				layout.setBackgroundDrawable(this.pressedDrawable);
				break;
			case MotionEvent.ACTION_UP:
				layout.setBackgroundDrawable(this.normalDrawable);
				break;
			case MotionEvent.ACTION_CANCEL:
				layout.setBackgroundDrawable(this.normalDrawable);
				break;
		}
		// Returning false leaves the event unconsumed, so the view's own click handling still runs
		// after the highlight change.
		return false;
	}
}
