package com.welleren.appstoreworld.Model;

/**
 * Element type of AddMarketBid's items list; no members are used.
 */
public class ItemsModel {
}
