/*
 * Underlines text in one of three colours picked by colorIndex: 0 and 1 each have their own colour
 * resource, and any other value uses a third. Each draw lets UnderlineSpan set its plain
 * underline, turns that off, then calls a two-argument setUnderlineText(int, float) on TextPaint
 * by reflection with the colour and a thickness of 4. When the lookup or the call throws, the
 * plain underline is switched back on, so the text stays underlined, only without the colour.
 */
package app.ui;

import android.text.TextPaint;
import android.text.style.UnderlineSpan;

import androidx.core.content.res.ResourcesCompat;

import com.alritor.financialenglish.MainActivity211;

import java.lang.reflect.Method;

public final class ColorUnderlineSpan extends UnderlineSpan {	
	public final int colorIndex;	
	/**
	 * Supplies the resources and theme used to resolve the underline colour.
	 */
	public final MainActivity211 activity;	
	
    public ColorUnderlineSpan(MainActivity211 activity, int colorIndex) {		
		super();		
		
		this.colorIndex = colorIndex;		
		this.activity = activity;	
	}	
	
	
	@Override	
	public final void updateDrawState(TextPaint textPaint) {							
		switch(colorIndex) {			
			case 0:
				super.updateDrawState(textPaint);										
				// Clearing the plain underline first means only the coloured one is drawn when the
				// reflective call succeeds.
				textPaint.setUnderlineText(false);										
				
				try {												
					Method method = TextPaint.class.getMethod("setUnderlineText", new Class[] { int.class, float.class });													
					method.invoke(textPaint, new Object[] { ResourcesCompat.getColor(activity.getResources(), 2131034232, activity.getTheme()), 4.0F });										
				} catch (Exception ex) {												
					textPaint.setUnderlineText(true);										
				}						
				
				break;				
				
			case 1:					
				super.updateDrawState(textPaint);										
				textPaint.setUnderlineText(false);										
				
				
				try {												
					Method method = TextPaint.class.getMethod("setUnderlineText", new Class[] { int.class, float.class });													
					method.invoke(textPaint, new Object[] { ResourcesCompat.getColor(activity.getResources(), 2131034913, activity.getTheme()), 4.0F });										
				} catch (Exception ex) {												
					textPaint.setUnderlineText(true);										
				}					
				break;				
				
			default:					
				super.updateDrawState(textPaint);										
				textPaint.setUnderlineText(false);										
				
				try {												
					Method method = TextPaint.class.getMethod("setUnderlineText", new Class[] { int.class, float.class });													
					method.invoke(textPaint, new Object[] { ResourcesCompat.getColor(activity.getResources(), 2131034914, activity.getTheme()), 4.0F });										
				} catch (Exception ex) {												
					textPaint.setUnderlineText(true);										
				}					
				break;		
				
		}			
		
		
	}
}
