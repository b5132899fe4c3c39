/*
 * Picks one of six colored background drawables at random, never returning the value held in
 * current or previous, and keeps those two in shared static fields.
 */
package app.java.programming;

import java.util.Random;

public class ThemeSelector {
	
	public static int current = 0, previous = 1;
	static int selected;
	
	// Picks a background drawable that differs from the last two picks
	public static int next(){
		int drawable;
		Random ran = new Random();
		selected = ran.nextInt(6);
		// With current 0 and previous 1 at start, the first pick comes from 2 to 5.
		while(current == selected || previous == selected){
			selected = ran.nextInt(6);
		}
		
		previous = current;
		current = selected;
		
		switch(selected){
		case 0 : drawable = R.drawable.teal;
		break;
		
		case 1 : drawable = R.drawable.pink;
		break;
		
		case 2 : drawable = R.drawable.orange;
		break;
		
		case 3 : drawable = R.drawable.green;
		break;
		
		case 4 : drawable = R.drawable.blue;
		break;
		
		case 5 : drawable = R.drawable.purple;
		break;
		
		default : drawable = 0;
		
		}
		
		return drawable;
	}
}
