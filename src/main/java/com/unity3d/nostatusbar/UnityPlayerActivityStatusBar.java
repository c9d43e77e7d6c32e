/*
 * Keeps the Android status bar visible over the Unity player activity. Creation clears the
 * window's fullscreen flag and strips the immersive bits from the player view. A listener strips
 * them again on every system UI visibility change. Outgoing activity launches pass through a
 * filter before reaching the base class.
 */
package com.unity3d.nostatusbar;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.unity3d.player.UnityPlayerActivity;

public class UnityPlayerActivityStatusBar extends UnityPlayerActivity{
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Show the status bar
		this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

		showSystemUi();

		listenForSystemUiChanges();
	}
	
	/**
	 * Mask of bits to remove: the full immersive-sticky set on API 19 and up, otherwise only low
	 * profile.
	 */
	private static int getImmersiveUiFlags() {
	    if (Build.VERSION.SDK_INT >= 19) {
	    return View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
	}
	else
		return View.SYSTEM_UI_FLAG_LOW_PROFILE;
	}
	
	// Only forwards intents that are not shares and carry no path or market link
	@Override
	  public void startActivity(Intent intent)
	  {
	    if (intent != null)
	    {
	      Uri intentData = intent.getData();
	      String intentAction = intent.getAction();
	      if ((intentAction == null) || (!intentAction.equals(Intent.ACTION_SEND)))
	      {
	        if ((intentData == null) || (
	          (TextUtils.isEmpty(intentData.getPath())) && (
	          (TextUtils.isEmpty(intentData.getScheme())) || (!intentData.getScheme().contains("market")))))
	        {
	          Log.e("WWW", "intent:" + intent);
	          super.startActivity(intent);
	        }
	      }
	    }
	  }

	private void showSystemUi() {

	    // System UI visibility calls on views need API 11.
	    if (Build.VERSION.SDK_INT < 11) {

	        return;

	    }



	    // The AND with the inverted mask clears only those bits and keeps any others already set.
	    mUnityPlayer.setSystemUiVisibility(mUnityPlayer.getSystemUiVisibility() & ~getImmersiveUiFlags());

	}



	private void listenForSystemUiChanges() {

	    if (Build.VERSION.SDK_INT < 11) {

	        return;

	    }



	    mUnityPlayer.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {

	    	@Override

	    	public void onSystemUiVisibilityChange(int flags) {

	    		// Re-applying on each change undoes any immersive bits set later.
	    		showSystemUi();

	    	}

	    });

	}

}
