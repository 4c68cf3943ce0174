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
        query.d("searchCont", searchCont);
        MySearchBean search = query.i();
        realm.beginTransaction();
        if (search != null) {
            search.deleteFromRealm();
        }
        realm.i();
    }


    public List<MySearchBean> getRecentSearches() {
        RealmQuery<MySearchBean> query = realm.where(MySearchBean.class);
        query.o("createTime", Sort.DESCENDING);
        query.n(5);
        RealmResults<MySearchBean> all = query.h();
        all.j("searchCont", Sort.DESCENDING);
        return all;
    }

    public void saveSearch(MySearchBean bean) {
        realm.beginTransaction();
        realm.Z(bean);
        realm.i();
    }
}
