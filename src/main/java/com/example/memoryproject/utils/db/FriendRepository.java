/*
 * Reads and writes FriendBean records through one Realm instance, which is opened in the
 * constructor and held until close is called, so callers must close each repository they create.
 * queryByJobType returns live RealmResults tied to that instance, so they stop being usable once
 * it is closed. Writes run inside either an explicit begin/commit pair or executeTransaction.
 * saveAll and updateUserRole only forward to saveFriends and updateJobType.
 */
package com.example.memoryproject.utils.db;

import com.example.memoryproject.model.FriendBean;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.sql.SQLException;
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
    public List<FriendBean> queryByJobType(int jobType) throws SQLException {

        RealmQuery<FriendBean> query = realm.where(FriendBean.class);
        query.equalTo("jobType", jobType);
        RealmResults<FriendBean> all = query.findAll();
        // sort returns a new RealmResults that keeps the jobType filter and orders matches by
        // nickname, reverse alphabetically.
        all = all.sort("nickname", Sort.DESCENDING);
        return all;
    }

    public void saveFriends(List<FriendBean> list){
        realm.beginTransaction();
        realm.copyToRealm(list);
        realm.commitTransaction();
    }


    public void insertFriend(final FriendBean bean) throws SQLException {

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm r) {
                r.copyToRealm(bean);
            }
        });
    }

    public void updateJobType(final Integer id, final int jobType) throws SQLException {

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm r) {
                RealmQuery<FriendBean> query = r.where(FriendBean.class);
                query.equalTo("id", id);
                FriendBean user = query.findFirst();
                // An unknown id is ignored, and the transaction still commits with no change.
                if (user != null) user.setJobType(jobType);
            }
        });
    }

    public void saveAll(List<FriendBean> list) throws SQLException {
        saveFriends(list);
    }

    public void updateUserRole(int userId, int jueseId) throws SQLException {
        updateJobType(userId, jueseId);
    }
}
