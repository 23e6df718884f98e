/*
 * Application subclass that adds nothing beyond the default startup behaviour.
 */
package com.tj;

import android.app.Application;

public class App extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
	}
}
