package com.example.memoryproject.home.my.activity;

import static backend.BackendServer.obj;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.memoryproject.BackendTest;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;

/** Signs a user in through the stand-in's tables, and works the rows and popups of the wallet and advert screens. */
abstract class WalletTestBase extends BackendTest {

    protected JSONObject user;

    /** A signed-in user with this wallet: money (yuan, string) and 谱豆. */
    protected JSONObject signIn(String money, int puDou) {
        user = backend.store.users.insert(obj("mobile", "13800000001", "nickname", "族人甲", "avatar", "",
                "money", money, "pu_dou", puDou));
        return signIn(user);
    }

    protected JSONObject card(int type, String num) {
        return backend.store.table("cards").insert(obj("user_id", user.getIntValue("id"), "user_name", "张三",
                "yh_num", num, "yh_type", type));
    }

    /** The number of data rows (without the load-more footer). */
    protected static int rows(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** The row at position, once the list has laid it out. */
    protected static View row(RecyclerView list, int position) throws InterruptedException {
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A tap on a row (childId 0) or on a view in it, then the main looper's pending work. */
    protected static void tapRow(RecyclerView list, int position, int childId) throws InterruptedException {
        View row = row(list, position);
        click(childId == 0 ? row : row.findViewById(childId));
    }

    /** Types into the first text field of the latest dialog (an XPopup input). */
    protected static void typeInDialog(String text) {
        shadowOf(Looper.getMainLooper()).idle();
        firstField(ShadowDialog.getLatestDialog().getWindow().getDecorView()).setText(text);
    }

    /** What a picker hands back for one picked image file, as PictureSelector's result. */
    protected static Intent pickedImage() throws IOException {
        File file = File.createTempFile("pick", ".png");
        Files.write(file.toPath(), Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="));
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        return PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media)));
    }
}
