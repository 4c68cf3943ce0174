/*
 * Stores and reads MySearchBean search history through one Realm instance, which is opened in the
 * constructor and released by close. saveSearch appends a record, deleteSearch removes the first
 * record whose text matches, and getRecentSearches returns at most five records.
 */
package com.example.memoryproject.utils.db;

import com.example.memoryproject.model.MySearchBean;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

public class SearchHistoryRepository {


    private Realm realm;

    public SearchHistoryRepository() {
        realm = Realm.getDefaultInstance();
    }

    public void close() {
        realm.close();
    }

    public void deleteSearch(String searchCont) {
        RealmQuery<MySearchBean> query = realm.where(MySearchBean.class);
        query.equalTo("searchCont", searchCont);
        MySearchBean search = query.findFirst();
        // If nothing matches, the transaction is still opened and committed with no change.
        realm.beginTransaction();
        if (search != null) {
            search.deleteFromRealm();
        }
        realm.commitTransaction();
    }


    public List<MySearchBean> getRecentSearches() {
        RealmQuery<MySearchBean> query = realm.where(MySearchBean.class);
        query.sort("createTime", Sort.DESCENDING);
        query.limit(5);
        RealmResults<MySearchBean> all = query.findAll();
        // The five newest entries are chosen by createTime first, then re-sorted by search text in
        // descending order.
        all = all.sort("searchCont", Sort.DESCENDING);
        return all;
    }

    public void saveSearch(MySearchBean bean) {
        realm.beginTransaction();
        realm.copyToRealm(bean);
        realm.commitTransaction();
    }
}
