/*
 * Holds a reduced game row of seven String values: id, name, open time, game and market status,
 * result and open result status, with no close time, Hindi name or close result status. The
 * constructor fills all seven and each has a getter and setter; values are not parsed or checked.
 */
package com.welleren.appstoreworld.Model;

public class Model {

    String gameid;
    String name;
    String open_time;
    String game_status;
    String market_status;
    String result;
    String open_result_status;

    /**
     * Only this constructor exists and it takes all seven Strings, so an instance cannot be made
     * empty; argument order must match the parameters because the compiler cannot tell the Strings
     * apart.
     */
    public Model(String gameid, String name, String open_time, String game_status, String market_status, String result, String open_result_status) {
        this.gameid = gameid;
        this.name = name;
        this.open_time = open_time;
        this.game_status = game_status;
        this.market_status = market_status;
        this.result = result;
        this.open_result_status = open_result_status;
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

    public String getOpen_time() {
        return open_time;
    }

    public void setOpen_time(String open_time) {
        this.open_time = open_time;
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
