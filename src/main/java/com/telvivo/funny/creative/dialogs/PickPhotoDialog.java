/*
 * Offers three choices over the editor: camera, file or cancel. Camera and file hand off to the
 * editor's pickCamera or pickFile and then dismiss, while cancel only dismisses.
 */
package com.telvivo.funny.creative.dialogs;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;

import com.telvivo.funny.creative.R;
import com.telvivo.funny.creative.main.MainEditorActivity;

public class PickPhotoDialog extends Dialog implements OnClickListener
{

	private MainEditorActivity mMainGame;

	public PickPhotoDialog(MainEditorActivity maingame)
	{
		super(maingame);
		mMainGame = maingame;
		// The title feature has to be dropped before setContentView, or the window refuses the
		// request.
		this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.dialog_chooseimage);

		findViewById(R.id.btnCamera).setOnClickListener(this);
		findViewById(R.id.btnFile).setOnClickListener(this);
		findViewById(R.id.btnCancel).setOnClickListener(this);
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			
			case R.id.btnFile:
				mMainGame.pickFile();
				this.dismiss();
				
				break;
				
			case R.id.btnCamera:
				mMainGame.pickCamera();
				this.dismiss();
				
				break;
			case R.id.btnCancel:
				this.dismiss();
				break;
			// Clicks from any other view are ignored, and the dialog stays open.
			default:
				break;
		}
		
	}

}
