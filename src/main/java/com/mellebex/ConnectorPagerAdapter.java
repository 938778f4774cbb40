/*
 * Supplies one page per ConnectorTab value, each a WebView loading an HTML asset named by the
 * current connector tag in PinoutData. Pages are inflated on demand in instantiateItem and removed
 * in destroyItem, and each page object is the layout view itself.
 */
package com.mellebex;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

public class ConnectorPagerAdapter extends PagerAdapter {
    private Context context;

    public ConnectorPagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // Two pages, since ConnectorTab has two values.
        return ConnectorTab.values().length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        ConnectorTab tab = ConnectorTab.values()[position];
        return context.getString(tab.getNameRes());
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ConnectorTab tab = ConnectorTab.values()[position];
        // Inflated without attaching, so it is added to the container exactly once, below.
        ViewGroup layout = (ViewGroup) LayoutInflater.from(context).inflate(tab.getLayoutRes(), container, false);
        WebView webView = layout.findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("utf-8");

        // Page 0 shows txt/info/<tag>.html and page 1 shows txt/pinout/<tag>.html; with tag "x"
        // these are txt/info/x.html and txt/pinout/x.html.
        if (position == 0)
            webView.loadUrl("file:///android_asset/txt/info/" + PinoutData.getInstance().getTag() + ".html");
        if (position == 1)
            webView.loadUrl("file:///android_asset/txt/pinout/" + PinoutData.getInstance().getTag() + ".html");

        container.addView(layout);
        return layout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // An identity check is enough because instantiateItem returns the same layout it added.
        return view == object;
    }
}
