/*
 * Recycler view item that holds a quote, its author and an image URL. The constructor sets all
 * three, and setters can change each later. No value is checked, so any may be null.
 */
package com.pelnelio.droid.model;

public class Footer extends RecyclerViewItem {

    private String Quote;
    private String Author;
    private String ImageUrl;

    public Footer(String quote, String author, String imageUrl) {
        this.Quote = quote;
        this.Author = author;
        this.ImageUrl = imageUrl;
    }

    public String getQuote() { return Quote; }

    public void setQuote(String quote) { this.Quote = quote; }

    public String getAuthor() { return Author; }

    public void setAuthor(String author) { this.Author = author; }

    public String getImageUrl() { return ImageUrl; }

    public void setImageUrl(String imageUrl) { this.ImageUrl = imageUrl; }




}
