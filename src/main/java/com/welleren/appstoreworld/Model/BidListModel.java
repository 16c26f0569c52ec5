/*
 * Holds one bid row of ten String values, joining fields about the bid itself with fields about
 * its game, such as the game name and opening time. Values are stored as the constructor receives
 * them and can be replaced singly by the setters; no field is parsed, trimmed or checked for null.
 */
package com.welleren.appstoreworld.Model;

public class BidListModel {

    /**
     * Fields have package access, so other classes in this package can read or change them
     * directly without going through the setters.
     */
    String bid_id;
    String game_id;
    String game_type;
    String bid_digit;
    String bid_point;
    String bid_date;
    String bid_time;
    String bid_status;
    String game_name;
    String game_open_time;

    /**
     * Because every parameter is a String, the compiler cannot catch a swapped argument, for
     * example the status passed where the date belongs; keep each call in the same order as this
     * parameter list.
     */
    public BidListModel(String bid_id, String game_id, String game_type, String bid_digit, String bid_point, String bid_date, String bid_time, String bid_status, String game_name, String game_open_time) {
        this.bid_id = bid_id;
        this.game_id = game_id;
        this.game_type = game_type;
        this.bid_digit = bid_digit;
        this.bid_point = bid_point;
        this.bid_date = bid_date;
        this.bid_time = bid_time;
        this.bid_status = bid_status;
        this.game_name = game_name;
        this.game_open_time = game_open_time;
    }

    public String getBid_id() {
        return bid_id;
    }

    public void setBid_id(String bid_id) {
        this.bid_id = bid_id;
    }

    public String getGame_id() {
        return game_id;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public String getGame_type() {
        return game_type;
    }

    public void setGame_type(String game_type) {
        this.game_type = game_type;
    }

    public String getBid_digit() {
        return bid_digit;
    }

    public void setBid_digit(String bid_digit) {
        this.bid_digit = bid_digit;
    }

    public String getBid_point() {
        return bid_point;
    }

    public void setBid_point(String bid_point) {
        this.bid_point = bid_point;
    }

    public String getBid_date() {
        return bid_date;
    }

    public void setBid_date(String bid_date) {
        this.bid_date = bid_date;
    }

    public String getBid_time() {
        return bid_time;
    }

    public void setBid_time(String bid_time) {
        this.bid_time = bid_time;
    }

    public String getBid_status() {
        return bid_status;
    }

    public void setBid_status(String bid_status) {
        this.bid_status = bid_status;
    }

    public String getGame_name() {
        return game_name;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public String getGame_open_time() {
        return game_open_time;
    }

    public void setGame_open_time(String game_open_time) {
        this.game_open_time = game_open_time;
    }
}
