package com.welleren.appstoreworld.Adapter;

import com.welleren.appstoreworld.Model.GamePointModel;

import java.util.ArrayList;

/**
 * Shows one line per starline game: its type, then its value and rate, as RateAdapter does.
 */
public class StarlineRateAdapter extends RateAdapter {

    /**
     * The list is passed to RateAdapter unchanged; this class adds no behaviour.
     */
    public StarlineRateAdapter(ArrayList<GamePointModel> arrayList) {
        super(arrayList);
    }
}
