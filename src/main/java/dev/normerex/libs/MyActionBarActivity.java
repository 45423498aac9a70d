/*
 * Acts as a base activity that places AdMob banners and interstitials, MobileCore interstitials
 * and sticky ads, StartApp ads and app-list views, shows a loading dialog, runs background jobs
 * and counts launches to trigger an update check. Most UI work goes through handlerDoWork, which
 * wraps an IHandler in a Message so that mIHandlerHandler runs it later on the main thread, not
 * inline. The isAdmob and isMobilecore flags gate the ad calls. The fields interstitial, adView
 * and mProgressDialog each hold only the most recent instance, and onDestroy releases the dialog
 * and the banner.
 */
package dev.normerex.libs;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.ironsource.mobilcore.CallbackResponse;
import com.ironsource.mobilcore.MobileCore;
import com.ironsource.mobilcore.OnReadyListener;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;
import com.startapp.android.publish.splash.SplashConfig;

import dev.normerex.baselib.application.SharePref;
import dev.normerex.baselib.myinterface.IDoBackGround;
import dev.normerex.baselib.myinterface.IHandler;
import dev.normerex.libs.utils.UtilLib;

public class MyActionBarActivity extends ActionBarActivity {
	/**
	 * Holds only the dialog from the latest showLoading call; hideLoading and onDestroy dismiss it
	 * but never clear the reference.
	 */
	ProgressDialog mProgressDialog;
	/**
	 * Every addAdmobBaner overload overwrites this, so onDestroy destroys only the most recently
	 * added banner.
	 */
	AdView adView;
	/**
	 * Replaced on each doBackGround call; workToDo reads the cancel flag through this field, so it
	 * reports whichever loader the field holds when it runs.
	 */
	AsyncTaskLoader asyncTaskLoader;
	private InterstitialAd interstitial;

