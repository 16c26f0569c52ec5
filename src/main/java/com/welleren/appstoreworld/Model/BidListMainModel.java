/*
 * Holds one bid record as seven String values that are set together through the constructor and
 * read or replaced one at a time through getter and setter pairs. Nothing is parsed or checked, so
 * the amount, date and time stay as the text they were given, and null or empty values pass
 * through unchanged.
 */
package com.welleren.appstoreworld.Model;

public class BidListMainModel {

    String bid_id;
    String bid_text;
    String bid_amount;
    String bid_refid;
    String bid_date;
    String bid_time;
    String bid_datetime;

    /**
     * All seven parameters are Strings, so passing them in the wrong order still compiles; callers
     * must follow this exact order, id first and the combined datetime last.
     */
    public BidListMainModel(String bid_id, String bid_text, String bid_amount, String bid_refid, String bid_date, String bid_time, String bid_datetime) {
        this.bid_id = bid_id;
        this.bid_text = bid_text;
        this.bid_amount = bid_amount;
        this.bid_refid = bid_refid;
        this.bid_date = bid_date;
        this.bid_time = bid_time;
        this.bid_datetime = bid_datetime;
    }

    public String getBid_id() {
        return bid_id;
    }

    public void setBid_id(String bid_id) {
        this.bid_id = bid_id;
    }

    public String getBid_text() {
        return bid_text;
    }

    public void setBid_text(String bid_text) {
        this.bid_text = bid_text;
    }

    public String getBid_amount() {
        return bid_amount;
    }

    public void setBid_amount(String bid_amount) {
        this.bid_amount = bid_amount;
    }

    public String getBid_refid() {
        return bid_refid;
    }

    public void setBid_refid(String bid_refid) {
        this.bid_refid = bid_refid;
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

    public String getBid_datetime() {
        return bid_datetime;
    }

    public void setBid_datetime(String bid_datetime) {
        this.bid_datetime = bid_datetime;
    }
}
