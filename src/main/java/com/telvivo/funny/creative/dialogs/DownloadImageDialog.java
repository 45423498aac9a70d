/*
 * Shows a progress dialog while an image URL is fetched through MainEditorActivity.doBackGround.
 * The bytes are written to a fixed temp file, which is then decoded. On success the dialog
 * dismisses and hands the bitmap to ItfBitmap. A non-200 response, an exception or an undecodable
 * file only dismisses, with no callback. Progress updates are posted to the TextView, since the
 * download runs inside the background task.
 */
package com.telvivo.funny.creative.dialogs;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telvivo.funny.creative.R;
import com.telvivo.funny.creative.main.Config;
import com.telvivo.funny.creative.main.MainEditorActivity;
import com.telvivo.funny.creative.meinterface.ItfBitmap;

import dev.normerex.baselib.myconfig.ConfigScreen;
import dev.normerex.baselib.myinterface.IDoBackGround;
import dev.normerex.libs.utils.UtilDialog;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadImageDialog extends Dialog{
	
	private ProgressBar progressBar;
	private ItfBitmap mDownloadImage;
	private TextView txtPercent;
	

	public DownloadImageDialog(MainEditorActivity mMainGame,final String url, ItfBitmap bitmapListener) {
		super(mMainGame);
		UtilDialog.setBackGroundTras(this);
		this.mDownloadImage = bitmapListener;
		setContentView(R.layout.dialog_download);
		txtPercent = (TextView) findViewById(R.id.txtPercent);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		// Three quarters of the screen width, dividing first: width 1082 gives 270 * 3 = 810.
		progressBar.getLayoutParams().width = ConfigScreen.SCREENWIDTH / 4 * 3;
		// The download starts from the constructor itself; the check flag and the completion hook
		// are not used.
		mMainGame.doBackGround(new IDoBackGround() {		
			@Override
			public void onDoBackGround(boolean check) {
				downloadImgByUrl(url);
			}
			@Override
			public void onComplelted() {}
		});
	}

	public void downloadImgByUrl(String url) {
		try {
			URL myurl = new URL(url);
			HttpURLConnection connection = (HttpURLConnection) myurl.openConnection();
			if (connection == null) {
				dismiss();
				return;
			}
			connection.setConnectTimeout(5000);
			int responseCode = connection.getResponseCode();
			// -1 when the server sends no length, which turns progress reporting off below.
			int length = connection.getContentLength();
			// The same path is used for each download, so each one overwrites the last.
			String filePath = Config.TMP_PATH + Config.TMP_DOWNLOAD_FILE;
			if (responseCode == HttpURLConnection.HTTP_OK) {
				int readed;
				long total_readed = 0;
				byte[] dat = new byte[4096];
				FileOutputStream fOut = new FileOutputStream(filePath);
				InputStream in = connection.getInputStream();

				while ((readed = in.read(dat)) != -1) {
					total_readed += readed;
					// progress is only known when the server sends a content length
					if (length > 0) {
						// Multiplies before dividing, using a long total to avoid int overflow:
						// 50000 of 200000 bytes gives 5000000 / 200000 = 25.
						setPercent(txtPercent, (int) ((total_readed * 100) / length));
					}
					fOut.write(dat, 0, readed);
				}
				// Decoded from the temp file rather than the stream, so the whole body has been
				// read first.
				Bitmap baseImg = BitmapFactory.decodeFile(filePath);

				if (baseImg != null) {
					fOut.flush();
					fOut.close();
					in.close();
					dismiss();
					mDownloadImage.onCompleted(baseImg);
				} else {
					fOut.flush();
					fOut.close();
					in.close();
					dismiss();
				}
			} else {
				connection.disconnect();
				dismiss();
			}
		} catch (Exception e) {
			dismiss();
		}
	}

	/**
	 * Posted to the view so the widgets are updated on the UI thread; it sets secondary progress
	 * and text such as "25/100%".
	 */
	public void setPercent(final TextView txtPercent, final int percent) {
		txtPercent.post(new Runnable() {			
			@Override
			public void run() {
				txtPercent.setText(percent + "/100%");
				progressBar.setSecondaryProgress(percent);
			}
		});
	}

}
