/*
 * Receives picture-selector results and uploads each picked file to the server as a multipart
 * POST. On success it records the local path mapped to the returned URL in the caller's map. The
 * adapter is given the picked list right away, without waiting for any upload, and it is held only
 * weakly.
 */
package com.example.memoryproject.utils;

import android.content.Context;

import com.example.memoryproject.home.my.adapter.GridImageAdapter;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.lxj.xpopup.core.BasePopupView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

public class PictureUploadListener implements OnResultCallbackListener<LocalMedia> {
/**
 * The adapter may already be collected when results arrive, hence the null check before it is
 * used.
 */
private WeakReference<GridImageAdapter> adapterRef;
    private String token;
    /**
     * This map is owned by the caller and filled asynchronously: local path maps to the server's
     * data string. An entry is added only when that file's upload succeeds.
     */
    private Map<String, String> urlMap;
    private Context context;

    public PictureUploadListener(GridImageAdapter adapter, String token, Map<String, String> urlMap,Context context) {
        this.adapterRef = new WeakReference<>(adapter);
        this.token = token;
        this.urlMap = urlMap;
        this.context = context; // 初始化 Context 字段
    }

    @Override
    public void onResult(List<LocalMedia> list) {
        for (LocalMedia media : list) {
            // The compressed file is preferred when compression was applied.
            String path = media.isCompressed() ? media.getCompressPath() : media.getRealPath();
            // Uploads start in list order but finish independently, each with its own loading
            // popup.
            uploadImage(path);
        }
        // The grid shows the picked images immediately, even while their uploads are still running
        // or after they fail.
        if (adapterRef.get()!=null){
            adapterRef.get().setList(list);
            adapterRef.get().notifyDataSetChanged();
        }
    }

    private void uploadImage(final String path) {
        // Each file gets its own loading popup; it is dismissed when the server answers or the
        // request fails, and a failure or a non-200 code is reported to the user.
        BasePopupView loadingPopup = new com.lxj.xpopup.XPopup.Builder(context).asLoading("正在上传中");
        loadingPopup.show();
            File file=new File(path);
            com.lzy.okgo.request.PostRequest request = com.lzy.okgo.OkGo.post("https://server.example/api/upload/index");
            // Tagging with this listener groups all its requests under one tag in OkGo.
            request.tag(this);
            request.headers("token",token);
            // The file is sent in the form field file_name, and multipart encoding is forced.
            request.params("file_name",file);
            request.isMultipart(true);
            request.execute(new com.lzy.okgo.callback.StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> result) {
                com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(result.body());
                // Success is judged by the code field in the JSON body, not by the HTTP status.
                if (jsonObject.getIntValue("code") == 200) {
                    String imgHost= jsonObject.getString("data");
                          com.orhanobut.logger.Logger.d(imgHost);
                        loadingPopup.dismiss();
                    urlMap.put(path, imgHost);
                } else {
                    loadingPopup.dismiss();
                    android.widget.Toast.makeText(context, "上传失败", android.widget.Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> result) {
                super.onError(result);
                loadingPopup.dismiss();
                android.widget.Toast.makeText(context, "上传失败", android.widget.Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onCancel() {
        // Cancelling only logs; the adapter and the map are left untouched.
        com.orhanobut.logger.Logger.d("onCancel");
    }
}
