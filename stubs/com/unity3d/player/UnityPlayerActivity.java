// Stand-in for Unity's UnityPlayerActivity: starts full screen with the bars hidden.
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

/**
 * Unlike Unity's class, no lifecycle or input events reach mUnityPlayer.
 */
public class UnityPlayerActivity extends Activity {
	protected UnityPlayer mUnityPlayer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		mUnityPlayer = new UnityPlayer(this);
		mUnityPlayer.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
		setContentView(mUnityPlayer);
	}
}
