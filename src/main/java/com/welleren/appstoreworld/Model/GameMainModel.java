package com.welleren.appstoreworld.Model;

/**
 * Holds one main-market game rate entry: its id, game type, value and rate, all as the server sent them.
 */
public class GameMainModel {

    String id;
    String game_type;
    String value;
    String rate;

    public GameMainModel(String id, String game_type, String value, String rate) {
        this.id = id;
        this.game_type = game_type;
        this.value = value;
        this.rate = rate;
    }

    public String getGame_type() {
        return game_type;
    }

    public String getValue() {
        return value;
    }

    public String getRate() {
        return rate;
    }
}
