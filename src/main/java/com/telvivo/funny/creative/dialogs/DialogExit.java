/*
 * Exit confirmation with three buttons. Yes and No forward to ItfDeleteDialog, and Rate opens this
 * app's own details through UtilLib.showDetailApp, using the activity's package name. Every button
 * dismisses the dialog.
 */
package com.telvivo.funny.creative.dialogs;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.telvivo.funny.creative.MainActivity;
import com.telvivo.funny.creative.R;
import com.telvivo.funny.creative.meinterface.ItfDeleteDialog;

import dev.normerex.libs.utils.UtilLib;

public class DialogExit extends Dialog implements View.OnClickListener{

	/**
	 * Kept as the Context and package source for the Rate button.
	 */
	MainActivity mMenu;
	ItfDeleteDialog mIDialogDelete ;
	
	public DialogExit(MainActivity menu,ItfDeleteDialog dialogDelete) {
		super(menu);
		this.mMenu = menu;
		mIDialogDelete = dialogDelete;
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.dialog_exit);

		Button btnYes = (Button) findViewById(R.id.btnYes);
		btnYes.setOnClickListener(this);
		
		Button btnRate = (Button) findViewById(R.id.btnRate);
		btnRate.setOnClickListener(this);
		
		Button btnNo = (Button) findViewById(R.id.btnNo);
		btnNo.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnNo:
			mIDialogDelete.OnNoClick();
			dismiss();
			break;
		case R.id.btnYes:
			mIDialogDelete.OnYesClick();			
			dismiss();
			break;
		case R.id.btnRate:
			// Passes the activity's own package name, so the details shown are for this app.
			UtilLib.showDetailApp(mMenu, mMenu.getPackageName());
			dismiss();
			break;
		default:
			break;
		}
	}
}
