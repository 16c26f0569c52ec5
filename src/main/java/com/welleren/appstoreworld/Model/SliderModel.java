/*
 * Holds one slider entry as a banner value and a redirect link, both Strings set by the
 * constructor and replaceable through the setters without any checks.
 */
package com.welleren.appstoreworld.Model;

public class SliderModel {

    String banner;
    String redirect_link;

    public SliderModel(String banner, String redirect_link) {
        this.banner = banner;
        this.redirect_link = redirect_link;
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
}
