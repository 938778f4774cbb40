/*
 * Lists the connector screen's tabs in order, each with a title string and a page layout;
 * ConnectorPagerAdapter maps position 0 to the info page and position 1 to the pinout page.
 */
package com.mellebex;

public enum ConnectorTab {

	RED(R.string.name_tab_connector_1, R.layout.pinout_connector_view),

	BLUE(R.string.name_tab_connector_2, R.layout.pinout_connector_view);

	private int nameRes;
	private int layoutRes;

	private ConnectorTab(int nameRes, int layoutRes) {
		this.nameRes = nameRes;
		this.layoutRes = layoutRes;
	}

	public int getNameRes() {
		return nameRes;
	}

	public int getLayoutRes() {

		return layoutRes;
	}

}
