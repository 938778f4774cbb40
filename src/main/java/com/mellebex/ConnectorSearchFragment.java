/*
 * Shows a filterable grid of connectors. Three spinners write their selected indices into the
 * shared PinoutData singleton as position, type and size, and each selection calls refreshGrid.
 * refreshGrid rebuilds PinoutData's filtered list from its full connector list, then inflates one
 * cell per match with a label and an asset image. Tapping a cell or its image passes that
 * connector's filter value and label to the hosting activity, which onAttach requires to implement
 * OnConnectorSelectedListener. refreshGrid needs gridLayout, which is only set in onCreateView.
 */
package com.mellebex;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.InputStream;

public class ConnectorSearchFragment extends Fragment{

    LayoutInflater inflater;
    GridLayout gridLayout;
    /**
     * The hosting activity, cast in onAttach; both click handlers in refreshGrid call it directly.
     */
    OnConnectorSelectedListener listener;
    /**
     * drawable and imageStream are reused for every cell in refreshGrid, so after a refresh they
     * only refer to the last image loaded.
     */
    Drawable drawable;
    InputStream imageStream;



    /**
     * code is the connector's filter value, the same value used as the image file prefix, and
     * label is its display text.
     */
    public interface OnConnectorSelectedListener {
        public void onConnectorSelected(String code, String label);
    }

