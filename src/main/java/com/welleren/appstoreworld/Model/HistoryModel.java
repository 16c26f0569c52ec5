/*
 * Holds one transaction entry as eight String values: an id, an amount, a type, a status, a note,
 * a reference, and a date and time. The constructor sets all of them and the getter and setter
 * pairs expose each one individually, with no conversion of the amount or the date.
 */
package com.welleren.appstoreworld.Model;

public class HistoryModel {

    String id;
    String amount;
    String trxn_type;
    String trxn_status;
    String trxn_note;
    String txn_ref;
    /**
     * The date and time fields carry the bid_ prefix even though the rest of the record uses trxn_
     * and txn_ names; the accessors follow the field names exactly, so callers must use
     * getBid_date and getBid_time.
     */
    String bid_date;
    String bid_time;

    public HistoryModel(String id, String amount, String trxn_type, String trxn_status, String trxn_note, String txn_ref, String bid_date, String bid_time) {
        this.id = id;
        this.amount = amount;
        this.trxn_type = trxn_type;
        this.trxn_status = trxn_status;
        this.trxn_note = trxn_note;
        this.txn_ref = txn_ref;
        this.bid_date = bid_date;
        this.bid_time = bid_time;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getTrxn_type() {
        return trxn_type;
    }

    public void setTrxn_type(String trxn_type) {
        this.trxn_type = trxn_type;
    }

    public String getTrxn_status() {
        return trxn_status;
    }

    public void setTrxn_status(String trxn_status) {
        this.trxn_status = trxn_status;
    }

    public String getTrxn_note() {
        return trxn_note;
    }

    public void setTrxn_note(String trxn_note) {
        this.trxn_note = trxn_note;
    }

    public String getTxn_ref() {
        return txn_ref;
    }

    public void setTxn_ref(String txn_ref) {
        this.txn_ref = txn_ref;
    }

    public String getBid_date() {
        return bid_date;
    }

    public void setBid_date(String bid_date) {
        this.bid_date = bid_date;
    }

    public String getBid_time() {
        return bid_time;
    }

    public void setBid_time(String bid_time) {
        this.bid_time = bid_time;
    }
}
