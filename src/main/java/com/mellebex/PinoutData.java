/*
 * Holds the app's connector catalogue and shared screen state in one lazily created instance. init
 * turns connectorTable rows into FormFactor objects. It then turns linkTable rows into PinoutEntry
 * objects, looking up their names among those connectors, and records which connectors appear in
 * any link. Screens read the category and connectors and fill filteredConnectors through
 * getInstance; the lists are handed out directly, so a caller's changes are seen by every other
 * caller. connectors, links and filteredIndices stay empty until init runs.
 */
package com.mellebex;

import android.content.Context;
import android.os.Environment;

import java.util.ArrayList;

public class PinoutData {

	/**
	 * Created on the first getInstance call and kept afterwards.
	 */
	private static PinoutData instance = null;

	/**
	 * Linear search by filter value that returns the first matching label, e.g. "vga" gives "VGA".
	 * An unknown code gives "" and a null code throws NullPointerException at compareTo. Results
	 * depend on connectors having been filled first.
	 */
	public String nameForCode(String code) {
		for (int i = 0; i < connectors.size(); i++) {
			if (code.compareTo(connectors.get(i).getFilterValue()) == 0) {
				return connectors.get(i).getLabel();
			}
		}
		return "";
	}
	
	/**
	 * Category number read by ConnectorListFragment, where 1 to 7 each select a category letter;
	 * the default 0 selects none.
	 */
	private int category = 0;

	public void setCategory(int category) {
		this.category = category;
	}

	/**
	 * Each of the three lists is cleared before refilling, so calling init again rebuilds them
	 * instead of appending duplicates.
	 */
	public void init(Context context) {
		this.context = context;

		connectors.clear();

		// Row columns: 0 label, 1 filter value, 2 category letters, 3 id, 4 pin count, 5 size.
		// Columns 3 to 5 must be integer text, or parseInt throws NumberFormatException and the
		// remaining rows are not loaded.
		for (int i = 0; i < connectorTable.length; i++) {			
			FormFactor ff = new FormFactor();
			ff.setLabel(connectorTable[i][0]);
			ff.setFilterValue(connectorTable[i][1]);
			ff.setId(Integer.parseInt(connectorTable[i][3]));
			// The leading "-" keeps category letters off index 0, which the fragment's
			// indexOf(...) > 0 test relies on; e.g. "av" becomes "-av".
			ff.setCode("-" + connectorTable[i][2]);
			ff.setPinCount(Integer.parseInt(connectorTable[i][4]));
			ff.setSize(Integer.parseInt(connectorTable[i][5]));
			
			connectors.add(ff);
		}
		
		
		// getLinks returns the links field itself, so clearing through it empties the list the
		// loops below read.
		getLinks().clear();

		// Must run after the connector loop because nameForCode searches connectors; run earlier,
		// every name and variant would be "".
		for (int i = 0; i < linkTable.length; i++) {
			PinoutEntry pe = new PinoutEntry();
			pe.setName(nameForCode(linkTable[i][0]));
			// The image code joins columns 0 to 2, e.g. the first row gives "dvi_i_df1"; the link
			// below joins columns 3 to 5, giving "hdmi_am1" for the same row.
			pe.setImageCode(linkTable[i][0] + linkTable[i][1] + linkTable[i][2]);
			pe.setGroup(linkTable[i][0]);
			pe.setModel(linkTable[i][1]);
			pe.setImage(linkTable[i][2]);
			// The variant is the label of the second connector, e.g. "hdmi_a" gives "HDMI A".
			pe.setVariant(nameForCode(linkTable[i][3]));
			pe.setLink( linkTable[i][3] + linkTable[i][4] +  linkTable[i][5]);
			pe.setSubCategory(linkTable[i][3]);
			pe.setType(linkTable[i][4]);
			pe.setNote(linkTable[i][5]);
			
			getLinks().add(pe);
		}

		// Each connector index is added at most once, in table order, if any link uses its filter
		// value as group or subCategory. The break stops further matches, so "dvi_i_d", with four
		// links, is added once.
		getFilteredIndices().clear();
		for (int i = 0; i < connectors.size(); i++) {
			for (int ii = 0; ii < links.size(); ii++) {
			    if ((connectors.get(i).getFilterValue().compareTo(links.get(ii).getGroup()) == 0) ||
			    	(connectors.get(i).getFilterValue().compareTo(links.get(ii).getSubCategory()) == 0)) {
					getFilteredIndices().add(i);
					break;
			    }
			}
		}
	}

