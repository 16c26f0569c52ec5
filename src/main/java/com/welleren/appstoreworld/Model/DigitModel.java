package com.welleren.appstoreworld.Model;

/**
 * Holds one digit string for DigitAdapter.
 */
public class DigitModel {

    /**
     * Package-private with no setter or constructor, so only code in this package or reflection
     * sets it.
     */
    String digit;

    public String getDigit() {
        return digit;
    }
}
