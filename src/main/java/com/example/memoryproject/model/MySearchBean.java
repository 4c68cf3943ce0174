package com.example.memoryproject.model;

import io.realm.RealmObject;

/**
 * One saved search, kept in the local database; createTime orders the history.
 */
public class MySearchBean extends RealmObject {

    private String searchCont;
    private String createTime;
    private int type;

    /**
     * Realm needs this public no-argument constructor to build objects it reads back.
     */
    public MySearchBean() {
    }

    public MySearchBean(String searchCont, String createTime, int type) {
        this.searchCont = searchCont;
        this.createTime = createTime;
        this.type = type;
    }

    public String getSearchCont() {
        return searchCont;
    }
}
