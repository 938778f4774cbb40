/*
 * Supplies ViewPager pages, one per ConnectorTab, each inflated from the tab's layout and holding
 * a WebView. The WebView loads a local HTML asset named after the connector id that Model holds
 * when the page is created. Titles come from each tab's string resource.
 */
package com.mellebex;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * Pages follow the order of ConnectorTab. The page count is the number of enum constants.
 */
public class CustomPagerAdapter extends PagerAdapter {

    /**
     * Used for inflating pages and resolving title strings, so it must stay valid while the pager
     * is shown.
     */
    private Context mContext;

    public CustomPagerAdapter(Context context) {
        mContext = context;
    }

    @Override
    public Object instantiateItem(ViewGroup collection, int position) {
        ConnectorTab connectorTab = ConnectorTab.values()[position];
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // attachToRoot is false because the page is added to the container explicitly just below.
        ViewGroup layout = (ViewGroup) inflater.inflate(connectorTab.getLayoutRes(), collection, false);
        WebView webView = layout.findViewById(R.id.webView);
        // JavaScript is enabled so scripts in the asset pages can run, and UTF-8 is the default
        // encoding for those pages.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        // The id is read now, so pages already created keep their content when Model's current
        // connector changes. For id "usb2a", page 0 loads txt/info/usb2a.html and page 1 loads
        // txt/pinout/usb2a.html. Any other position gets a WebView with no URL.
        if (position == 0) webView.loadUrl("file:///android_asset/txt/info/" + Model.getInstance().getCurrentConnectorId()+".html");
        if (position == 1) webView.loadUrl("file:///android_asset/txt/pinout/" + Model.getInstance().getCurrentConnectorId()+".html");
        collection.addView(layout);
        // The layout itself is the page key, which isViewFromObject relies on.
        return layout;
    }

    @Override
    public void destroyItem(ViewGroup collection, int position, Object view) {
        collection.removeView((View) view);
    }

    @Override
    public int getCount() {
        return ConnectorTab.values().length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // An identity check is enough because instantiateItem returns the page view as its key.
        return view == object;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        ConnectorTab connectorTab = ConnectorTab.values()[position];
        return mContext.getString(connectorTab.getNameRes());
    }

}
