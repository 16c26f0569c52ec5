package com.welleren.appstoreworld.Model;

/**
 * Holds one main-market game rate entry: its id, game type, value and rate, all as the server sent them.
 */
public class GameMainModel extends GamePointModel {

    /**
     * All four values pass to GamePointModel unchanged; this class adds no state of its own.
     */
    public GameMainModel(String id, String game_type, String value, String rate) {
        super(id, game_type, value, rate);
    }
}
