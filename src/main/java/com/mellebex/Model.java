/*
 * Process-wide singleton holding the connector and adapter catalogs and shared UI state: current
 * tab, section, connector id and name, search values and screen metrics. The catalogs start as
 * string tables. init turns each connector row into a Connector and then each adapter row into an
 * Adapter, resolving display names through getConnectorName, so connectors must be built first.
 * Getters return the live lists and arrays, so a caller that changes them changes the model's
 * state for everyone. Only getInstance is synchronized.
 */
package com.mellebex;

import android.content.Context;
import android.os.Environment;
import android.util.DisplayMetrics;

import java.util.ArrayList;

public class Model {
	
	/**
	 * Created lazily on the first getInstance call and shared after that.
	 */
	private static Model instance;
	/**
	 * Stored by init and replaced on every call.
	 */
	private Context context;

	private int currentTab = 0;		// Текущая вкладка

	private int currentRazdel = 0;	// Текущий раздел
	private String currentConnectorId = "";		// Id текущего коннектора (имя файла)
	private String currentConnectorName = "";		// Имя текущего коннектора

	/**
	 * Rebuilt from arrConnector on each init, in table order.
	 */
	private ArrayList<Connector> connector = new ArrayList<Connector>();
	private ArrayList<Adapter> adapter = new ArrayList<Adapter>();

	private ArrayList<Connector> filterConnector = new ArrayList<Connector>();
	private ArrayList<Adapter> filterAdapter = new ArrayList<Adapter>();

	private int valSearchForm = 0;
	private int valSearchCountPin = 0;
	private int valSearchFormFactor = 0;
	private String valSearchConnector = "";

	private DisplayMetrics displaymetrics;

	private int widthScreen = 0;
	private int densityScreen = 0;
    private int valueLeftYear = 1900;
    private int valueRightYear = 2018;

    private int valueLeftRating = 1;
    private int valueRightRating = 10;
    ArrayList<Integer> genreId = new ArrayList<Integer>();
	
	/**
	 * Row columns are display name, file name used as id, type letter, form, pin count and row
	 * value. The last three must parse as ints, or init throws NumberFormatException partway
	 * through and leaves the list partly filled.
	 */
	private String[][] arrConnector = {
		{"8P4C (RJ45S)","8p4c","t", "2","4", "7"},
		{"6P6C (RJ12, RJ25)","6p6c","t", "2","6", "7"},
		{"8P8C (RJ45)","8p8c","t", "2","6", "7"},
		{"ATX","atx","c", "2","6", "8"},
		{"Banana","banana","a", "1","1", "0"},
		{"BNC","bnc","t", "1","1", "0"},
		{"DB 9","db9","c", "2","6", "2"},
		{"DB 25","db25","c", "2","6", "2"},
		{"DisplayPort","displayport","v", "2","6", "2"},
		{"DVI-A","dvi_a","v", "2","6", "9"},
		{"DVI-D (Single Link)","dvi_d_s","v", "2","6", "9"},
		{"DVI-D (Dual Link)","dvi_d_d","v", "2","6", "9"},
		{"DVI-I (Single Link)","dvi_i_s","v", "2","6", "9"},
		{"DVI-I (Dual Link)","dvi_i_d","v", "2","6", "9"},
		{"FireWire 4 pin","firewire4","c", "2","4", "1"},
		{"FireWire 6 pin","firewire6","c", "2","6", "2"},
		{"FireWire 9 pin","firewire9","c", "2","6", "2"},
		{"HDMI A","hdmi","v", "1","6", "8"},
		{"GM12 (OBD1)","gm12","e", "2","6", "2" },
		{"ILDA DB25","ilda","e", "2","6", "8" },
		{"MagSafe","magsafe","c", "2","5", "7" },
		{"microUSB 2.0 type A","microusb2a","c", "2","5", "7" },
		{"microUSB 2.0 type B","microusb2b","c", "2","5", "7" },
		{"microUSB 3.0 type B","microusb3b","c", "2","6", "7" },
		{"miniDisplayPort","minidisplayport","v", "2","6", "2" },
		{"miniUSB 2.0 type A","miniusb2a","c", "2","5", "7" },
		{"miniUSB 2.0 type B","miniusb2b","c", "2","5", "7" },
		{"miniUSB 3.0 type B","miniusb3b","c", "2","6", "7" },
		{"NeoGeo джойстик","neogeo","g", "2","6", "8" },
		{"NES Контроллер","nes","g", "2","6", "8" },
		{"OBD 2","obd2","e", "2","6", "2" },
		{"PATA","pata","c", "2","6", "2" },
		{"PS/2","pssl2","c", "1","6", "1" },
		{"PSX PS2 Контроллер","ps2","g", "2","6", "7" },
		{"RCA","rca","av", "1","1", "0" },
		{"S-Video 4 pin","svideo4","v", "1","4", "0" },
		{"S-Video 7 pin","svideo7","v", "1","4", "0" },
		{"SATA","sata","c", "2","6", "1" },
		{"SATA Power","satapower","c", "2","6", "2" },
		{"Scart","scart","v", "2","6", "8" },
		{"Sega Genesis Джойстик","sega","g", "2","6", "8" },
		{"Socapex","socapex","e", "1","6", "9" },
		{"Speakon","speakon","a", "1","1", "0" },
		{"TRRRS 3.5","trrrs35","a", "1","5", "0" },
		{"TRRS 2.5","trrs25","a", "1","4", "0" },
		{"TRRS 3.5","trrs35","a", "1","4", "0" },
		{"TRS 2.5","trs25","a", "1","3", "0" },
		{"TRS 3.5","trs35","a", "1","3", "0" },
		{"TRS 6.35","trs63","a", "1","3", "0" },
		{"TS 2.5","ts25","a", "1","2", "0" },
		{"TS 3.5","ts35","a", "1","2", "0" },
		{"TS 6.35","ts63","a", "1","2", "0" },
		{"Toslink","toslink","a", "1","1", "0" },
		{"USB 2.0 type A","usb2a","c", "2","4", "7" },
		{"USB 2.0 type B","usb2b","c", "2","4", "8" },
		{"USB 3.0 type A","usb3a","c", "2","6", "7" },
		{"USB 3.0 type B","usb3b","c", "2","6", "8" },
		{"USB 3.0 type C","usb3c","c", "2","6", "8" },
		{"VGA","vga","v", "2","6", "9" },
		{"Wiimote Соединение","wii","g", "2","6", "8" },
		{"XLR 3 Pin","xlr3","a", "1","3", "0" },
		{"XLR 5 Pin","xlr5","a", "1","5", "0" },
		{"EuroPlug","europlug","p", "1","2", "0" },
		{"Контурная вилка","counturplug","p", "1","2", "0" },
		{"Schuko","schuko","p", "1","2", "0" },
		{"IEC C13","iec_c13","p", "1","3", "0" },
		{"IEC C14","iec_c14","p", "1","3", "0" },
		{"TS9","ts9","t", "1","1", "0" },
		{"Molex","molex","c", "2","4", "0" },
    };

