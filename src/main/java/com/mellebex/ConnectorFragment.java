/*
 * Shows the chosen connector in two tabs backed by ConnectorPagerAdapter and reports the connector
 * label to the host as the screen title. The label, and the tag used by the pages, are read from
 * PinoutData, where MainActivity.onConnectorSelected stores them before adding this fragment. The
 * host must implement TitleListener, which onAttach checks.
 */
package com.mellebex;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ConnectorFragment extends Fragment {


    /**
     * Assigned near the end of onCreateView; the page listener uses it, and scrolling only starts
     * after the view has been returned.
     */
    private TabLayout tabs;
    TitleListener listener;


    /**
     * Receives the connector label; MainActivity shows it in the toolbar.
     */
    public interface TitleListener {
        void onTitleReady(String title);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            // A host without the interface fails at attach time with a ClassCastException that
            // names it.
            listener = (TitleListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement TitleListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.pinout_connector, null);


        ViewPager pager = view.findViewById(R.id.pager);

        // The adapter uses the activity's base context to inflate pages and to read tab names.
        final ConnectorPagerAdapter adapter = new ConnectorPagerAdapter(getActivity().getBaseContext());
        pager.setAdapter(adapter);
        // Reported each time the view is built, so the toolbar shows the connector label whenever
        // this screen is created.
        listener.onTitleReady(PinoutData.getInstance().getLabel());

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {

                tabs.setScrollPosition(50, 0.0F, false);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }
        });

        tabs = view.findViewById(R.id.tabs);
        // The tabs take their titles from the adapter's getPageTitle, one per ConnectorTab value.
        tabs.setupWithViewPager(pager);

        return view;
    }
}
