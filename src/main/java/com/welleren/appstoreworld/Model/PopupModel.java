/*
 * Holds one popup entry as six String values: an id, a banner, a redirect link and type, a display
 * order and a display timer. Order and timer are stored as text, so any numeric use of them needs
 * parsing by the caller, and a non-numeric or empty value reaches the caller unchanged.
 */
package com.welleren.appstoreworld.Model;

public class PopupModel {

    String id;
    String banner;
    String redirect_link;
    String redirect_type;
    String display_order;
    String display_timer;

    /**
     * Six String arguments in the order shown; a swapped link and type compile without complaint.
     */
    public PopupModel(String id, String banner, String redirect_link, String redirect_type, String display_order, String display_timer) {
        this.id = id;
        this.banner = banner;
        this.redirect_link = redirect_link;
        this.redirect_type = redirect_type;
        this.display_order = display_order;
        this.display_timer = display_timer;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getRedirect_link() {
        return redirect_link;
    }

    public void setRedirect_link(String redirect_link) {
        this.redirect_link = redirect_link;
    }

    public String getRedirect_type() {
        return redirect_type;
    }

    public void setRedirect_type(String redirect_type) {
        this.redirect_type = redirect_type;
    }

    public String getDisplay_order() {
        return display_order;
    }

    public void setDisplay_order(String display_order) {
        this.display_order = display_order;
    }

    public String getDisplay_timer() {
        return display_timer;
    }

    public void setDisplay_timer(String display_timer) {
        this.display_timer = display_timer;
    }
}