	/**
	 * Row columns are id, type and count for the first end, then the same three for the second
	 * end. Ids are matched exactly against connector file names, so "dvi" matches none of the
	 * "dvi_" rows and gets an empty name.
	 */
	private String[][] arrAdapter = {
		{"displayport","f", "1", "dvi","m", "1"},
		{"displayport","f", "1", "hdmi","m", "1"},
		{"displayport","f", "1", "vga","m", "1"},
		{"dvi","f", "1", "hdmi","m", "1"},
		{"dvi","f", "1", "vga","m", "1"},
		{"dvi","m", "1", "hdmi","f", "1"},
		{"dvi","m", "1", "vga","f", "1"},
		{"microusb2b","f", "1", "usb2a","m", "1"},
		{"minidisplayport","f", "1", "dvi","m", "1"},
		{"minidisplayport","f", "1", "hdmi","m", "1"},
		{"minidisplayport","f", "1", "vga","m", "1"},
		{"miniusb2b","f", "1", "usb2a","m", "1"},
		{"miniusb2b","m", "1", "microusb2b","f", "1"},
		{"pssl2","f", "1", "usb2a","m", "1"},
		{"pssl2","m", "1", "usb2a","f", "1"},
		{"rca","f", "2", "trs35","m", "1"},
		{"scart","f", "1", "rca","m", "3"},
		{"trrs25","f", "1", "rca","m", "3"},
		{"trrs25","f", "1", "trs35","m", "1"},
		{"trrs35","f", "1", "trs25","m", "1"},
		{"trs25","f", "1", "trs35","m", "1"},
		{"trs35","f", "1", "trs25","m", "1"},
		{"trs35","f", "1", "trs63","m", "1"},
		{"trs63","f", "1", "trs35","m", "1"},
		{"ts63","f", "1", "rca","m", "1"},
		{"ts63","f", "1", "xlr3","m", "1"},
		{"usb2a","f", "1", "pssl2","m", "2"},
		{"usb2a","m", "1", "usb2b","f", "1"},
		{"usb3a","m", "1", "microusb3b","f", "1"},
		{"usb2a","f", "1", "8p8c","m", "1"},
		{"usb2a","f", "1", "com","f", "1"},
		{"usb3a","f", "1", "microusb3b","f", "1"},
	};

	/**
	 * Evaluated once, when the singleton is constructed.
	 */
	private String storageDirectory = Environment.getExternalStorageDirectory() + "/Android/data/com.mobkiosk.one1/cache";
    
    /**
     * Synchronized so that two threads making the first call together still create a single
     * instance.
     */
    public static synchronized Model getInstance(){
		if (instance == null){
			instance = new Model(); 
		}		
		return instance;		
	}

