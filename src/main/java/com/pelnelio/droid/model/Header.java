/*
 * Recycler view item that holds header text, a category and an image URL. The constructor's title
 * argument becomes HeaderText, read back through getHeaderText. No value is checked, so any of the
 * three may be null.
 */
package com.pelnelio.droid.model;

public class Header extends RecyclerViewItem {

    private String HeaderText;
    private String Category;
    private String ImageUrl;

    public Header(String title, String category, String imageUrl) {
        this.HeaderText = title;
        this.Category = category;
        this.ImageUrl = imageUrl;
    }

    public String getHeaderText() {
        return HeaderText;
    }

    public void setHeaderText(String headerText) {
        HeaderText = headerText;
    }

    public String getCategory() { return Category; }

    public void setCategory(String category) { this.Category = category; }

    public String getImageUrl() { return ImageUrl; }

    public void setImageUrl(String imageUrl) { this.ImageUrl = imageUrl; }




}
