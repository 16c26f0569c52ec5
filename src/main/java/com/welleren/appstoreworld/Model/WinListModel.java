/*
 * Holds one win record as seven String values: id, message, amount, reference number, date, time
 * and a combined datetime. It has the same seven-field shape as the bid record in
 * BidListMainModel, with win_ names in place of bid_ names, and its values are stored unchecked.
 */
package com.welleren.appstoreworld.Model;

public class WinListModel {

    String win_id;
    String win_message;
    String win_amount;
    String win_referenceno;
    /**
     * Date, time and datetime are held separately and never derived from one another, so updating
     * one through its setter leaves the other two unchanged.
     */
    String win_date;
    String win_time;
    String win_datetime;

    public WinListModel(String win_id, String win_message, String win_amount, String win_referenceno, String win_date, String win_time, String win_datetime) {
        this.win_id = win_id;
        this.win_message = win_message;
        this.win_amount = win_amount;
        this.win_referenceno = win_referenceno;
        this.win_date = win_date;
        this.win_time = win_time;
        this.win_datetime = win_datetime;
    }

    public String getWin_id() {
        return win_id;
    }

    public void setWin_id(String win_id) {
        this.win_id = win_id;
    }

    public String getWin_message() {
        return win_message;
    }

    public void setWin_message(String win_message) {
        this.win_message = win_message;
    }

    public String getWin_amount() {
        return win_amount;
    }

    public void setWin_amount(String win_amount) {
        this.win_amount = win_amount;
    }

    public String getWin_referenceno() {
        return win_referenceno;
    }

    public void setWin_referenceno(String win_referenceno) {
        this.win_referenceno = win_referenceno;
    }

    public String getWin_date() {
        return win_date;
    }

    public void setWin_date(String win_date) {
        this.win_date = win_date;
    }

    public String getWin_time() {
        return win_time;
    }

    public void setWin_time(String win_time) {
        this.win_time = win_time;
    }

    public String getWin_datetime() {
        return win_datetime;
    }

    public void setWin_datetime(String win_datetime) {
        this.win_datetime = win_datetime;
    }
}
