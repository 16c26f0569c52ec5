/*
 * Three package-private String fields with no constructor or accessors; each starts null.
 */
package com.welleren.appstoreworld.Model;

public class RateModel {

    String id,game_type,value;
}
