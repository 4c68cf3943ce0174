/*
 * Checks the two follow-list fragments outside any app screen. `show` adds each fragment to a bare
 * `FragmentActivity` and waits until its `RecyclerView` has an adapter. The data makes the
 * signed-in user follow one user and be followed by two. `FansFragment` must list 1 user and
 * `FollowFragment` 2.
 */
package com.example.memoryproject.home.my.fragment;

import static com.example.memoryproject.home.HomeData.follow;
import static com.example.memoryproject.home.HomeData.user;
import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.example.memoryproject.BackendTest;
import com.example.memoryproject.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The attention and fans list fragments, which have no host in the app: started in a bare activity. */
public class FansFragmentsTest extends BackendTest {

    private static RecyclerView show(Fragment fragment, int list) throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // `commitNow` attaches the fragment synchronously, so `getView()` on the next line is not
        // null.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView rv = fragment.getView().findViewById(list);
        // The adapter is set only after the data loads, so the caller can read item counts once
        // this returns.
        await(() -> rv.getAdapter() != null);
        return rv;
    }

    @Test
    public void attentionAndFansListsShowTheirUsers() throws Exception {
        JSONObject me = signIn(user(backend, "me"));
        JSONObject ann = user(backend, "Ann");
        ann.put("ji_guan", "杭州");
        // One outgoing follow from the signed-in user and two incoming ones make the two lists'
        // expected sizes, 1 and 2, distinct.
        follow(backend, me, ann);
        follow(backend, user(backend, "Bob"), me);
        follow(backend, user(backend, "Cat"), me);
        RecyclerView attention = show(new FansFragment(), R.id.fans_rv);
        assertEquals(1, attention.getAdapter().getItemCount());
        assertEquals(2, show(new FollowFragment(), R.id.follow_rv).getAdapter().getItemCount());
    }
}
