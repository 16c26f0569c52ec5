package com.welleren.appstoreworld.Model;

/**
 * Holds one notice: its id, title, content and the date and time it was posted.
 */
public class NotificationModel {

    /**
     * id is stored but has no getter. NoticeAdapter joins date and time with a space when it shows
     * them.
     */
    String id;
    String title;
    String content;
    String notice_date;
    String notice_time;

    /**
     * All five arguments are Strings, so passing them in the wrong order still compiles and only
     * shows up on screen.
     */
    public NotificationModel(String id, String title, String content, String notice_date, String notice_time) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.notice_date = notice_date;
        this.notice_time = notice_time;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getNotice_date() {
        return notice_date;
    }

    public String getNotice_time() {
        return notice_time;
    }
}
