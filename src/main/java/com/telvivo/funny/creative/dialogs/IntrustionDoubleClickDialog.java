/*
 * Shows a full-screen, untitled hint dialog over the editor whose only action is a button that
 * closes it, with its picture sized from the screen width.
 */
package com.telvivo.funny.creative.dialogs;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import com.telvivo.funny.creative.R;
import com.telvivo.funny.creative.main.MainEditorActivity;

import dev.normerex.baselib.myconfig.ConfigScreen;

public class IntrustionDoubleClickDialog extends Dialog implements OnClickListener
{
	MainEditorActivity mEditorActivity;
	public IntrustionDoubleClickDialog(MainEditorActivity maingame)
	{
		super(maingame, R.style.CustomProgressDialog);
		mEditorActivity = maingame;
		// requestFeature must run before setContentView, because Android rejects window features
		// requested after content is set.
		this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.dialog_taptap_click);
		this.getWindow().setLayout(MATCH_PARENT, MATCH_PARENT);
		
		
		ImageView imageView = (ImageView) findViewById(R.id.imageView);
		int n = 5;
		// Integer division runs first, so with n = 5 a 1080-pixel-wide screen gives 1080 / 10 * 5
		// = 540, a square half the screen wide.
		imageView.getLayoutParams().width = ConfigScreen.SCREENWIDTH / 10 * n;
		imageView.getLayoutParams().height = ConfigScreen.SCREENWIDTH / 10 * n;
		
		Button btnYes = (Button) findViewById(R.id.btnYes);
		btnYes.setOnClickListener(this);
		
	}
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.btnYes:
			this.dismiss();
			
			break;
		}
	}

}
