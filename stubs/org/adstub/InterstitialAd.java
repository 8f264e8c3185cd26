// Stand-in for an ad service's interstitial: a full-screen placeholder dialog; it serves no ad and calls no network.
package org.adstub;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class InterstitialAd extends Dialog {
	public InterstitialAd(Context pContext) {
		super(pContext, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		final TextView placeholder = new TextView(pContext);
		placeholder.setText("AD");
		placeholder.setGravity(Gravity.CENTER);
		placeholder.setTextColor(Color.WHITE);
		setContentView(placeholder);
	}
}
