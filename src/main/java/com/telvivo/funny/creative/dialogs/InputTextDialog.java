/*
 * Full-screen text editor dialog. The user types into edtInput and picks a font from the
 * FontAdapter grid, a colour from two LineColorPickers, a style, an alignment and a size. Apply
 * draws the EditText itself into an ARGB bitmap and passes it to ItfBitmap. The soft keyboard is
 * forced open when the dialog is built and hidden in each branch that closes it. Title, No and
 * Apply all dismiss, but only Apply with non-empty text produces a bitmap.
 */
package com.telvivo.funny.creative.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvivo.funny.creative.R;
import com.telvivo.funny.creative.adapter.FontAdapter;
import com.telvivo.funny.creative.main.MainEditorActivity;
import com.telvivo.funny.creative.meinterface.ItfBitmap;

import dev.normerex.baselib.myconfig.ConfigScreen;
import dev.normerex.libs.colorpicker.simple.LineColorPicker;
import dev.normerex.libs.colorpicker.simple.OnColorChangedListener;
import dev.normerex.libs.utils.UtilLib;

public class InputTextDialog extends Dialog implements View.OnClickListener {

	private ItfBitmap mIBitmap;
	private MainEditorActivity mMainGame;
	private TextView txtTitle;
	private TextView txtSize;
	private LineColorPicker colorPicker;
	private LineColorPicker colorPicker2;
	/**
	 * One eighth of the screen width, e.g. 720 gives 90; it is the side of the square style and
	 * alignment buttons and the height of the size buttons.
	 */
	private int pW = ConfigScreen.SCREENWIDTH / 8;
	private EditText edtInput;
	private GridView gridView;
	private InputMethodManager imm;
	
	/**
	 * Text size in sp, as setTextSize(float) uses; it changes by one per Up or Down tap.
	 */
	private int size = 24;
	/**
	 * Hex strings parsed with Color.parseColor, in the order the first picker shows them.
	 */
	private String[] pallete = { "#b8c847", "#67bb43", "#41b691", "#4182b6",
			"#ffffff", "#4149b6", "#7641b6", "#b741a7", "#c54657", "#d1694a",
			"#000000" };
	public InputTextDialog(MainEditorActivity mainGame, ItfBitmap bitmapListener) {
		super(mainGame, R.style.CustomProgressDialog);
		mIBitmap = bitmapListener;
		mMainGame = mainGame;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.dialog_inputtext);
		getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
		this.txtTitle = (TextView) findViewById(R.id.textView1);
		this.txtTitle.setOnClickListener(this);

		this.txtSize = (TextView) findViewById(R.id.txtSize);
		
		Button btnApply = (Button) findViewById(R.id.btnApply);
		btnApply.setOnClickListener(this);
		
		Button btnNo = (Button) findViewById(R.id.btnNo);
		btnNo.setOnClickListener(this);
		
		Button btnUp = (Button) findViewById(R.id.btnUp);
		btnUp.setOnClickListener(this);
		
		btnUp.getLayoutParams().height = pW;
		
		Button btnDown = (Button) findViewById(R.id.btnDown);
		btnDown.setOnClickListener(this);
		
		
		btnDown.getLayoutParams().height = pW;
		
		this.colorPicker = (LineColorPicker) findViewById(R.id.colorPicker);
		this.colorPicker2 = (LineColorPicker) findViewById(R.id.colorPicke2);
		int[] colors = new int[pallete.length];
		for (int i = 0; i < colors.length; i++) {
			colors[i] = Color.parseColor(pallete[i]);
		}
		this.colorPicker.setColors(colors);
		// The second picker gets fifty colours from UtilLib.generateColors given blue and red.
		colorPicker2.setColors(UtilLib.generateColors(Color.BLUE, Color.RED, 50));
		colorPicker2.setOnColorChangedListener(mChangedListener());
		// Both pickers get their own listener instance with the same behaviour, so whichever
		// changed last sets the text colour.
		this.colorPicker.setOnColorChangedListener(mChangedListener());
		RelativeLayout btnB = (RelativeLayout) findViewById(R.id.btnB);
		btnB.setOnClickListener(this);
		btnB.getLayoutParams().width = pW;
		btnB.getLayoutParams().height = pW;
		
		RelativeLayout btnI = (RelativeLayout) findViewById(R.id.btnI);
		btnI.setOnClickListener(this);
		btnI.getLayoutParams().width = pW;
		btnI.getLayoutParams().height = pW;
		
		RelativeLayout btnBI = (RelativeLayout) findViewById(R.id.btnBI);
		btnBI.setOnClickListener(this);
		btnBI.getLayoutParams().width = pW;
		btnBI.getLayoutParams().height = pW;
		
