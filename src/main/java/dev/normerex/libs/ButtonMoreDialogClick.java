/*
 * Declares yes, no and rate click callbacks, each receiving the View that was clicked.
 */
package dev.normerex.libs;

import android.view.View;

public interface ButtonMoreDialogClick {
	public void onclickYes(View view);
	public void onclickNo(View view);
	public void onclickRate(View view);
}
