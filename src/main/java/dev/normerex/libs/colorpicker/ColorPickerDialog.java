/*
 * Builds a small colour picker in code: a strip of fifteen swatches, an alpha slider hidden by
 * default, a preview bar and an OK button, stacked vertically. The chosen colour lives in the
 * color field. The swatches change only its RGB part and the slider only its alpha, and both go
 * through setColor so the preview follows. OK passes the current colour to the listener, if one is
 * set, and dismisses the dialog.
 */
package dev.normerex.libs.colorpicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import dev.normerex.libs.colorpicker.simple.LineColorPicker;
import dev.normerex.libs.utils.UtilLib;

/**
 * Picks a colour from a line of hues, with an alpha slider when asked; OK tells the listener.
 */
public class ColorPickerDialog extends Dialog {
	public interface OnColorChangedListener {
		public void onColorChanged(int color);
	}

	private int color;
	private OnColorChangedListener listener;
	private final SeekBar alphaSlider;
	private final View preview;

	public ColorPickerDialog(Context context, int initialColor) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		color = initialColor;
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		// Each row is 48 dp converted to pixels: density 2 gives 96.
		int row = (int) (48 * context.getResources().getDisplayMetrics().density);

		LineColorPicker hues = new LineColorPicker(context);
		// Four steps per ramp: red to yellow has green at 0, 85, 170 and 255, so red, two oranges
		// and yellow.
		int[] red = UtilLib.generateColors(Color.RED, Color.YELLOW, 4), green = UtilLib.generateColors(Color.GREEN, Color.CYAN, 4),
				blue = UtilLib.generateColors(Color.BLUE, Color.MAGENTA, 4);
		hues.setColors(new int[] { red[0], red[1], red[2], red[3], green[0], green[1], green[2], green[3], blue[0], blue[1],
				blue[2], blue[3], Color.WHITE, Color.GRAY, Color.BLACK });
		hues.setOnColorChangedListener(new dev.normerex.libs.colorpicker.simple.OnColorChangedListener() {
			@Override
			public void onColorChanged(int picked) {
				// Keeps the current alpha: with color 0x80FF0000 and a green swatch, the result is
				// 0x8000FF00.
				setColor((color & 0xFF000000) | (picked & 0x00FFFFFF));
			}
		});
		root.addView(hues, LinearLayout.LayoutParams.MATCH_PARENT, row);

		alphaSlider = new SeekBar(context);
		alphaSlider.setMax(255);
		// Set before the listener is attached, so this initial value does not call setColor.
		alphaSlider.setProgress(Color.alpha(initialColor));
		alphaSlider.setVisibility(View.GONE);
		alphaSlider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Progress from 0 to 255 becomes the top byte, replacing the old alpha.
				setColor((progress << 24) | (color & 0x00FFFFFF));
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});
		root.addView(alphaSlider, LinearLayout.LayoutParams.MATCH_PARENT, row);

		preview = new View(context);
		root.addView(preview, LinearLayout.LayoutParams.MATCH_PARENT, row);

		Button ok = new Button(context);
		ok.setText(android.R.string.ok);
		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onColorChanged(color);
				}
				dismiss();
			}
		});
		root.addView(ok);
		setContentView(root);
		// Paints the preview for the first time; the preview must exist before any setColor call.
		setColor(initialColor);
	}

	private void setColor(int color) {
		this.color = color;
		preview.setBackgroundColor(color);
	}

	public int getColor() {
		return color;
	}

	public void setAlphaSliderVisible(boolean visible) {
		alphaSlider.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setOnColorChangedListener(OnColorChangedListener listener) {
		this.listener = listener;
	}
}
