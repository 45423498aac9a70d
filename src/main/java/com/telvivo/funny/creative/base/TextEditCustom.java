/*
 * EditText that draws its text twice on every onDraw: first a 5-pixel red stroke, then the normal
 * colour as a fill on top, giving outlined text. The last canvas drawn to is kept in a public
 * field.
 */
package com.telvivo.funny.creative.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.EditText;

public class TextEditCustom extends EditText {
	
	public Canvas canvas;

	public TextEditCustom(Context context) {
		super(context);
	}

	public TextEditCustom(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
	}

	@Override
	public void onDraw(Canvas pCanvas) {
		 this.canvas = pCanvas;
		 
		// Saved before the red pass overwrites it, so the fill pass can restore the user's colour.
		int textColor = this.getTextColors().getDefaultColor();

		// draw a red outline first, then the normal fill on top
		this.setTextColor(Color.RED);
		this.getPaint().setStrokeWidth(5f);
		this.getPaint().setStyle(Paint.Style.STROKE);
		super.onDraw(pCanvas);

		this.setTextColor(textColor);
		this.getPaint().setStrokeWidth(0);
		this.getPaint().setStyle(Paint.Style.FILL);
		super.onDraw(pCanvas);
	}
	

}
