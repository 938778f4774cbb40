/*
 * Plain value holder whose setters and getters store and return fields unchanged, without checks.
 * Numeric fields start at 0 and the code starts empty, while label and filterValue stay null until
 * their setters run, so callers that read them early get null.
 */
package com.mellebex;

public class FormFactor {

    private int id = 0;
    private int sortIndex = 0;
    private String code = "";
    private String label;
    private int pinCount = 0;
    private String filterValue;
    private int size = 0;

    public String getLabel() {

        return label;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getFilterValue() {

        return filterValue;
    }

    public void setPinCount(int pinCount) {
        this.pinCount = pinCount;
    }

    public void setFilterValue(String filterValue) {
        this.filterValue = filterValue;
    }

    public int getId() {

        return id;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getPinCount() {

        return pinCount;
    }

    public String getCode() {

        return code;
    }

    public int getSize() {

        return size;
    }

}
