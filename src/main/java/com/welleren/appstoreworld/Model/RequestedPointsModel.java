/*
 * Holds one points request as nine String values: an id, an amount, a request number and status, a
 * receipt image reference, a display note, a remark, and the date and time it was added. All are
 * set through the constructor and each can be read or replaced on its own; none is converted or
 * validated.
 */
package com.welleren.appstoreworld.Model;

public class RequestedPointsModel {

    String id;
    String amount;
    String request_number;
    String request_status;
    String reciept_image;
    String display_note;
    String remark;
    String addpoint_date;
    String addpoint_time;

    /**
     * Nine Strings in a fixed order; because every type is the same, putting the status where the
     * number belongs compiles and only shows up later as wrong values.
     */
    public RequestedPointsModel(String id, String amount, String request_number, String request_status, String reciept_image, String display_note, String remark, String addpoint_date, String addpoint_time) {
        this.id = id;
        this.amount = amount;
        this.request_number = request_number;
        this.request_status = request_status;
        this.reciept_image = reciept_image;
        this.display_note = display_note;
        this.remark = remark;
        this.addpoint_date = addpoint_date;
        this.addpoint_time = addpoint_time;
    }

    /**
     * These date and time accessors come first here although their fields are last in the
     * constructor; they still map to the eighth and ninth arguments.
     */
    public String getAddpoint_date() {
        return addpoint_date;
    }

    public void setAddpoint_date(String addpoint_date) {
        this.addpoint_date = addpoint_date;
    }

    public String getAddpoint_time() {
        return addpoint_time;
    }

    public void setAddpoint_time(String addpoint_time) {
        this.addpoint_time = addpoint_time;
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

    public String getRequest_number() {
        return request_number;
    }

    public void setRequest_number(String request_number) {
        this.request_number = request_number;
    }

    public String getRequest_status() {
        return request_status;
    }

    public void setRequest_status(String request_status) {
        this.request_status = request_status;
    }

    public String getReciept_image() {
        return reciept_image;
    }

    public void setReciept_image(String reciept_image) {
        this.reciept_image = reciept_image;
    }

    public String getDisplay_note() {
        return display_note;
    }

    public void setDisplay_note(String display_note) {
        this.display_note = display_note;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
