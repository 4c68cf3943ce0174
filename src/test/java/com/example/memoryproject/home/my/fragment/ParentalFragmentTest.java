/*
 * Opens a clan page and checks that two ParentalFragment tabs, found by index and title, each load
 * the rich-text content stored for their own section key in xing_filiation.
 */
package com.example.memoryproject.home.my.fragment;

import static backend.BackendServer.obj;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSONObject;
import com.example.memoryproject.R;
import com.example.memoryproject.home.my.ClanTestBase;
import com.rex.editor.view.RichEditorNew;

import org.junit.Test;

/** The clan's rich-text sections (家训, 像赞, ...), each read by its own path. */
public class ParentalFragmentTest extends ClanTestBase {

    @Test
    public void eachTabShowsItsSection() throws Exception {
        signIn();
        JSONObject c = clan("王氏宗亲会", 0, user("会长"));
        // Rows are keyed by clan_id and dbname; jia_lecture backs the 家训 tab, and like_praise
        // backs 像赞.
        backend.store.table("xing_filiation").insert(obj("clan_id", c.getIntValue("id"), "dbname", "jia_lecture", "content", "<p>孝悌忠信</p>"));
        backend.store.table("xing_filiation").insert(obj("clan_id", c.getIntValue("id"), "dbname", "like_praise", "content", "<p>先祖像赞</p>"));
        AppCompatActivity a = openClan(c, false);
        // ViewPager index 5 is the 家训 tab; page() returns that fragment's view.
        View lecture = page(a, R.id.clan_vp, 5, ParentalFragment.class, "家训");
        RichEditorNew editor = lecture.findViewById(R.id.web_rich_text);
        // The HTML arrives asynchronously, so the test waits rather than reading the editor at
        // once.
        await(() -> "<p>孝悌忠信</p>".equals(editor.getHtml()));
        assertEquals(View.GONE, lecture.findViewById(R.id.hsg_qunliao).getVisibility());
        // Index 4 holds the 像赞 section; its editor must show its own content, not the 家训 text.
        View praise = page(a, R.id.clan_vp, 4, ParentalFragment.class, "像赞");
        RichEditorNew praiseEditor = praise.findViewById(R.id.web_rich_text);
        await(() -> "<p>先祖像赞</p>".equals(praiseEditor.getHtml()));
    }
}
