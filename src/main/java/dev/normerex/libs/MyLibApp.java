/*
 * Acts as a plainer Activity base that adds AdMob banners, MobileCore interstitials with different
 * show triggers, sticky ads and app lists. MobileCore is initialized directly in onCreate on the
 * main thread. The isAdmob and isMobilecore flags gate the ad calls, and the single adView field
 * is paused, resumed and destroyed with the activity lifecycle. handlerDoWork queues IHandler work
 * onto mIHandlerHandler, as in the sibling activity.
 */
package dev.normerex.libs;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.ironsource.mobilcore.CallbackResponse;
import com.ironsource.mobilcore.MobileCore;
import com.ironsource.mobilcore.OnReadyListener;

import dev.normerex.baselib.myinterface.IHandler;
import dev.normerex.libs.utils.UtilLib;

public class MyLibApp extends Activity {
	/**
	 * Overwritten by each addAdmob call, so the lifecycle methods act only on the most recent
	 * banner.
	 */
	AdView adView;
	boolean isAdmob = true;
	boolean isMobilecore = true;

	// Runs posted IHandler work on the thread that owns this handler
	final Handler mIHandlerHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			IHandler mIHandler = (IHandler) (msg.obj);
			// Casts msg.obj to IHandler, which handlerDoWork is the only sender here to supply.
			mIHandler.doWork();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs before a subclass's own onCreate body, so isMobilecore does not affect
		// initialization here.
		MobileCore.init(this, "YOUR_MOBILECORE_APP_KEY", MobileCore.LOG_TYPE.DEBUG, MobileCore.AD_UNITS.ALL_UNITS);
	}
	
	public void addAdBanner(int idimageview) {
		try {
			ImageView imageView_adBanner = (ImageView) findViewById(idimageview);
			new AdBanner(this, imageView_adBanner);
		} catch (Exception e) {
		}
	}

	/**
	 * Exceptions, such as a missing or wrong-typed view, are swallowed and the list is not added.
	 */
	public void addListMyApp(int idLinearLayout, boolean isShowIcon, boolean isShowDes) {
		try {
			LinearLayout mLinearLayout = (LinearLayout) findViewById(idLinearLayout);
			new AdListMyApp(this, mLinearLayout, isShowIcon, isShowDes);
		} catch (Exception e) {
		}

	}

	public void addListOtherApp(int idLinearLayout, boolean isShowIcon, boolean isShowDes) {
		try {
			LinearLayout mLinearLayout = (LinearLayout) findViewById(idLinearLayout);
			new AdListOtherApp(this, mLinearLayout, isShowIcon, isShowDes);
		} catch (Exception e) {

		}
	}

	public void addAdmob(int id_layout_admob, String key) {
		if (isAdmob) {
			LinearLayout admob = (LinearLayout) findViewById(id_layout_admob);
			// A missing container skips the banner and leaves adView unchanged.
			if (admob != null) {
				adView = new AdView(this);
				adView.setAdSize(AdSize.BANNER);
				adView.setAdUnitId(key);
				AdRequest adRequest = new AdRequest.Builder().build();
				adView.loadAd(adRequest);
				admob.addView(adView);
			}

		}
	}

	public void showOfferwall() {
		if (isMobilecore) {
			// Uses the APP_START trigger and finishes the activity once the callback confirms,
			// whatever the type.
			MobileCore.showInterstitial(this, MobileCore.AD_UNIT_SHOW_TRIGGER.APP_START,
					new CallbackResponse() {
						@Override
						public void onConfirmation(final CallbackResponse.TYPE res) {
							finish();
						}
					});
		}

	}

	public void showOfferwallButton() {
		if (isMobilecore) {
			// Uses the BUTTON_CLICK trigger; the callback does nothing, so the activity stays
			// open.
			MobileCore.showInterstitial(this,
					MobileCore.AD_UNIT_SHOW_TRIGGER.BUTTON_CLICK,
					new CallbackResponse() {
						@Override
						public void onConfirmation(CallbackResponse.TYPE res) {

						}
					});
		}

	}

	public void showOfferwallNotFinish() {
		if (isMobilecore) {
			// Uses the APP_EXIT trigger with no callback, leaving the activity running.
			MobileCore.showInterstitial(this, MobileCore.AD_UNIT_SHOW_TRIGGER.APP_EXIT, null);
		}

	}

	public void showOfferwallNotFinish(int numberAd) {
		if (isMobilecore) {
			// Shows only when UtilLib.getRandomIndex(0, numberAd) returns 0, so some calls show
			// nothing.
			if (UtilLib.getRandomIndex(0, numberAd) == 0) {
				MobileCore.showInterstitial(this, MobileCore.AD_UNIT_SHOW_TRIGGER.APP_EXIT, null);
			}
		}
	}

	public void handlerDoWork(IHandler mIHandler) {
		Message message = mIHandlerHandler.obtainMessage(0, mIHandler);
		mIHandlerHandler.sendMessage(message);
	}

	public void showStickee() {
		if (isMobilecore) {
			handlerDoWork(new IHandler() {
				
				@Override
				public void doWork() {
					if (MobileCore.isStickeeReady()) {
						MobileCore.showStickee(MyLibApp.this); // shows the StickeeZ
						// The listener registered after showing has an empty body.
						MobileCore.setStickeezReadyListener(new OnReadyListener() {

						    @Override
						    // If a unit is ready to show, it's passed as a parameter to this method
						    public void onReady(MobileCore.AD_UNITS unit) {
						        // Checking which unit is ready
						        if(unit.equals(MobileCore.AD_UNITS.STICKEEZ)) {
						        }
						   }

					    });
					}
				}
			});
			
		}
	}
	public void showStickeeHandler(final int timeDelay) {
		// The Handler binds to the calling thread's looper, so the call needs a thread that has
		// one.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				if (!isFinishing() && MobileCore.isStickeeReady()) {
					MobileCore.showStickee(MyLibApp.this); // shows the StickeeZ
					MobileCore.setStickeezReadyListener(new OnReadyListener() {

					    @Override
					    // If a unit is ready to show, it's passed as a parameter to this method
					    public void onReady(MobileCore.AD_UNITS unit) {
					        // Checking which unit is ready
					        if(unit.equals(MobileCore.AD_UNITS.STICKEEZ)) {
						        // Each STICKEEZ ready callback reschedules this method with the
						        // same delay, repeating while the activity is not finishing.
						        showStickeeHandler(timeDelay);
					        }
					   }

				    });
				}
			}
		}, timeDelay);
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			if (adView != null) {
				adView.destroy();
			}
		} catch (Exception e) {
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (adView != null) {
			// Resumes the banner after super.onResume.
			adView.resume();
		}
	}

	@Override
	public void onPause() {
		if (adView != null) {
			// Pauses the banner before super.onPause, mirroring the resume order.
			adView.pause();
		}
		super.onPause();
	}

	public boolean isAdmob() {
		return isAdmob;
	}

	public void setAdmob(boolean isAdmob) {
		this.isAdmob = isAdmob;
	}

	public boolean isMobilecore() {
		return isMobilecore;
	}

	public void setMobilecore(boolean isMobilecore) {
		this.isMobilecore = isMobilecore;
	}

}