	public int getCategory() {
		return category;
	}

	public void setPosition(int pos) {
		position = pos;
	}

	public void setQuery(String query) {
		this.query = query;
	}

	/**
	 * Returns the live list, not a copy; ConnectorListFragment iterates it while filling
	 * filteredConnectors.
	 */
	public ArrayList<FormFactor> getConnectors() {
		return connectors;
	}

	public void setSize(int s) {
		size = s;
	}

	public void setTag(String s) {
		tag = s;
	}

	/**
	 * Also the live list: ConnectorListFragment clears and refills it, and its adapter keeps a
	 * reference to it, so changes here alter what that list shows.
	 */
	public ArrayList<FormFactor> getFilteredConnectors() {
		return filteredConnectors;
	}

	public void setType(int v) {
		type = v;
	}

	public void setLabel(String s) {
		label = s;
	}

	public int getPosition() {
		return position;
	}

	public void setMode(int _mode) {
		mode = _mode;
	}

	public void setTitle(String s) {
		title = s;
	}

	public int getSize() {
		return size;
	}

	public void setDetail(String s) {
		detail = s;
	}

	public void setWidth(int w) {
		width = w;
	}

	public int getType() {
		return type;
	}

	public void setDensity(int d) {
		density = d;
	}

	public ArrayList<PinoutEntry> getFilteredLinks() {
		return filteredLinks;
	}

	/**
	 * This is the value RemoveAdsStore writes to and reads back from its table.
	 */
	public void setDay(int day) {
		this.day = day;
	}

	/**
	 * synchronized so that two threads calling at once cannot each create an instance.
	 */
	public static synchronized PinoutData getInstance() {
		if (instance == null) {
			instance = new PinoutData();
		}
		return instance;
	}

	private int mode = 0;

	public ArrayList<PinoutEntry> getLinks() {
		return links;
	}

	public String getQuery() {
		return query;
	}

	public int getMode() {
		return mode;
	}

	private String tag = "", label = "", title = "", detail = "";
	private int width = 0;

	public int getWidth() {
		return width;
	}

	private int density = 0;

	public int getDensity() {
		return density;
	}

	public String getTag() {
		return tag;
	}

	public String getLabel() {
		return label;
	}

	public String getTitle() {
		return title;
	}

	private int day = 0;

	public int getDay() {
		return day;
	}

	private Context context;

	/**
	 * Filled only by init, one FormFactor per connectorTable row, in table order; filteredIndices
	 * holds positions into this list.
	 */
	private ArrayList<FormFactor> connectors = new ArrayList<FormFactor>();
	private ArrayList<PinoutEntry> links = new ArrayList<PinoutEntry>();
	/**
	 * Connector positions in ascending order, set by init.
	 */
	private ArrayList<Integer> filteredIndices = new ArrayList<Integer>();

	private ArrayList<FormFactor> filteredConnectors = new ArrayList<FormFactor>();
	private ArrayList<PinoutEntry> filteredLinks = new ArrayList<PinoutEntry>();
	private int type = 0;
	private int position = 0;
	private int size = 0;
	private String query = "";

