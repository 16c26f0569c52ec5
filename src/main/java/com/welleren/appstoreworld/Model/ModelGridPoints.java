package com.welleren.appstoreworld.Model;

/**
 * Holds one suggested point amount for the add-point grid.
 */
public class ModelGridPoints {

    String id;
    String point;

    public ModelGridPoints(String id, String point) {
        this.id = id;
        this.point = point;
    }

    /**
     * Returns the point string as stored; id has no getter.
     */
    public String getPoints() {
        return point;
    }
}