	/**
	 * Must run before any name lookup or list read. Calling it again rebuilds both lists from the
	 * current tables.
	 */
	public void init(Context context) {
		this.context = context;
		// Заполняем массив коннекторов
		connector.clear();
		for(int i=0; i<arrConnector.length;i++) {
			Connector gs = new Connector();
			gs.setName(arrConnector[i][0]);
			gs.setFileName(arrConnector[i][1]);
			// Form comes from column 3, while column 2 becomes the type below.
			gs.setForm(Integer.parseInt(arrConnector[i][3]));
			gs.setType("-" + arrConnector[i][2]);
			gs.setCountPin(Integer.parseInt(arrConnector[i][4]));
			gs.setRowPin(Integer.parseInt(arrConnector[i][5]));
			this.connector.add(gs);
		}

		// Заполняем массив адаптеров
		getAdapter().clear();
		for(int i=0; i<arrAdapter.length;i++) {
			Adapter gs = new Adapter();
			// Relies on the connector list filled above; running this loop first would leave every
			// name empty.
			gs.setName1(getConnectorName(arrAdapter[i][0]));
			// For example "displayport","f","1" gives "displayportf1"; the second end follows the
			// same rule.
			gs.setFileName1(arrAdapter[i][0]+arrAdapter[i][1]+arrAdapter[i][2]);
			gs.setId1(arrAdapter[i][0]);
			gs.setType1(arrAdapter[i][1]);
			gs.setCount1(arrAdapter[i][2]);
			gs.setName2(getConnectorName(arrAdapter[i][3]));
			gs.setFileName2(arrAdapter[i][3]+arrAdapter[i][4]+arrAdapter[i][5]);
			gs.setId2(arrAdapter[i][3]);
			gs.setType2(arrAdapter[i][4]);
			gs.setCount2(arrAdapter[i][5]);
			getAdapter().add(gs);
		}
	}

	public int getCurrentRazdel() {
		return currentRazdel;
	}

	public void setCurrentRazdel(int currentRazdel) {
		this.currentRazdel = currentRazdel;
	}

	public String[][] getArrConnector() {
		return arrConnector;
	}

	/**
	 * A replacement table takes effect only on the next init.
	 */
	public void setArrConnector(String[][] arrConnector) {
		this.arrConnector = arrConnector;
	}

	public DisplayMetrics getDisplaymetrics() {
		return displaymetrics;
	}

	public void setDisplaymetrics(DisplayMetrics displaymetrics) {
		this.displaymetrics = displaymetrics;
	}

	public ArrayList<Connector> getConnector() {
		return connector;
	}

	/**
	 * getConnectorName searches whichever list is set here.
	 */
	public void setConnector(ArrayList<Connector> connector) {
		this.connector = connector;
	}

	public ArrayList<Connector> getFilterConnector() {
		return filterConnector;
	}

	public void setFilterConnector(ArrayList<Connector> filterConnector) {
		this.filterConnector = filterConnector;
	}

	public int getValSearchForm() {
		return valSearchForm;
	}

	public void setValSearchForm(int valSearchForm) {
		this.valSearchForm = valSearchForm;
	}

	public int getValSearchCountPin() {
        return valSearchCountPin;
    }

    public void setValSearchCountPin(int valSearchCountPin) {
        this.valSearchCountPin = valSearchCountPin;
    }

    public int getValSearchFormFactor() {
        return valSearchFormFactor;
    }

    public void setValSearchFormFactor(int valSearchFormFactor) {
        this.valSearchFormFactor = valSearchFormFactor;
    }

    public ArrayList<Adapter> getFilterAdapter() {
		return filterAdapter;
	}

	public void setFilterAdapter(ArrayList<Adapter> filterAdapter) {
		this.filterAdapter = filterAdapter;
	}

	public ArrayList<Adapter> getAdapter() {
		return adapter;
	}

	public void setAdapter(ArrayList<Adapter> adapter) {
		this.adapter = adapter;
	}

	/**
	 * Linear scan with exact, case-sensitive matching, where the first match wins. It returns ""
	 * when nothing matches and throws NullPointerException for a null id. For "hdmi" it returns
	 * "HDMI A".
	 */
	public String getConnectorName(String id) {
		for(int i = 0;i<connector.size();i++){
			if(id.compareTo(connector.get(i).getFileName())==0) return connector.get(i).getName();
		}
		return "";
	}

    public String getValSearchConnector() {
        return valSearchConnector;
    }

    public void setValSearchConnector(String valSearchConnector) {
        this.valSearchConnector = valSearchConnector;
    }

	public int getCurrentTab() {
		return currentTab;
	}

	public void setCurrentTab(int currentTab) {
		this.currentTab = currentTab;
	}

	public int getWidthScreen() {
		return widthScreen;
	}

	public void setWidthScreen(int widthScreen) {
		this.widthScreen = widthScreen;
	}

	public int getDensityScreen() {
		return densityScreen;
	}

	public void setDensityScreen(int densityScreen) {
		this.densityScreen = densityScreen;
	}

	/**
	 * CustomPagerAdapter builds its asset URLs from this value; with the default "" the URL ends
	 * in "/.html".
	 */
	public String getCurrentConnectorId() {
		return currentConnectorId;
	}

	public void setCurrentConnectorId(String currentConnectorId) {
		this.currentConnectorId = currentConnectorId;
	}

	public String getCurrentConnectorName() {
		return currentConnectorName;
	}

	public void setCurrentConnectorName(String currentConnectorName) {
		this.currentConnectorName = currentConnectorName;
	}
}
