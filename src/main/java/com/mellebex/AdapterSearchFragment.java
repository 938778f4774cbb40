/*
 * Shows adapter entries as square tiles, filtered by a connector chosen in a spinner, and reports
 * a tapped tile to the host activity. Choosing a spinner row stores a query in the PinoutData
 * singleton and calls populateGrid. populateGrid first rebuilds the shared filtered list from all
 * links, then rebuilds every tile from that list. Tile click handlers look the entry up by
 * position in the filtered list when tapped, so a position matches the drawn tile as long as only
 * populateGrid changes that list. onAttach requires the host to implement ItemSelectListener.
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
import android.widget.ArrayAdapter;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.InputStream;

public class AdapterSearchFragment extends Fragment {
	/**
	 * Set in onAttach from the host activity; every tile and photo click handler calls it.
	 */
	ItemSelectListener listener;
	/**
	 * Kept from onCreateView, but populateGrid inflates tiles through the activity's layout
	 * inflater service instead.
	 */
	LayoutInflater inflater;
	/**
	 * Assigned in onCreateView; populateGrid clears and refills it, so it can only run after the
	 * view exists.
	 */
	GridLayout grid;

	/**
	 * The title is built as group_model-subCategory_type from the tapped entry, and the link is
	 * the entry's link; MainActivity stores them as title and detail.
	 */
	public interface ItemSelectListener {
		void onPinoutSelected(String title, String link);
	}

	/**
	 * Filters first, then draws: the filtered list is cleared and refilled before the grid is
	 * emptied and one tile is added per filtered entry.
	 */
	public void populateGrid() {
		PinoutData.getInstance().getFilteredLinks().clear();
		// An entry passes when its group or its sub-category equals the query exactly, or when the
		// query is empty. For query "x", an entry with group "y" and sub-category "x" passes,
		// while a sub-category of "X" does not, because compareTo is case-sensitive.
		for (int i = 0; i < PinoutData.getInstance().getLinks().size(); i++)
			if (PinoutData.getInstance().getLinks().get(i).getGroup()
					.compareTo(PinoutData.getInstance().getQuery()) == 0
					|| PinoutData.getInstance().getLinks().get(i)
							.getSubCategory()
							.compareTo(PinoutData.getInstance().getQuery()) == 0
					|| PinoutData.getInstance().getQuery().length() == 0)
				PinoutData.getInstance().getFilteredLinks()
						.add(PinoutData.getInstance().getLinks().get(i));

		// Emptied first so repeated spinner selections do not leave old tiles under the new ones.
		grid.removeAllViews();
		for (int i = 0; i < PinoutData.getInstance().getFilteredLinks().size(); i++) {
			// Final copy of the index for the click handlers, which read the entry again at tap
			// time.
			final int pos = i;
			LayoutInflater li = (LayoutInflater) getActivity()
					.getBaseContext().getSystemService(
							Context.LAYOUT_INFLATER_SERVICE);
			View button = li.inflate(R.layout.adapter_item, null);

			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					// Example: group "a", model "b", sub-category "c" and type "d" give the title
					// "a_b-c_d", which PinoutWebFragment later opens as
					// txt/adapter_pinout/a_b-c_d.html.
					listener.onPinoutSelected(
							PinoutData.getInstance().getFilteredLinks()
									.get(pos).getGroup()
									+ "_"
									+ PinoutData.getInstance()
											.getFilteredLinks().get(pos)
											.getModel()
									+ "-"
									+ PinoutData.getInstance()
											.getFilteredLinks().get(pos)
											.getSubCategory()
									+ "_"
									+ PinoutData.getInstance()
											.getFilteredLinks().get(pos)
											.getType(), PinoutData.getInstance()
									.getFilteredLinks().get(pos).getLink());
				}
			});

			TextView name = button.findViewById(R.id.tvName);
			// The tile label is the name, an em dash, then the variant.
			name.setText(PinoutData.getInstance().getFilteredLinks().get(i)
					.getName()
					+ " — "
					+ PinoutData.getInstance().getFilteredLinks().get(i)
							.getVariant());
			ImageView photo = button.findViewById(R.id.ivPhoto);

			// If opening the asset throws, the rest of this block is skipped: the photo gets no
			// picture and no click handler of its own, and the tile is still added below.
			try {
				InputStream imageStream;
				// The asset name is imageCode, a dash, then link: imageCode "k" with link "7"
				// opens img/adapter/k-7.jpg.
				imageStream = getActivity()
						.getAssets()
						.open("img/adapter/"
								+ PinoutData.getInstance().getFilteredLinks()
										.get(i).getImageCode() + "-"
								+ PinoutData.getInstance().getFilteredLinks()
										.get(i).getLink() + ".jpg");
				photo.setImageDrawable(Drawable.createFromStream(imageStream, null));
				// The photo gets the same selection handler as the tile, so tapping either reports
				// the same entry.
				photo.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						listener.onPinoutSelected(
								PinoutData.getInstance().getFilteredLinks()
										.get(pos).getGroup()
										+ "_"
										+ PinoutData.getInstance()
												.getFilteredLinks().get(pos)
												.getModel()
										+ "-"
										+ PinoutData.getInstance()
												.getFilteredLinks().get(pos)
												.getSubCategory()
										+ "_"
										+ PinoutData.getInstance()
												.getFilteredLinks().get(pos)
												.getType(),
								PinoutData.getInstance().getFilteredLinks()
										.get(pos).getLink());
					}
				});

				// Closed only after the drawable has been created from the stream.
				imageStream.close();
			} catch (Exception e) {
			}
			// Added at index i, so the grid order follows the filtered list.
			grid.addView(button, i);

			GridLayout.LayoutParams params = new GridLayout.LayoutParams();

			// Number of columns: screen width in density units per 180-unit cell
			int col = PinoutData.getInstance().getWidth()
					/ PinoutData.getInstance().getDensity() / 180;
			// Example: a width of 1080 px at density 3 gives 1080 / 3 / 180 = 2 columns, so each
			// tile is 540 px wide and 540 px high.
			params.width = PinoutData.getInstance().getWidth() / col;
			params.height = PinoutData.getInstance().getWidth() / col;
			params.setGravity(Gravity.CENTER);
			// Tiles fill row by row: with 2 columns, tile 3 lands in column 1 of row 1.
			params.columnSpec = GridLayout.spec(i % col);
			params.rowSpec = GridLayout.spec(i / col);
			button.setLayoutParams(params);

		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		try {
			// A host without the interface fails here with a ClassCastException naming the
			// activity, rather than later at the first tap.
			listener = (ItemSelectListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement ItemSelectListener");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		this.inflater = inflater;
		View view = inflater.inflate(R.layout.adapter_search, null);

		Spinner spinner = view.findViewById(R.id.spinnerFormFactor);

		// Slot 0 holds the "any" entry, so every connector is listed one slot further on.
		String[] labels = new String[PinoutData.getInstance()
				.getFilteredIndices().size() + 1];

		// The first slot is the "any connectors" entry; choosing it clears the query so every link
		// is shown.
		labels[0] = "Любые разъемы";
		// Slot i shows the connector at filtered index i-1: with filtered indices [4, 9], the
		// labels are the "any" entry, connector 4's label, then connector 9's label.
		for (int i = 1; i <= PinoutData.getInstance().getFilteredIndices()
				.size(); i++) {
			labels[i] = PinoutData.getInstance().getConnectors()
					.get(PinoutData.getInstance().getFilteredIndices().get(i-1))
					.getLabel();

		}

		ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(),
				android.R.layout.simple_spinner_item, labels);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);
		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int pos, long id) {

				// Row 0 sets an empty query, which populateGrid treats as matching every entry.
				// Row n sets the filter value of the connector at filtered index n-1, which is
				// matched against each entry's group and sub-category.
				PinoutData.getInstance().setQuery(
						(pos == 0) ? ""
								: PinoutData
										.getInstance()
										.getConnectors()
										.get(PinoutData.getInstance().getFilteredIndices()
												.get(pos - 1))
										.getFilterValue());

				// Redraws at once; the grid is the only part of the screen that changes on
				// selection.
				populateGrid();

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		// Looked up here, before the view is returned; populateGrid needs it once the spinner
		// reports a selection.
		grid = view.findViewById(R.id.grid);
		return view;
	}
}