    public void refreshGrid() {

        // Clearing first means each refresh replaces the previous matches rather than appending to
        // them. Click handlers index into this same list, so they see whatever it holds at click
        // time.
        PinoutData.getInstance().getFilteredConnectors().clear();

        for (int i = 0; i < PinoutData.getInstance().getConnectors().size(); i++ ) {

            // Position 0 disables the form-factor filter; otherwise the connector id must equal
            // the selected index, e.g. position 2 keeps only connectors with id 2.
            boolean positionIsValid = ((PinoutData.getInstance().getConnectors().get(i)).getId() == PinoutData.getInstance().getPosition() ||
                                       PinoutData.getInstance().getPosition() == 0);

            // Size 0 accepts any connector; otherwise either its pin count or its size must equal
            // the selected index, e.g. size 4 keeps a connector with 4 pins or with size 4.
            boolean sizeIsValid     = ((PinoutData.getInstance().getConnectors().get(i)).getPinCount() == PinoutData.getInstance().getSize() ||
                                       (PinoutData.getInstance().getConnectors().get(i)).getSize() == PinoutData.getInstance().getSize() ||
                                       PinoutData.getInstance().getSize() == 0);

            if ( positionIsValid && sizeIsValid) {
               PinoutData.getInstance().getFilteredConnectors().add(PinoutData.getInstance().getConnectors().get(i));
            }
        }

        // Old cells are removed so the new ones can be added at indices 0 to n-1.
        gridLayout.removeAllViews();

        String type = "_f";

        // Type 1 picks the "_m" image, and any other value picks "_f", e.g.
        // "img/search/<filterValue>_m.jpg".
        if (PinoutData.getInstance().getType() == 1) {
            type = "_m";
        }

        for(int i = 0; i < PinoutData.getInstance().getFilteredConnectors().size(); i++){
            LayoutInflater inflater = (LayoutInflater) getActivity().getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View item = inflater.inflate(R.layout.connector_item_, null);

            // A final copy of i is needed for the anonymous listener, which looks up the connector
            // only when clicked.
            final int index =  i;

            item.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    listener.onConnectorSelected(PinoutData.getInstance().getFilteredConnectors().get(index).getFilterValue(), PinoutData.getInstance().getFilteredConnectors().get(index).getLabel());
                }
            });

            TextView name = item.findViewById(R.id.tvName);
            name.setText(PinoutData.getInstance().getFilteredConnectors().get(i).getLabel());

            ImageView image = item.findViewById(R.id.ivPhoto);

            try {
                // The path joins the filter value and the type suffix, e.g. filter value X with
                // type 1 gives "img/search/X_m.jpg".
                imageStream = getActivity().getAssets().open("img/search/" + PinoutData.getInstance().getFilteredConnectors().get(i).getFilterValue() + type + ".jpg");
                drawable = Drawable.createFromStream(imageStream, null);
                image.setImageDrawable(drawable);

                final int pos =  i;

                image.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        listener.onConnectorSelected(PinoutData.getInstance().getFilteredConnectors().get(pos).getFilterValue(), PinoutData.getInstance().getFilteredConnectors().get(pos).getLabel());
                    }
                });

                imageStream.close();
            } catch (Exception e) { }

            gridLayout.addView(item, i);
        
        	GridLayout.LayoutParams params = new GridLayout.LayoutParams();

        	final int CELL_WIDTH = 120;

        	// Integer division gives the column count, e.g. width 1080 and density 3 give 1080 / 3
        	// / 120 = 3 columns. numColumn must be at least 1 for the divisions below.
        	int numColumn = (PinoutData.getInstance().getWidth() / PinoutData.getInstance().getDensity() / CELL_WIDTH);

        	System.out.println("--------------------------------" + PinoutData.getInstance().getWidth() + "-" + PinoutData.getInstance().getDensity() + "-" + numColumn);

        	// square cells laid out row by row
        	params.width = PinoutData.getInstance().getWidth() / numColumn;
        	// Cells are square with a side of width / numColumn, e.g. 1080 / 3 = 360. The params
        	// are set after addView and take effect on the next layout.
        	params.height = PinoutData.getInstance().getWidth() / numColumn;
        	params.setGravity(Gravity.CENTER);
        	// Cell i goes to column i % numColumn and row i / numColumn; with 3 columns, i = 4
        	// lands in row 1, column 1.
        	params.columnSpec = GridLayout.spec(i % numColumn);
        	params.rowSpec = GridLayout.spec(i / numColumn);
        	item.setLayoutParams(params);

        }
    }

    /**
     * A host that does not implement the interface fails here with a ClassCastException naming the
     * activity.
     */
    @Override
    public void onAttach(Activity activity) {

        super.onAttach(activity);
 
        try {
            listener = (OnConnectorSelectedListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnConnectorSelectedListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View myFragmentView;

        // refreshGrid does not use this field; it gets its own inflater from the system service.
        this.inflater = inflater;

        myFragmentView = inflater.inflate(R.layout.connector_search, null);

        Spinner spinner = myFragmentView.findViewById(R.id.spinnerFormFactor);

        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(), R.array.formConnector, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);

        // The form-factor index is stored as position, where 0 means no filter.
        spinner.setOnItemSelectedListener(new OnItemSelectedListener(){

            public void onItemSelected(AdapterView<?> parent, View view, int pos,long id) {

                PinoutData.getInstance().setPosition(pos);

                refreshGrid();
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }

        });

        Spinner spinner1 = myFragmentView.findViewById(R.id.spinnerType);
        ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(getActivity(), R.array.typeConnector, android.R.layout.simple_spinner_item);
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner1.setAdapter(adapter1);

        // The type index decides the image suffix in refreshGrid, where 1 selects "_m".
        spinner1.setOnItemSelectedListener(new OnItemSelectedListener(){

            public void onItemSelected(AdapterView<?> parent, View view,int pos,long id) {

                PinoutData.getInstance().setType(pos);
                refreshGrid();
            }

            public void onNothingSelected(AdapterView<?> parent) {
                }
            });

        Spinner spinner2 = myFragmentView.findViewById(R.id.spinnerCountPin);
        ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(getActivity(), R.array.countPinConnector, android.R.layout.simple_spinner_item);
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner2.setAdapter(adapter2);
        // The pin-count index is stored as size, where 0 means any.
        spinner2.setOnItemSelectedListener(new OnItemSelectedListener(){

            public void onItemSelected(AdapterView<?> parent, View view,int pos,long id) {

                PinoutData.getInstance().setSize(pos);

                refreshGrid();
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Assigning the grid here gives refreshGrid its container for the cells.
        gridLayout = myFragmentView.findViewById(R.id.grid);

        return myFragmentView;
    }
}
