package com.example.memoryproject.utils.db;

import com.example.memoryproject.model.FriendBean;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

public class FriendRepository {


    private Realm realm;

    public FriendRepository() {
        realm = Realm.getDefaultInstance();
    }

    public void close() {
        realm.close();
    }

    /**
     * 根据jobType查询
     */
    public List<FriendBean> queryByJobType(int jobType) {

        RealmQuery<FriendBean> query = realm.where(FriendBean.class);
        query.c("jobType", jobType);
        RealmResults<FriendBean> all = query.h();
        all.j("nickname", Sort.DESCENDING);
        return all;
    }

    public void saveFriends(List<FriendBean> list){
        realm.beginTransaction();
        realm.a0(list);
        realm.i();
    }


    public void insertFriend(final FriendBean bean) {

        realm.i0(new Realm.Transaction() {
            @Override
            public void execute(Realm r) {
                r.Z(bean);
            }
        });
    }

    public void updateJobType(final Integer id, final int jobType) {

        realm.i0(new Realm.Transaction() {
            @Override
            public void execute(Realm r) {
                RealmQuery<FriendBean> query = r.where(FriendBean.class);
                query.c("id", id);
                FriendBean user = query.i();
                user.setJobType(jobType);
            }
        });
    }
}