	/**
	 * Each row needs at least six columns, since init reads indices 0 to 5. The filter value in
	 * column 1 is also the key used by nameForCode, by linkTable and in the asset image name.
	 */
	private String connectorTable[][] =  {	{"8P4C (RJ45S)", 	"8p4c", 			"t", "2", "4", "7"},
            {"6P6C (RJ12, RJ25)", 	"6p6c", 				"t", "2", "6", "7"},
            {"8P8C (RJ45)", 	"8p8c", 				"t", "2", "6", "7"},
            {"ATX", 	"atx", 					"c", "2", "6", "8"},
            {"Banana", 	"banana", 				"a", "1", "1", "0"},
            {"BNC", 	"bnc", 					"t", "1", "1", "0"},
            {"DB 9", 	"db9", 					"c", "2", "6", "2"},
		    {"DB 25", 	"db25", 				"c", "2", "6", "2"},
		    {"DC", 	"dc", 					"p", "1", "1", "0"},
		    {"DIN", 	"opt_din", 					"t", "1", "1", "0"},
            {"DisplayPort", 	"displayport", 		"v", "2", "6", "2"},
            {"DVI-A", 	"dvi_a", 				"v", "2", "6", "9"},
            {"DVI-D (Single Link)", "dvi_d_s", "v", "2", "6", "9"},
          	{"DVI-D (Dual Link)", "dvi_d_d", "v", "2", "6", "9"},
          	{"DVI-I (Single Link)", "dvi_i_s", "v", "2", "6", "9"},
          	{"DVI-I (Dual Link)", "dvi_i_d", "v", "2", "6", "9"},
		    {"\u0415-2000", 	"opt_e2000", 				"t", "1", "1", "0"},
		    {"F", 	"f", 					"t", "1", "1", "0"},
		    {"FC", 	"opt_fc", 				"t", "1", "1", "0"},
		    {"FireWire 4 pin", 	"firewire4", 				"c", "2", "4", "1"},
		    {"FireWire 6 pin", 	"firewire6", 				"c", "2", "6", "2"},
		    {"FireWire 9 pin", 	"firewire9", 				"c", "2", "6", "2"},
		    {"FME", 	"fme", 					"t", "1", "1", "0"},
		    {"HDMI A", 	"hdmi_a", 				"v", "1", "6", "8"},
		    {"HDMI C", 	"hdmi_c", 				"v", "1", "6", "8"},
            {"HDMI D", 	"hdmi_d", 				"v", "1", "6", "8"},
  		    {"GM12 (OBD1)", 	"gm12", 				"e", "2", "6", "2"},
		    {"IEC C1/C2", 	"iec_c1", 					"p", "2", "2", "0"},
		    {"IEC C5/C6", 	"iec_c5", 				"p", "2", "3", "0"},
		    {"IEC C7/C8", 	"iec_c7", 					"p", "2", "2", "0"},
		    {"IEC C9/C10", 	"iec_c9", 					"p", "2", "2", "0"},
		    {"IEC C13/C14", 	"iec_c13", 				"p", "2", "3", "0"},
		    {"IEC C15/C16", 	"iec_c15", 				"p", "2", "3", "0"},
		    {"IEC C15A/C16A", 	"iec_c15a", 			"p", "2", "3", "0"},
		    {"IEC C17/C18", 	"iec_c17", 				"p", "2", "2", "0"},
		    {"IEC C19/C20", 	"iec_c19", 				"p", "2", "3", "0"},
		    {"IEC C21/C22", 	"iec_c21", 				"p", "2", "3", "0"},
		    {"IEC 60309 3pin", 	"iec60309_3p", 				"p", "1", "3", "0"},
		    {"IEC 60309 4pin", 	"iec60309_4p", 				"p", "1", "4", "0"},
		    {"IEC 60309 5pin", 	"iec60309_5p", 				"p", "1", "5", "0"},
		    {"ILDA DB25", 	"ilda", 				"e", "2", "6", "8"},
		    {"LC", 	"opt_lc", 				"t", "1", "1", "0"},
			{"MagSafe", 	"magsafe", 				"c", "2", "5", "7"},
		    {"microUSB 2.0 type A", 	"microusb2a", 				"c", "2", "5", "7"},
		    {"microUSB 2.0 type B", 	"microusb2b", 				"c", "2", "5", "7"},
		    {"microUSB 3.0 type B", 	"microusb3b", 				"c", "2", "6", "7"},
            {"miniDisplayPort", 	"minidisplayport", 		"v", "2", "6", "2"},
            {"miniUSB 2.0 type A", 	"miniusb2a", 				"c", "2", "5", "7"},
            {"miniUSB 2.0 type B", 	"miniusb2b", 				"c", "2", "5", "7"},
            {"miniUSB 3.0 type B", 	"miniusb3b", 				"c", "2", "6", "7"},
		    {"Molex", 	"molex", 				"c", "2", "4", "0"},
            {"MT-RJ", 	"opt_mtrj", 			"t", "1", "1", "0"},
		    {"N", 	"n", 			"t", "1", "1", "0"},
		    {"NeoGeo \u0434\u0436\u043e\u0439\u0441\u0442\u0438\u043a", 	"neogeo", 				"g", "2", "6", "8"},
		    {"NES \u041a\u043e\u043d\u0442\u0440\u043e\u043b\u043b\u0435\u0440", 	"nes", 					"g", "2", "6", "8"},
		    {"OBD 2", 	"obd2", 				"e", "2", "6", "2"},
		    {"PATA", 	"pata", 				"c", "2", "6", "2"},
		    {"PS/2", 	"pssl2", 				"c", "1", "6", "1"},
          	{"PSX PS2 \u041a\u043e\u043d\u0442\u0440\u043e\u043b\u043b\u0435\u0440",  	"ps2", 			"g", "2", "6", "7"},
		    {"RCA", 	"rca", 					"av", "1", "1", "0"},
		    {"S-Video 4 pin", 	"svideo4", 				"v", "1", "4", "0"},
		    {"S-Video 7 pin", 	"svideo7", 				"v", "1", "4", "0"},
		    {"SATA", 	"sata", 				"c", "2", "6", "1"},
		    {"SATA Power", 	"satapower", 				"c", "2", "6", "2"},
		    {"SC", 	"opt_sc", 				"t", "1", "1", "0"},
		    {"Scart", 	"scart", 				"v", "2", "6", "8"},
		    {"Sega Genesis \u0414\u0436\u043e\u0439\u0441\u0442\u0438\u043a", 	"sega", 				"g", "2", "6", "8"},
		    {"SMA", 	"sma", 					"t", "1", "1", "0"},
		    {"Socapex", 	"socapex", 				"e", "1", "6", "9"},
		    {"Speakon", 	"speakon", 				"a", "1", "1", "0"},
		    {"ST", 	"opt_st", 					"t", "1", "1", "0"},
		    {"TNC", 	"tnc", 					"t", "1", "1", "0"},
		    {"TRRRS 3.5", 	"trrrs35", 					"a", "1", "5", "0"},
			{"TRRS 2.5", 	"trrs25", 					"a", "1", "4", "0"},
			{"TRRS 3.5", 	"trrs35", 					"a", "1", "4", "0"},
			{"TRS 2.5", 	"trs25", 					"a", "1", "3", "0"},
			{"TRS 3.5", 	"trs35", 					"a", "1", "3", "0"},
			{"TRS 6.35", 	"trs63", 					"a", "1", "3", "0"},
			{"TS 2.5", 	"ts25", 					"a", "1", "2", "0"},
			{"TS 3.5", 	"ts35", 					"a", "1", "2", "0"},
			{"TS 6.35", 	"ts63", 					"a", "1", "2", "0"},
			{"TS9", "ts9", 					"t", "1", "1", "0"},
			{"Toslink", 	"toslink", 					"t", "1", "1", "0"},
			{"UHF", 	"uhf", 					"t", "1", "1", "0"},
			{"USB 2.0 type A", "usb2a", "c", "2", "4", "7"},
            {"USB 2.0 type B",  "usb2b", "c", "2", "4", "8"},
            {"USB 3.0 type A", "usb3a", "c", "2", "6", "7"},
            {"USB 3.0 type B",  "usb3b", "c", "2", "6", "8"},
		    {"USB 3.0 type C", 	"usb3c", 			"c", "2", "6", "8"},
		    {"VGA", 	"vga", 			"v", "2", "6", "9"},
		    {"VF-45", 	"opt_vf45", 				"t", "1", "1", "0"},
		    {"Wiimote \u0421\u043e\u0435\u0434\u0438\u043d\u0435\u043d\u0438\u0435", 	"wii", 					"g", "2", "6", "8"},
		    {"XLR 3 Pin", 	"xlr3", 				"a", "1", "3", "0"},
		    {"XLR 5 Pin", 	"xlr5", 				"a", "1", "5", "0"},
		    {"\u0412\u0438\u043b\u043a\u0430 \u0422\u0438\u043f A", "plug_a", "p", "2", "2", "0"},
		    {"\u0412\u0438\u043b\u043a\u0430 \u0422\u0438\u043f B", "plug_b", "p", "2", "3", "0"},
		    {"\u0412\u0438\u043b\u043a\u0430 \u0422\u0438\u043f \u0421", "plug_c", "p", "2", "2", "0"},
		    {"\u0415\u0432\u0440\u043e\u0432\u0438\u043b\u043a\u0430", "plug_euro", "p", "2", "2", "0"},
		    {"\u0412\u0438\u043b\u043a\u0430 \u0422\u0438\u043f D", "plug_d", "p", "2", "3", "0"},
	     	{"\u0412\u0438\u043b\u043a\u0430 \u0422\u0438\u043f E", "plug_e", "p", "2", "2", "0"},
	     	{"\u0412\u0438\u043b\u043a\u0430 \u0422\u0438\u043f F (Schuko)", "plug_f", "p", "2", "2", "0"},
	     	{"\u0412\u0438\u043b\u043a\u0430 \u0422\u0438\u043f G", "plug_g", "p", "2", "3", "0"},
	     	{"\u0412\u0438\u043b\u043a\u0430 \u0422\u0438\u043f H", "plug_h", "p", "2", "3", "0"},
	     	{"\u0412\u0438\u043b\u043a\u0430 \u0422\u0438\u043f I", "plug_i", "p", "2", "3", "0"},
	     	{"\u0412\u0438\u043b\u043a\u0430 \u0422\u0438\u043f J", "plug_j", "p", "2", "3", "0"},
	     	{"\u0412\u0438\u043b\u043a\u0430 \u0422\u0438\u043f K", "plug_k", "p", "2", "3", "0"},
	     	{"\u0412\u0438\u043b\u043a\u0430 \u0422\u0438\u043f L", "plug_l", "p", "2", "3", "0"},
	     	{"\u0412\u0438\u043b\u043a\u0430 \u0422\u0438\u043f M", "plug_m", "p", "2", "3", "0"},
	     	{"\u0412\u0438\u043b\u043a\u0430 \u0422\u0438\u043f N", "plug_n", "p", "2", "3", "0"}};