		RelativeLayout btnN = (RelativeLayout) findViewById(R.id.btnN);
		btnN.setOnClickListener(this);
		btnN.getLayoutParams().width = pW;
		btnN.getLayoutParams().height = pW;
		
		RelativeLayout btnLe = (RelativeLayout) findViewById(R.id.btnLe);
		btnLe.setOnClickListener(this);
		btnLe.getLayoutParams().width = pW;
		btnLe.getLayoutParams().height = pW;
		
		RelativeLayout btnCe = (RelativeLayout) findViewById(R.id.btnCe);
		btnCe.setOnClickListener(this);
		btnCe.getLayoutParams().width = pW;
		btnCe.getLayoutParams().height = pW;
		
		RelativeLayout btnRi = (RelativeLayout) findViewById(R.id.btnRi);
		btnRi.setOnClickListener(this);
		btnRi.getLayoutParams().width = pW;
		btnRi.getLayoutParams().height = pW;

		edtInput = (EditText) findViewById(R.id.edtInput);
		edtInput.setTextSize(size);
		imm= (InputMethodManager) mainGame.getSystemService(Context.INPUT_METHOD_SERVICE);
		// SHOW_FORCED keeps the keyboard up until it is hidden explicitly, hence the
		// hideSoftInputFromWindow calls in the dismissing branches.
		imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
		edtInput.addTextChangedListener(new TextWatcher() {		
			@Override
			public void onTextChanged(CharSequence s, int start, int before,int count) {}			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {}		
			@Override
			public void afterTextChanged(Editable s) {}
		});
		
		gridView = (GridView) findViewById(R.id.gridView);
		// The adapter sets the chosen typeface straight on edtInput, bypassing this dialog.
		FontAdapter fontAdapter = new FontAdapter(mainGame,edtInput);
		gridView.setAdapter(fontAdapter);
	}

	private OnColorChangedListener mChangedListener() {
		return new OnColorChangedListener() {
			@Override
			public void onColorChanged(int color) {
				edtInput.setTextColor(color);
			}
		};
	}

	public void updateColor(int textSize) {
	}
	
	public void onApply(){
		// Empty text yields no bitmap, though the Apply branch still dismisses.
		if(edtInput.getText().toString().length()!=0){
			// Background set to the app_tranparent colour and cursor hidden so only the text
			// reaches the bitmap; these changes stay on edtInput.
			edtInput.setBackgroundColor(mMainGame.getResources().getColor(R.color.app_tranparent));
			edtInput.setCursorVisible(false);
			edtInput.setSelectAllOnFocus(false);
			edtInput.setSelected(false);
			edtInput.clearComposingText();
			// Sized to the view's current size: a 600x200 view gives a 600x200 ARGB_8888 bitmap of
			// 480000 bytes.
			Bitmap returnedBitmap = Bitmap.createBitmap(edtInput.getWidth(), edtInput.getHeight(),
					Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(returnedBitmap);
			
			// Lays the view out at the origin so draw places its content at the bitmap's top-left.
			edtInput.layout(0, 0, edtInput.getWidth(), edtInput.getHeight());
			edtInput.draw(canvas);
			mIBitmap.onCompleted(returnedBitmap);
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.textView1:
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
			dismiss();
			break;
		case R.id.btnNo:
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
			dismiss();
			break;
		case R.id.btnB:
			// Derives the style from the current typeface, keeping a font picked from the grid.
			edtInput.setTypeface(edtInput.getTypeface(), Typeface.BOLD);
			break;
		case R.id.btnI:
			edtInput.setTypeface(edtInput.getTypeface(), Typeface.ITALIC);
			break;
		case R.id.btnBI:
			edtInput.setTypeface(edtInput.getTypeface(), Typeface.BOLD_ITALIC);
			break;
		case R.id.btnN:
			// Null resets to the default typeface, dropping both the style and the font chosen
			// from the grid.
			edtInput.setTypeface(null);
			break;
		case R.id.btnLe:
			edtInput.setGravity(Gravity.LEFT);
			break;
		case R.id.btnCe:
			edtInput.setGravity(Gravity.CENTER);
			break;
		case R.id.btnRi:
			edtInput.setGravity(Gravity.RIGHT);
			break;
		case R.id.btnDown:
			// Stops at 1: from size 1, size - 1 is 0, which fails the test, so nothing changes.
			if(size - 1>0){
				size--;
				txtSize.setText(""+size);
				edtInput.setTextSize(size);
			}
			break;
		case R.id.btnUp:
			// Every positive size passes this test, so Up has no upper limit.
			if(size + 1>0){
				size++;
				txtSize.setText(""+size);
				edtInput.setTextSize(size);
			}
			break;
		case R.id.btnApply:
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
			// The keyboard is hidden before rendering, and the dialog is dismissed only after the
			// bitmap is handed over.
			onApply();
			dismiss();
			break;
		default:
			break;
		}
	}
}
