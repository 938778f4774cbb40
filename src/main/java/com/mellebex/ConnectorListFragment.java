/*
 * Shows the connectors of the category held in PinoutData and reports taps to the host activity.
 * Each time the view is created, it reports the category's title through the listener, refills
 * PinoutData's shared filtered list by category letter, and binds that list to a ConnectorAdapter.
 * A tap passes that row's filter value and label back. onAttach stores the listener before
 * onCreateView uses it, so the host must implement OnSectionSelectedListener.
 */
package com.mellebex;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

public class ConnectorListFragment extends Fragment {
    
    /**
     * Callbacks the host activity provides: onCategorySelected receives a display title,
     * onConnectorSelected a connector's filter value and label.
     */
    public interface OnSectionSelectedListener {
        public void onCategorySelected(String cat);

        public void onConnectorSelected(String code, String label);
    }


    OnSectionSelectedListener listener;

    /**
     * A host that does not implement the interface fails here with a ClassCastException naming the
     * activity, before any callback is attempted.
     */
    @Override
    public void onAttach(Activity activity) {
    	super.onAttach(activity);
    	try{
            listener = (OnSectionSelectedListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()+" must implement OnSectionSelectedListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, 
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pinout_razdel, null);
        ListView listView = view.findViewById(R.id.listView);
        // The shared list is emptied first so entries from an earlier category or view do not pile
        // up; the adapter below reads this same list.
        PinoutData.getInstance().getFilteredConnectors().clear();
        // Stays empty when the category is outside 1 to 7, e.g. the default 0; then no title is
        // reported and, since indexOf("") returns 0, no connector passes the filter below.
        String categoryCode = "";
        if (PinoutData.getInstance().getCategory() == 1) {
        	categoryCode = "a";
            listener.onCategorySelected("Аудио");
        }
        if (PinoutData.getInstance().getCategory() == 2) {
        	categoryCode = "c";
            listener.onCategorySelected("Компьютер");
        }
        if (PinoutData.getInstance().getCategory() == 3) {
        	categoryCode = "e";
            listener.onCategorySelected("Разное");
        }
        if (PinoutData.getInstance().getCategory() == 4) {
        	categoryCode = "v";
            listener.onCategorySelected("Видео");
        }
        if (PinoutData.getInstance().getCategory() == 5) {
        	categoryCode = "g";
            listener.onCategorySelected("Игры");
        }
        if (PinoutData.getInstance().getCategory() == 6) {
        	categoryCode = "t";
            listener.onCategorySelected("Сеть и телекоммуникация");
        }
        if (PinoutData.getInstance().getCategory() == 7) {
        	categoryCode = "p";
            listener.onCategorySelected("Питание");
        }
        
        // Codes are stored as "-" + category letters, so a match is always past index 0
        for (int i = 0; i < PinoutData.getInstance().getConnectors().size(); i++) {
        	// One connector can belong to several categories: RCA's code "-av" matches "a" at
        	// index 1 and "v" at index 2.
        	if (PinoutData.getInstance().getConnectors().get(i).getCode().indexOf(categoryCode) > 0) {
	        	PinoutData.getInstance().getFilteredConnectors().add(PinoutData.getInstance().getConnectors().get(i));
        	}
        }

        ConnectorAdapter adapter = new ConnectorAdapter(getActivity(), PinoutData.getInstance().getFilteredConnectors());
       
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

          @Override
          public void onItemClick(AdapterView<?> parent, final View view,
              int position, long id) {
        	  // The position indexes the same filtered list the adapter shows, so the reported
        	  // connector matches the tapped row.
        	  listener.onConnectorSelected(PinoutData.getInstance().getFilteredConnectors().get(position).getFilterValue(), PinoutData.getInstance().getFilteredConnectors().get(position).getLabel());
              } 

        });
        
        listView.smoothScrollToPosition(0);

     
        
        return view;
    }
    
  }