	/**
	 * Each row needs at least six columns. Columns 0 and 3 are connector filter values, 1 and 4
	 * the model and type, and 2 and 5 the image and note; init never reads column 6.
	 */
	private String linkTable[][] = {{"dvi_i_d", "f", "1", "hdmi_a", "m", "1", "0"},
		    {"dvi_i_d", "f", "1", "vga", "m", "1", "0"},
		    {"dvi_i_d", "m", "1", "hdmi_a", "f", "1", "0"},
		    {"dvi_i_d", "m", "1", "vga", "f", "1", "0"},
		    {"pssl2", "f", "1", "usb2a", "m", "1", "0"},
		    {"microusb2b", "f", "1", "usb2a", "m", "1", "0"},
		    {"miniusb2b", "f", "1", "usb2a", "m", "1", "0"},
		    {"usb2a", "m", "1", "usb2b", "f", "1", "0"},
		    {"usb3a", "m", "1", "microusb3b", "f", "1", "0"},
		    {"usb3a", "f", "1", "microusb3b", "f", "1", "0"},
		    {"trs35", "f", "1", "trs25", "m", "1", "0"},
		    {"trs35", "f", "1", "trs63", "m", "1", "0"},
		    {"trs63", "f", "1", "trs35", "m", "1", "0"}};	

	private int minYear = 1900, maxYear = 2018, minMonth = 1, maxMonth = 10;

	ArrayList<Integer> pendingIndices = new ArrayList<>();

	private String cacheDir = Environment.getExternalStorageDirectory()
			+ "/Android/data/com.example.app/cache";

	/**
	 * Holds positions into connectors, not FormFactor objects, so the positions match only while
	 * connectors is not rebuilt or reordered.
	 */
	public ArrayList<Integer> getFilteredIndices() {
		return filteredIndices;
	}

}
