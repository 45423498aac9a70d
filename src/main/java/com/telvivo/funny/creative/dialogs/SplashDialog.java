/*
 * Shows a full-screen, untitled loading dialog that back presses and outside touches cannot close,
 * with a square image a third of the screen wide.
 */
package com.telvivo.funny.creative.dialogs;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ImageView;

import com.telvivo.funny.creative.R;

import dev.normerex.baselib.myconfig.ConfigScreen;

public class SplashDialog extends Dialog
{
	private ImageView img_load;

	public SplashDialog(Context context)
	{
		super(context, R.style.CustomProgressDialog);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.splash_dialog);
		setCancelable(false);
		setCanceledOnTouchOutside(false);
		getWindow().setLayout(MATCH_PARENT, MATCH_PARENT);
		
		
		img_load = (ImageView) findViewById(R.id.img_load);
		// Integer division, so a 1080-pixel-wide screen gives a 360 by 360 image.
		img_load.getLayoutParams().height=ConfigScreen.SCREENWIDTH/3;
		img_load.getLayoutParams().width=ConfigScreen.SCREENWIDTH/3;
				
	}

}
