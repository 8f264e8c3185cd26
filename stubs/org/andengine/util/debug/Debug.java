// Stand-in for AndEngine: logs through android.util.Log.
package org.andengine.util.debug;

import android.util.Log;

public class Debug {
	public static void e(final Throwable pThrowable) {
		Log.e("AndEngine", pThrowable.toString(), pThrowable);
	}
}
