/*
 * Holds one adapter as two connector ends, suffix 1 and suffix 2, each with a display name, a file
 * name, an id, a type and a count, all kept as strings. Model.init builds one instance per row of
 * its adapter table and fills every field through these setters.
 */
package com.mellebex;

public class Adapter {
    
    private String name1;
    /**
     * Model.init sets this to id + type + count, so the row "dvi","f","1" gives "dvif1"; fileName2
     * is built the same way.
     */
    private String fileName1;
    private String count1;
    private String type1;

    private String name2;
    private String fileName2;
    private String count2;
    private String type2;

    /**
     * Raw connector id from the table, matched against Connector file names to get name1; id2 does
     * the same for name2.
     */
    private String id1;
    private String id2;

    public String getName1() {
        return name1;
    }

    public void setName1(String name) {
        this.name1 = name;
    }

    public String getFileName1() {
        return fileName1;
    }

    public void setFileName1(String fileName) {
        this.fileName1 = fileName;
    }

    public String getName2() {
        return name2;
    }

    public void setName2(String name) {
        this.name2 = name;
    }

    public String getFileName2() {
        return fileName2;
    }

    public void setFileName2(String fileName) {
        this.fileName2 = fileName;
    }

    public String getType1() {
        return type1;
    }

    public void setType1(String type1) {
        this.type1 = type1;
    }

    public String getCount1() {
        return count1;
    }

    public void setCount1(String count1) {
        this.count1 = count1;
    }

    public String getType2() {
        return type2;
    }

    public void setType2(String type2) {
        this.type2 = type2;
    }

    public String getCount2() {
        return count2;
    }

    public void setCount2(String count2) {
        this.count2 = count2;
    }

    public String getId1() {
        return id1;
    }

    public void setId1(String id1) {
        this.id1 = id1;
    }

    public String getId2() {
        return id2;
    }

    public void setId2(String id2) {
        this.id2 = id2;
    }
}
