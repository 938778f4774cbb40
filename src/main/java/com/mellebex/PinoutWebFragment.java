/*
 * Shows one adapter pinout page in a WebView, loading the asset whose name is the title stored by
 * MainActivity.onPinoutSelected.
 */
package com.mellebex;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

public class PinoutWebFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.adapter_pinout, null);
		WebView webView = view.findViewById(R.id.webView);

		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDefaultTextEncodingName("utf-8");

		// For the title "a_b-c_d" this loads txt/adapter_pinout/a_b-c_d.html; the title is read
		// once, when the view is created.
		webView.loadUrl("file:///android_asset/txt/adapter_pinout/"
				+ PinoutData.getInstance().getTitle() + ".html");

		return view;
	}
}
