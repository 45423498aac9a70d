/*
 * Application subclass that, as the process starts, sets up a Google Analytics tracker kept in
 * static fields, and holds a list of selected PhotoItemModel objects that screens can share. The
 * static fields stay null until onCreate has run.
 */
package com.telvivo.funny.creative.app;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.telvivo.funny.creative.gallery.PhotoItemModel;

import java.util.ArrayList;

public class AnalyticsApplication extends  Application{

	 public static GoogleAnalytics analytics;
     private  static AnalyticsApplication  myApplication;
     public static Tracker  tracker;
     private ArrayList<PhotoItemModel> mListPhotoSelected = new ArrayList<PhotoItemModel>();
     /**
      * Instance method that returns the static reference stored in onCreate.
      */
     public   AnalyticsApplication getInstance(){
           return myApplication;
     }
     
     public static GoogleAnalytics analytics() {
          return analytics;
     }

     public static Tracker tracker() {
          return tracker;
     }

     @Override
     public void onCreate() {
       myApplication = this;
       analytics = GoogleAnalytics.getInstance(this);
          // The dispatch period is in seconds, so queued hits are sent every 30 minutes.
          analytics.setLocalDispatchPeriod(1800);
          
          tracker = analytics.newTracker("UA-XXXXXXXX-X");
//		    you can enable automatic reporting of uncaught exceptions to Google Analytics by calling:
          tracker.enableExceptionReporting(true);

//		    you can enable or disable Advertising Id collection by calling:
          tracker.enableAdvertisingIdCollection(true);
          
          // Sends a screen view for each activity that starts, without manual calls.
          tracker.enableAutoActivityTracking(true);
          
       
     }
     
     public ArrayList<PhotoItemModel> getmListPhoto() {
         return mListPhotoSelected;
     }
	 /**
	  * Stores the caller's list reference itself, so later changes by the caller show up here.
	  */
	 public void setmListPhoto(ArrayList<PhotoItemModel> mListPhoto){
	 	mListPhotoSelected = mListPhoto;
	 }
	
}
