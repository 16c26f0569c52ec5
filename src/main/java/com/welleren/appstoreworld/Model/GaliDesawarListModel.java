/*
 * Holds one game row of thirteen String values: identity and names, open and close times with
 * their labels, game and market status, the result with separate open and close result statuses,
 * and a chart link. The constructor fills every field at once and each field then has its own
 * getter and setter. Nothing is validated, so times and statuses remain the raw text supplied.
 */
package com.welleren.appstoreworld.Model;

public class GaliDesawarListModel {

    String gameid;
    String name;
    String name_hindi;
    String open_time;
    String opentime_label;
    String close_time;
    String closetime_label;
    String game_status;
    String market_status;
    String result;
    String open_result_status;
    String close_result_status;
    /**
     * Stored as plain text; it is not checked to be a well-formed address.
     */
    String chart_url;

    /**
     * The parameter order puts closetime_label straight after close_time, while the getter for
     * that label sits after the market status getters; callers building this object should follow
     * the parameter list, not the order of the accessors below.
     */
    public GaliDesawarListModel(String gameid, String name, String name_hindi, String open_time, String opentime_label, String close_time, String closetime_label, String game_status, String market_status, String result, String open_result_status, String close_result_status, String chart_url) {
        this.gameid = gameid;
        this.name = name;
        this.name_hindi = name_hindi;
        this.open_time = open_time;
        this.opentime_label = opentime_label;
        this.close_time = close_time;
        this.closetime_label = closetime_label;
        this.game_status = game_status;
        this.market_status = market_status;
        this.result = result;
        this.open_result_status = open_result_status;
        this.close_result_status = close_result_status;
        this.chart_url = chart_url;
    }

    public String getGameid() {
        return gameid;
    }

    public void setGameid(String gameid) {
        this.gameid = gameid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName_hindi() {
        return name_hindi;
    }

    public void setName_hindi(String name_hindi) {
        this.name_hindi = name_hindi;
    }

    public String getOpen_time() {
        return open_time;
    }

    public void setOpen_time(String open_time) {
        this.open_time = open_time;
    }

    public String getOpentime_label() {
        return opentime_label;
    }

    public void setOpentime_label(String opentime_label) {
        this.opentime_label = opentime_label;
    }

    public String getClose_time() {
        return close_time;
    }

    public void setClose_time(String close_time) {
        this.close_time = close_time;
    }

    public String getGame_status() {
        return game_status;
    }

    public void setGame_status(String game_status) {
        this.game_status = game_status;
    }

    public String getMarket_status() {
        return market_status;
    }

    public void setMarket_status(String market_status) {
        this.market_status = market_status;
    }

    /**
     * This pair is placed out of field order; it reads and writes the same field that the
     * constructor's seventh argument fills.
     */
    public String getClosetime_label() {
        return closetime_label;
    }

    public void setClosetime_label(String closetime_label) {
        this.closetime_label = closetime_label;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getOpen_result_status() {
        return open_result_status;
    }

    public void setOpen_result_status(String open_result_status) {
        this.open_result_status = open_result_status;
    }

    public String getClose_result_status() {
        return close_result_status;
    }

    public void setClose_result_status(String close_result_status) {
        this.close_result_status = close_result_status;
    }

    public String getChart_url() {
        return chart_url;
    }

    public void setChart_url(String chart_url) {
        this.chart_url = chart_url;
    }

}
