package com.music.ji.mvp.model.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;

/**
 * A search keyword, kept in the local SEARCH_HISTORY table.
 */
@Entity
public class SearchHistory {

    private String history;
    @Id @Property(nameInDb = "ID")
    private int id;

    public SearchHistory(String history, int id) {
        this.history = history;
        this.id = id;
    }

    public SearchHistory() {
    }

    public String getHistory() {
        return history;
    }

    public void setHistory(String history) {
        this.history = history;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
