/*
 * Describes one catalog connector with a display name, a file name that Model uses as its id, and
 * integer form, pin count and row values plus a type string; Model.init fills one instance per
 * table row.
 */
package com.mellebex;

public class Connector {
	
	private String name;
    private String fileName;
    private int form = 0;    // Форма коннектора
    /**
     * Model.init never sets this, so connectors built there keep 0.
     */
    private int formFactor = 0;
    /**
     * Model.init stores the table's type letter with a leading "-", for example "-t".
     */
    private String type = "";    // Тип коннектора
    private int countPin	= 0;	// Кол-во пинов
    /**
     * Model.init fills this from the sixth table column, so values such as 7, 8 or 9 appear here.
     */
    private int rowPin	= 0;	// Кол-во рядов пинов

	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
		
    public String getFileName() {
        return fileName;
    }

    public void setFileName(String id) {
        this.fileName = id;
    }

    public int getForm() {
		return form;
	}
	
	public void setForm(int form) {
		this.form = form;
	}
	
	public int getFormFactor() {
		return formFactor;
	}

	public void setFormFactor(int formFactor) {
		this.formFactor = formFactor;
	}

	public int getCountPin() {
        return countPin;
    }

    public void setCountPin(int countPin) {
        this.countPin = countPin;
    }
	
	public String getType() {
		return type;
	}
	
	public void setType(String type) {
		this.type = type;
	}

	public int getRowPin() {
		return rowPin;
	}

	public void setRowPin(int rowPin) {
		this.rowPin = rowPin;
	}
	
}
