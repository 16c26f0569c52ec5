/*
 * Holds one withdrawal entry as seven String values: an id, a separate withdrawal id, the amount,
 * its status, a payment note, and the date and time. The constructor fills every field and each
 * has a getter and setter. The amount stays text, so arithmetic on it needs parsing by the caller,
 * and an empty or null value is stored as is.
 */
package com.welleren.appstoreworld.Model;

public class WalletListModel {

    /**
     * id and withdrawal_id are two distinct fields; the constructor takes id first and
     * withdrawal_id second, and the two are easy to swap with no compile error.
     */
    String id;
    String withdrawal_id;
    String withdraw_amount;
    String withdraw_status;
    String payment_note;
    String withdraw_date;
    String withdraw_time;

    public WalletListModel(String id, String withdrawal_id, String withdraw_amount, String withdraw_status, String payment_note, String withdraw_date, String withdraw_time) {
        this.id = id;
        this.withdrawal_id = withdrawal_id;
        this.withdraw_amount = withdraw_amount;
        this.withdraw_status = withdraw_status;
        this.payment_note = payment_note;
        this.withdraw_date = withdraw_date;
        this.withdraw_time = withdraw_time;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWithdrawal_id() {
        return withdrawal_id;
    }

    public void setWithdrawal_id(String withdrawal_id) {
        this.withdrawal_id = withdrawal_id;
    }

    public String getWithdraw_amount() {
        return withdraw_amount;
    }

    public void setWithdraw_amount(String withdraw_amount) {
        this.withdraw_amount = withdraw_amount;
    }

    public String getWithdraw_status() {
        return withdraw_status;
    }

    public void setWithdraw_status(String withdraw_status) {
        this.withdraw_status = withdraw_status;
    }

    public String getPayment_note() {
        return payment_note;
    }

    public void setPayment_note(String payment_note) {
        this.payment_note = payment_note;
    }

    public String getWithdraw_date() {
        return withdraw_date;
    }

    public void setWithdraw_date(String withdraw_date) {
        this.withdraw_date = withdraw_date;
    }

    public String getWithdraw_time() {
        return withdraw_time;
    }

    public void setWithdraw_time(String withdraw_time) {
        this.withdraw_time = withdraw_time;
    }
}
