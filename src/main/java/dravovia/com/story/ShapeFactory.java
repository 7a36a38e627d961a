package dravovia.com.story;

import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;

/** ShapeFactory
 * Class for creating various shape objects.
 */
public class ShapeFactory 
{
	/** createRoundedDrawable
	 * Class method for creating a shape with all four corners rounded.
	 * @param amount The rounding radius amount.
	 * @param color The color of the shape.
	 * @return A newly created shape with the specifications provided.
	 */
    protected static ShapeDrawable createRoundedDrawable(final float amount, final String color) 
    {
    	//Create the array of corner rounding pixels
    	final float[] outerRadii = {amount, amount, amount, amount, amount, amount, amount, amount};
     
    	//Create a new rounded drawable
    	final RoundRectShape roundRect = new RoundRectShape(outerRadii, null, null);
    	// The radii array holds x/y pairs for the corners clockwise from top-left;
    	// Color.parseColor throws on an unknown color string.
    	final ShapeDrawable shapeDrawable = new ShapeDrawable(roundRect);
    	
    	//Set the color of the shape
    	shapeDrawable.getPaint().setColor(Color.parseColor(color));
     
    	return shapeDrawable;
    }
     
    /** createTopRoundedDrawable
	 * Class method for creating a shape with just the top-left and top-right corners rounded.
	 * @param amount The rounding radius amount.
	 * @param color The color of the shape.
	 * @return A newly created shape with the specifications provided.
	 */
    protected static ShapeDrawable createTopRoundedDrawable(final float amount, final String color) 
    {
    	//Create the array of corner rounding pixels
    	final float[] outerRadii = {amount, amount, amount, amount, 0, 0, 0, 0};
     
    	//Create a new rounded drawable
    	final RoundRectShape roundRect = new RoundRectShape(outerRadii, null, null);
    	// Only the first two corner pairs, top-left and top-right, are rounded.
    	final ShapeDrawable shapeDrawable = new ShapeDrawable(roundRect);
     
    	//Set the color of the shape
    	shapeDrawable.getPaint().setColor(Color.parseColor(color));
     
    	return shapeDrawable;
    }
     
    /** createBottomRoundedDrawable
	 * Class method for creating a shape with just the bottom-left and bottom-right corners rounded.
	 * @param amount The rounding radius amount.
	 * @param color The color of the shape.
	 * @return A newly created shape with the specifications provided.
	 */
    protected static ShapeDrawable createBottomRoundedDrawable(final float amount, final String color) 
    {
    	//Create the array of corner rounding pixels
    	final float[] outerRadii = {0, 0, 0, 0, amount, amount, amount, amount};
     
    	//Create a new rounded drawable
    	final RoundRectShape roundRect = new RoundRectShape(outerRadii, null, null);
    	// Only the last two corner pairs, bottom-right and bottom-left, are rounded.
    	final ShapeDrawable shapeDrawable = new ShapeDrawable(roundRect);
     
    	//Set the color of the shape
    	shapeDrawable.getPaint().setColor(Color.parseColor(color));
     
    	return shapeDrawable;
    }
}