	// Runs posted IHandler work on the thread that owns this handler
	final Handler mIHandlerHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// The cast relies on handlerDoWork being the only sender in this class; a message
			// carrying any other obj would throw ClassCastException here.
			IHandler mIHandler = (IHandler) (msg.obj);
			mIHandler.doWork();
		}
	};

	private StartAppAd startAppAd = new StartAppAd(this);
	/**
	 * Both flags default to true and gate the ad methods; subclasses change them through
	 * setAdmobBanner and setAdsFull.
	 */
	boolean isAdmob = true;
	boolean isMobilecore = true;
	/**
	 * One-shot guard shared by iniInterstitialAd and showAdmobFullScreenWhenIsLoad: whichever runs
	 * first creates the interstitial, and the other then does nothing, including attaching its
	 * listener.
	 */
	private boolean isIniLoadInterstitialAd = false;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The flag is read here, so setAdsFull(false) skips initialization only if a subclass
		// calls it before super.onCreate.
		if (isMobilecore) {
			// The thread only posts the init back through handlerDoWork, so MobileCore.init itself
			// runs on the main thread after onCreate has returned.
			new Thread(new Runnable() {

				@Override
				public void run() {
					handlerDoWork(new IHandler() {
						
						@Override
						public void doWork() {
							MobileCore.init(MyActionBarActivity.this, "YOUR_MOBILECORE_APP_KEY", MobileCore.LOG_TYPE.PRODUCTION, MobileCore.AD_UNITS.ALL_UNITS);
						}
					});
				}
			}).start();
		}
		
		SharePref mSharePref = new SharePref(MyActionBarActivity.this);
		// Launch counter: the default of 6 makes the first launch check at once and reset to 0;
		// later launches read 0 to 4 and store 1 to 5, and the read of 5 checks and resets again,
		// so a check happens every sixth create.
		int value = mSharePref.getInt("CheckUpdate", 6);
		if (value >= 5) {
			handlerDoWork(new IHandler() {
				
				@Override
				public void doWork() {
					UtilLib.checkVersioncodeForUpdate(MyActionBarActivity.this);
				}
			});
			
			mSharePref.set("CheckUpdate", 0);
		} else {
			// This branch runs only when a stored value below 5 was read, so the re-read returns
			// that same value and the default of 0 is not used.
			mSharePref.set("CheckUpdate", mSharePref.getInt("CheckUpdate", 0) + 1);
		}
	}
	
	
	/**
	 * Any exception, such as a missing view or one that is not an ImageView, is swallowed and no
	 * banner appears.
	 */
	public void addAdBanner(int idimageview) {
		try {
			ImageView imageView_adBanner = (ImageView) findViewById(idimageview);
			new AdBanner(this, imageView_adBanner);
		} catch (Exception e) {
		}
	}

	/**
	 * Looks the container up under mRootView rather than the activity content, and attaches the
	 * caller's listener after loadAd is already requested.
	 */
	public void addAdmobBaner(int id_layout_admob, View mRootView, AdListener adListener, String admobId) {
		if (isAdmob) {
			LinearLayout admob = (LinearLayout) mRootView.findViewById(id_layout_admob);
			// A missing container skips the banner silently; adView keeps its previous value.
			if (admob != null) {
				adView = new AdView(this);
				adView.setAdSize(AdSize.BANNER);
				adView.setAdUnitId(admobId);
				AdRequest adRequest = new AdRequest.Builder().build();
				adView.loadAd(adRequest);
				adView.setAdListener(adListener);
				admob.addView(adView);
			}
		}
	}

	public void addAdmobBaner(int id_layout_admob, View mRootView, String admobId) {
		if (isAdmob) {
			LinearLayout admob = (LinearLayout) mRootView.findViewById(id_layout_admob);
			if (admob != null) {
				adView = new AdView(this);
				adView.setAdSize(AdSize.BANNER);
				adView.setAdUnitId(admobId);
				AdRequest adRequest = new AdRequest.Builder().build();
				adView.loadAd(adRequest);
				admob.addView(adView);
			}
		}
	}

	/**
	 * These three forward lifecycle events to StartApp; this class does not override onResume,
	 * onPause or onBackPressed, so a subclass must call them from its own overrides.
	 */
	public void startOnResum() {
			startAppAd.onResume();
	}

	public void startOnPause() {
			startAppAd.onPause();
	}

	public void startOnBackPress() {
			startAppAd.onBackPressed();
	}

	public void initStartApp(String key) {
			StartAppSDK.init(this, "YOUR_STARTAPP_DEVELOPER_ID", key, true);
	}

	public void showStartApp() {
			// Shows the current ad and then requests the next one, so the following call has an ad
			// loading.
			startAppAd.showAd();
			startAppAd.loadAd();
	}

	public void showStartAppSplash(Bundle savedInstanceState, SplashConfig.Theme theme, int logo, String appName) {
			StartAppAd.showSplash(this, savedInstanceState, new SplashConfig().setTheme(theme).setLogo(logo).setAppName(appName));
	}
	
	/**
	 * Activity-level variant with a built-in listener that collapses the container when the banner
	 * fails to load.
	 */
	public void addAdmobBaner(int id_layout_admob, String admobId) {
		if (isAdmob) {
			final LinearLayout admob = (LinearLayout) findViewById(id_layout_admob);
			if (admob != null) {
				adView = new AdView(this);
				adView.setAdSize(AdSize.BANNER);
				adView.setAdUnitId(admobId);
				AdRequest adRequest = new AdRequest.Builder().build();
				adView.loadAd(adRequest);
				adView.setAdListener(new com.google.android.gms.ads.AdListener() {
					
					@Override
					public void onAdClosed() {
						super.onAdClosed();
						Log.e("", "onAdClosed");
					}
					
					@Override
					public void onAdFailedToLoad(int errorCode) {
						super.onAdFailedToLoad(errorCode);
						runOnUiThread(new Runnable() {
							public void run() {
								// Setting the height to 0 and requesting layout makes the empty
								// container take no space; runOnUiThread keeps the layout change
								// on the UI thread.
								admob.getLayoutParams().height = 0;
								admob.requestLayout();
								Log.e("", "onAdFailedToLoad");
							};
						});
					}
					
					@Override
					public void onAdLeftApplication() {
						super.onAdLeftApplication();
						Log.e("", "onAdLeftApplication");
					}
					
					@Override
					public void onAdLoaded() {
						super.onAdLoaded();
						Log.e("", "onAdLoaded");
					}
					
					@Override
					public void onAdOpened() {
						super.onAdOpened();
						Log.e("", "onAdOpened");
					}
				});
				
				admob.addView(adView);
			}
		}
	}

	public void addListGoodMyApp(int idLinearLayout, boolean isShowIcon, boolean isShowDes) {
		try {
			LinearLayout mLinearLayout = (LinearLayout) findViewById(idLinearLayout);
			new AdListGoodMyApp(this, mLinearLayout, isShowIcon, isShowDes);
		} catch (Exception e) {
		}
	}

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

	/**
	 * The interstitial is assigned only by iniInterstitialAd or showAdmobFullScreenWhenIsLoad, so
	 * one of them must run before this; if loading is still in progress, isLoaded is false and
	 * nothing is shown.
	 */
	public void displayInterstitial() {
		handlerDoWork(new IHandler() {
			
			@Override
			public void doWork() {
				if (interstitial.isLoaded()) {
					interstitial.show();
				}
			}
		});
	}
	
	/**
	 * The AsyncTask is created and executed inside the posted work, so it starts on the main
	 * thread whatever thread calls this method.
	 */
	public void doBackGround(final IDoBackGround mIDoBackGround) {
		handlerDoWork(new IHandler() {
			
			@Override
			public void doWork() {
				asyncTaskLoader = new AsyncTaskLoader();
				asyncTaskLoader.execute(new AsyncCallBack(mIDoBackGround) {
					@Override
					public void onCancelled() {
						super.onCancelled();
					}

					@Override
					public void onCancelled(boolean result) {
						super.onCancelled(result);
					}

					@Override
					public void onComplete() {
						super.onComplete();
						// The callback receives its completion signal only after the superclass
						// handling has finished.
						mIDoBackGround.onComplelted();
					}

					@Override
					public void workToDo() {
						super.workToDo();
						// Passes the loader's cancelled state so the caller's work can stop early.
						mIDoBackGround.onDoBackGround(asyncTaskLoader.isCancelled());
					}
				});
			}
		});
	}

	/**
	 * Work is queued with what 0 and runs on a later loop pass even when called from the main
	 * thread, so the caller continues before doWork executes.
	 */
	public void handlerDoWork(IHandler mIHandler) {
		Message message = mIHandlerHandler.obtainMessage(0, mIHandler);
		mIHandlerHandler.sendMessage(message);
	}

	public void hideLoading() {
		handlerDoWork(new IHandler() {
			
			@Override
			public void doWork() {
				if (mProgressDialog != null) {
		    		mProgressDialog.dismiss();
				}
			}
		});
	}

	/**
	 * Creates and starts loading the interstitial once without a listener; showing it is left to
	 * displayInterstitial.
	 */
	public void iniInterstitialAd(String admobkey) {
		if (!isIniLoadInterstitialAd) {
			isIniLoadInterstitialAd = true;
			interstitial = new InterstitialAd(this);
			interstitial.setAdUnitId(admobkey);
			AdRequest adRequest = new AdRequest.Builder().build();
			interstitial.loadAd(adRequest);
		}
	}


	public boolean isAdmobBaner() {
		return isAdmob;
	}


	/**
	 * Reports the MobileCore flag that gates the full-screen and sticky ads.
	 */
	public boolean isAdsFull() {
		return isMobilecore;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismisses the dialog directly, not through the handler, because posted work may not run
		// once the activity is gone.
		if (mProgressDialog != null) {
			mProgressDialog.dismiss();
		}
		try {
			if (adView != null) {
				adView.destroy();
			}
		} catch (Exception e) {
		}
	}

	

	public void setAdmobBanner(boolean isAdmobBaner) {
		this.isAdmob = isAdmobBaner;
	}


	public void setAdsFull(boolean isAdsFull) {
		this.isMobilecore = isAdsFull;
	}
	
	/**
	 * Two hops: the posted work creates a main-thread Handler that waits timeDelay ms, for example
	 * 3000, and displayInterstitial then posts once more before checking isLoaded.
	 */
	public void showAdMobFullScreen(final int timeDelay) {
		handlerDoWork(new IHandler() {
			
			@Override
			public void doWork() {
				new Handler().postDelayed(new Runnable() {
					
					@Override
					public void run() {
						displayInterstitial();
					}
				}, timeDelay);
			}
		});
	}
	
	public void showAdMobFullScreen(String key, final int timeDelay) {
		// Initialization happens first so the delay gives the ad time to load; if it is still
		// loading when the timer fires, nothing is shown.
		iniInterstitialAd(key);
		handlerDoWork(new IHandler() {
			
			@Override
			public void doWork() {
				new Handler().postDelayed(new Runnable() {
					
					@Override
					public void run() {
						displayInterstitial();
					}
				}, timeDelay);
			}
		});
	}
	
	/**
	 * Shows the ad as soon as it finishes loading, through the listener, instead of after a fixed
	 * delay.
	 */
	public void showAdmobFullScreenWhenIsLoad(String admobId) {
		if (!isIniLoadInterstitialAd) {
			isIniLoadInterstitialAd = true;
			interstitial = new InterstitialAd(this);
			interstitial.setAdUnitId(admobId);
			interstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
				
				@Override
				public void onAdClosed() {
					super.onAdClosed();
				}
				
				@Override
				public void onAdFailedToLoad(int errorCode) {
					super.onAdFailedToLoad(errorCode);
					Log.e("", " showAdmobFullScreenWhenIsLoad onAdFailedToLoad");
				}
				
				@Override
				public void onAdLeftApplication() {
					super.onAdLeftApplication();
					Log.e("", "showAdmobFullScreenWhenIsLoad onAdLeftApplication");
					// Also calls displayInterstitial when the user leaves the app from the ad.
					displayInterstitial();
				}
				
				@Override
				public void onAdLoaded() {
					super.onAdLoaded();
					Log.e("", "showAdmobFullScreenWhenIsLoad onAdLoaded");
					displayInterstitial();
				}
				
				@Override
				public void onAdOpened() {
					super.onAdOpened();
					Log.e("", "showAdmobFullScreenWhenIsLoad onAdOpened");
				}
			});
			AdRequest adRequest = new AdRequest.Builder().build();
			interstitial.loadAd(adRequest);
		}
	}

	public void showLoading() {
		handlerDoWork(new IHandler() {
			
			@Override
			public void doWork() {
				// Dismissing before replacing leaves at most one tracked dialog on screen.
				if (mProgressDialog != null) {
					mProgressDialog.dismiss();
				}
				
				mProgressDialog = new ProgressDialog(MyActionBarActivity.this);
				mProgressDialog.setMessage("Loading...");
				// Not cancelable, so only hideLoading or onDestroy closes it.
				mProgressDialog.setCancelable(false);
				mProgressDialog.show();
			}
		});
	}

	public void showAdsFull() {
		if (isMobilecore) {
			MobileCore.showInterstitial(this, new CallbackResponse() {
				
				@Override
				public void onConfirmation(CallbackResponse.TYPE arg0) {
					// Finishes the activity on every confirmation type the callback receives.
					finish();
				}
			});
		}
	}
	
	public void showAdsFullNotFinish() {
		if (isMobilecore) {
			MobileCore.showInterstitial(this, null);
		}
	}
	
	public void showAdsFullNotFinish(int numberAd) {
		if (isMobilecore) {
			// Shows the ad only when UtilLib.getRandomIndex(0, numberAd) returns 0, so some calls
			// show nothing.
			if (UtilLib.getRandomIndex(0, numberAd) == 0) {
				MobileCore.showInterstitial(this, null);
			}
		}
	}
	
	public void showStickee() {
		if (isMobilecore) {
			handlerDoWork(new IHandler() {
				
				@Override
				public void doWork() {
					if (MobileCore.isStickeeReady()) {
						MobileCore.showStickee(MyActionBarActivity.this); // shows the StickeeZ
						// The listener is registered after the sticky ad is shown, and its body
						// takes no action.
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
		// new Handler() binds to the calling thread's looper, so this method needs a thread that
		// has one, such as the main thread.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				// The isFinishing check stops a delayed run from showing the ad on a closing
				// activity.
				if (!isFinishing() && MobileCore.isStickeeReady()) {
					MobileCore.showStickee(MyActionBarActivity.this); // shows the StickeeZ
					MobileCore.setStickeezReadyListener(new OnReadyListener() {

					    @Override
					    // If a unit is ready to show, it's passed as a parameter to this method
					    public void onReady(MobileCore.AD_UNITS unit) {
					        // Checking which unit is ready
					        if(unit.equals(MobileCore.AD_UNITS.STICKEEZ)) {
						        // Each STICKEEZ ready callback schedules this method again with
						        // the same delay, so the sticky ad keeps showing while the
						        // activity stays open and MobileCore reports it ready.
						        showStickeeHandler(timeDelay);
					        }
					   }

				    });
				}
			}
		}, timeDelay);
		
	}

}
