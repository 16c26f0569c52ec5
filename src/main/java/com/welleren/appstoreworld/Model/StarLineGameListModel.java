package com.welleren.appstoreworld.Model;

/**
 * Holds one game type of a market: its id, label, tag (the code sent with a bid) and icon URL.
 */
public class StarLineGameListModel {

    /**
     * The class offers only getters, so a row keeps the values it was built with.
     */
    String id;
    String game_type;
    String tag;
    String icon_image;

    public StarLineGameListModel(String id, String game_type, String tag, String icon_image) {
        this.id = id;
        this.game_type = game_type;
        this.tag = tag;
        this.icon_image = icon_image;
    }

    public String getId() {
        return id;
    }

    public String getGame_type() {
        return game_type;
    }

    public String getTag() {
        return tag;
    }

    public String getIcon_image() {
        return icon_image;
    }
}
