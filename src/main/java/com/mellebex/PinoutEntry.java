/*
 * Plain holder for one adapter entry, filled through setters and read by AdapterSearchFragment.
 * Group and sub-category are matched against the spinner query, and name and variant form the tile
 * label. imageCode and link name the image asset, while group, model, sub-category and type form
 * the page title. image and note can be set but have no getters here.
 */
package com.mellebex;

public class PinoutEntry {
    private String name;
    private String group;
    private String model;
    /**
     * Used twice: in the image asset name and as the link passed to onPinoutSelected.
     */
    private String link;
    private String imageCode;
    private String type;
    private String image;
    private String note;
    private String variant;
    private String subCategory;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageCode() {
        return imageCode;
    }

    public void setImageCode(String imageCode) {
        this.imageCode = imageCode;
    }

    public String getVariant() {

        return variant;
    }

    public void setVariant(String variant) {
        this.variant = variant;
    }

    public String getLink() {

        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getModel() {

        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getType() {

        return type;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getGroup() {

        return group;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSubCategory() {

        return subCategory;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setSubCategory(String subCategory) {
        this.subCategory = subCategory;
    }
}
