/*
 * Callback that receives the colour picked in a LineColorPicker.
 */
package dev.normerex.libs.colorpicker.simple;

public interface OnColorChangedListener {
	public void onColorChanged(int color);
}
