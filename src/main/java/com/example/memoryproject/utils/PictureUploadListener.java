package com.example.memoryproject.utils;

import android.content.Context;

import com.example.memoryproject.home.my.adapter.GridImageAdapter;
import com.luck.picture.lib.e1.a_2;
import com.luck.picture.lib.h1.j_2;
import com.lxj.xpopup.core.BasePopupView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

/**
 * Receives the picker's selection result, starts one upload per selected item and refreshes the
 * grid; upload results land in the shared urlMap keyed by local path.
 */
public class PictureUploadListener implements j_2<a_2> {
/**
 * Held weakly so a pending selection callback does not keep the adapter alive; it may be gone when
 * the result arrives.
 */
private WeakReference<GridImageAdapter> adapterRef;
    private String token;
    private Map<String, String> urlMap;
    private Context context;

    public PictureUploadListener(GridImageAdapter adapter, String token, Map<String, String> urlMap,Context context) {
        this.adapterRef = new WeakReference<>(adapter);
        this.token = token;
        this.urlMap = urlMap;
        this.context = context; // 初始化 Context 字段
    }

    @Override
    public void a(List<a_2> list) {
        for (a_2 media : list) {
            // Chooses between two paths depending on media.C(); the chosen path is both the upload
            // source and the urlMap key.
            String path = media.C() ? media.m() : media.y();
            uploadImage(path);
        }
        // The grid is refreshed right away, before any upload has finished, so urlMap may still
        // lack entries for the shown items.
        if (adapterRef.get()!=null){
            adapterRef.get().setList(list);
            adapterRef.get().notifyDataSetChanged();
        }
    }

    private void uploadImage(final String path) {
        // Each file gets its own loading popup; it is dismissed only when the server reports code
        // 200, so on failure or a non-200 code it stays up.
        BasePopupView loadingPopup = new d.p.b.f_2.a_2(context).r("正在上传中");
        loadingPopup.H();
            File file=new File(path);
            d.q.a.k.c.d_2 request = d.q.a.a_2.l("https://server.example/api/upload/index");
            // The listener instance is passed as the request tag.
            request.x(this);
            request.s("token",token);
            request.A("file_name",file);
            request.z(true);
            request.d(new d.q.a.d.c_2() {
            @Override
            public void onSuccess(d.q.a.j.d_2<String> result) {
                d.a.a.e_2 jsonObject = d.a.a.a_2.o(result.a());
                if (jsonObject.z("code") == 200) {
                    String imgHost= jsonObject.E("data");
                          d.r.a.f_2.c(imgHost);
                        loadingPopup.u();
                    // Keyed by local path, so selecting the same file twice overwrites the earlier
                    // URL.
                    urlMap.put(path, imgHost);
                }
            }
        });
    }

    @Override
    public void onCancel() {
        d.r.a.f_2.c("onCancel");
    }
}
