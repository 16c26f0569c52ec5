/*
 * Holds one star line game row as nine String values: id, names, open time with its label, game
 * and market status, open result status and result. It has no close time or close result status,
 * so a single opening time and a single result status describe each game. Everything is stored as
 * the raw text given.
 */
package com.welleren.appstoreworld.Model;

public class StarLineListModel {

    String gameid;
    String name;
    String name_hindi;
    String open_time;
    String opentime_label;
    String game_status;
    String market_status;
    String open_result_status;
    String result;

    /**
     * The last two parameters are open_result_status then result, the reverse of MarketListModel's
     * order, so reusing that call pattern would store the result in the status field and the
     * status in the result field.
     */
    public StarLineListModel(String gameid, String name, String name_hindi, String open_time, String opentime_label, String game_status, String market_status, String open_result_status, String result) {
        this.gameid = gameid;
        this.name = name;
        this.name_hindi = name_hindi;
        this.open_time = open_time;
        this.opentime_label = opentime_label;
        this.game_status = game_status;
        this.market_status = market_status;
        this.open_result_status = open_result_status;
        this.result = result;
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
     * The getters list result before open_result_status, again unlike the constructor order.
     */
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

}
