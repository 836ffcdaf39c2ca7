/*
 * Carries one wallpaper's data for the main screen. Every field comes in through its setter, and
 * only the author has a getter here, so no other field is read back through this class. Nothing is
 * checked or converted, and the String and Date setters take null as given.
 */
package com.lanbenix.hororwallpapers.models;

import java.util.Date;

//jedna slika u glavnoj aktivnosti, popunjena iz baze wallpapera
public class Image {
    /**
     * The four texts at the top are credit data: an author, a link for the author, a licence and a
     * link to the licence.
     */
    private String author;
    private String link_na_autora;
    private String licenca;
    private String linkNaLicencu;
    private String imeSlike;
    private int category;
    /**
     * date and modified_date are set independently, and neither is derived from the other.
     */
    private Date date;
    private int featured;
    /**
     * Two image links are stored side by side, and neither is built from the other here.
     */
    private String imageSrc;
    private String image_src_high_resolution;
    private int height;
    private int width;
    private Date modified_date;

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setLink_na_autora(String link_na_autora) {
        this.link_na_autora = link_na_autora;
    }

    public void setLicenca(String licenca) {
        this.licenca = licenca;
    }

    public void setLinkNaLicencu(String linkNaLicencu) {
        this.linkNaLicencu = linkNaLicencu;
    }

    public void setImeSlike(String imeSlike) {
        this.imeSlike = imeSlike;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setFeatured(int featured) {
        this.featured = featured;
    }

    public void setImageSrc(String imageSrc) {
        this.imageSrc = imageSrc;
    }

    public void setImage_src_high_resolution(String image_src_high_resolution) {
        this.image_src_high_resolution = image_src_high_resolution;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setModified_date(Date modified_date) {
        this.modified_date = modified_date;
    }
}
