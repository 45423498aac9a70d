/*
 * A view that paints its colours as equal-width vertical bands and turns a touch into the band
 * under the finger. It reports that band's colour to the listener when the finger lifts.
 */
package dev.normerex.libs.colorpicker.simple;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The given colours side by side in one line; a touch picks the colour under it.
 */
public class LineColorPicker extends View {
	private int[] colors = new int[0];
	private int selectedColor;
	private OnColorChangedListener onColorChanged;
	private final Paint paint = new Paint();

	public LineColorPicker(Context context) {
		super(context);
	}

	public LineColorPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setColors(int[] colors) {
		this.colors = colors;
		invalidate();
	}

	public int getColor() {
		return selectedColor;
	}

	public void setOnColorChangedListener(OnColorChangedListener listener) {
		onColorChanged = listener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The max keeps the divisor at least 1 when no colours are set.
		float cell = (float) getWidth() / Math.max(colors.length, 1);
		for (int i = 0; i < colors.length; i++) {
			paint.setColor(colors[i]);
			canvas.drawRect(i * cell, 0, (i + 1) * cell, getHeight(), paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (colors.length == 0 || getWidth() == 0) {
			return false;
		}
		// With width 300 and 15 colours, x = 150 gives band 7; touches outside the view are
		// clamped to the first or last band.
		int index = (int) (event.getX() * colors.length / getWidth());
		int color = colors[Math.max(0, Math.min(colors.length - 1, index))];
		if (event.getActionMasked() == MotionEvent.ACTION_UP && onColorChanged != null) {
			onColorChanged.onColorChanged(color);
		}
		// Set after the listener runs, so getColor inside the callback still gives the previous
		// pick.
		selectedColor = color;
		return true;
	}
}
