/*
 * Untitled yes/no dialog: each button forwards to the matching ItfDeleteDialog callback and then
 * dismisses. Because the content view is set in the constructor, setTitleAndMessage can be called
 * right after construction.
 */
package com.telvivo.funny.creative.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.telvivo.funny.creative.R;
import com.telvivo.funny.creative.meinterface.ItfDeleteDialog;

public class ConfirmDeleteDialog extends Dialog implements View.OnClickListener {
	private ItfDeleteDialog mIDialogDelete ;

	public ConfirmDeleteDialog(Context context,ItfDeleteDialog mDelete) {
		super(context);
		mIDialogDelete = mDelete;
		// Must come before setContentView, because Android rejects window features requested after
		// content is added.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_confirm_delete);

		Button btnYes = (Button) findViewById(R.id.btnYes);
		btnYes.setOnClickListener(this);
				
		Button btnNo = (Button) findViewById(R.id.btnNo);
		btnNo.setOnClickListener(this);		

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnNo:
			// The callback runs before dismiss, while the dialog is still showing.
			mIDialogDelete.OnNoClick();
			dismiss();
			break;
		case R.id.btnYes:
			mIDialogDelete.OnYesClick();
			dismiss();
			break;

		default:
			break;
		}	
	}
	
	public void setTitleAndMessage(String title, String message) {
		((TextView) findViewById(R.id.txtTitle)).setText(title);
		((TextView) findViewById(R.id.txtMessage)).setText(message);
	}

}
