package dev.normerex.baselib.livewallpaper;

/**
 * Mutable statics; onCreateEngineOptions overwrites the real sizes and scale factors.
 */
public class MyBaseConfig {
	  public static  float CAMERA_HEIGHT = 1280;
		public static  float CAMERA_WIDTH = 720;
		
		//get real screen resolutions
		public static float CAMERA_HEIGHT_REAL = 1280;
		public static  float CAMERA_WIDTH_REAL = 720;
		
		//scale camera with screen real
		public static float SCALEW = 1;
		public static float SCALEH = 1;
}
