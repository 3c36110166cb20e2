/*
 * Hosts the Unity player and passes the lifecycle callbacks it overrides to the NPAccount
 * singleton: creation, new intents, permission results and activity results. It fetches that
 * singleton with getInstance(this) on each call. A static helper asks the launcher to add a
 * home-screen shortcut back to this activity, and the back button is ignored.
 */
package com.callalin.durango;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import kr.co.callalin.npaccount.NPAccount;

public class MainActivity extends UnityPlayerActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) { 
      super.onCreate(savedInstanceState);
      // Runs after super.onCreate, so the Unity player is set up before the account library
      // receives the activity and the same saved-state bundle.
      NPAccount.getInstance(this).onActivityCreated(this, savedInstanceState);
	}
	 
	@Override
	protected void onNewIntent(Intent intent){
		super.onNewIntent(intent);
		NPAccount.getInstance(this).onNewIntent(intent);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permission, int[] grantResults) {
		// super is not called, so permission results reach only the account library.
		NPAccount.getInstance(this).onRequestPermissionsResult(this, requestCode, permission, grantResults);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		NPAccount.getInstance(this).onActivityResult(this, requestCode, resultCode, data);
	}

	public static void addHomeScreenShortcut() {
		// Depends on UnityPlayer.currentActivity being set; the application context is used for
		// the resources and the broadcast.
		Context context = UnityPlayer.currentActivity.getApplicationContext();
		Intent shortcutIntent = new Intent(context, MainActivity.class);
		shortcutIntent.setAction(Intent.ACTION_MAIN);
		Resources res = context.getResources();
		/** App의 label을 가져온다. */
		String label = res.getString(res.getIdentifier("app_name", "string", context.getPackageName()));
		int resId = res.getIdentifier("app_icon", "drawable",context.getPackageName());
		Intent addIntent = new Intent();
		addIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
		addIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, label);
		addIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(context, resId));
		// The shortcut is requested through a launcher broadcast rather than an API call.
		addIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
		context.sendBroadcast(addIntent);
	}

	@Override
	public void onBackPressed() {
	}
}
