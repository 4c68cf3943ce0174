package com.example.memoryproject.home.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.memoryproject.R;
import com.example.memoryproject.home.my.adapter.DomesticAdapter;
import com.example.memoryproject.home.my.adapter.FullyGridLayoutManager;
import com.example.memoryproject.utils.StatusBarUtils;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;

import d.q.a.d.c_2;
import d.q.a.k.c.d_2;

import j.b0;
import j.c0;
import j.d0;
import j.g0;
import j.h0;
import j.i0;
import j.j_2;
import j.k_2;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for composing a post with up to six picked images; saving uploads each image, then posts
 * the text together with every returned image path.
 */
public class DomesticActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView domestic_back;
    private TextView domestic_baocun;
    private EditText domestic_public;
    private ImageView iv_picter;
    private RecyclerView rv_domestic;
    private DomesticAdapter adapter;
    /**
     * Also passed to the adapter and to the picker as the selection limit, so both use the same
     * cap of 6.
     */
    private int maxSelectNum = 6;
    /**
     * Holds the picked media in pick order; its size is the count the upload callbacks wait for
     * before posting.
     */
    private List<com.luck.picture.lib.e1.a_2> originList;
    /**
     * Collects the full URL of each uploaded image in the order responses arrive, which need not
     * match pick order.
     */
    private List<String> originthums = new ArrayList<>();
    private PopupWindow popupWindow;
    private String token;
    /**
     * Never assigned in this class, so the posted clan_id stays 0 unless set elsewhere.
     */
    private int clan_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_domestic);
        initView();

        domestic_back.setOnClickListener(this);
        domestic_baocun.setOnClickListener(this);
        domestic_public.setOnClickListener(this);
        iv_picter.setOnClickListener(this);
        // The click switch has no cases for these three views, so their taps do nothing here.
        rv_domestic.setOnClickListener(this);

        initViewAndData();
    }

    private void initViewAndData() {
        originList = new ArrayList<>();
        // Three columns, vertical, not reversed.
        FullyGridLayoutManager fullyGridLayoutManager = new FullyGridLayoutManager(DomesticActivity.this, 3, LinearLayout.VERTICAL, false);
        rv_domestic.setLayoutManager(fullyGridLayoutManager);
        adapter = new DomesticAdapter(DomesticActivity.this);
        adapter.setList(originList);
        adapter.setSelectMax(maxSelectNum);
        rv_domestic.setAdapter(adapter);
        adapter.setOnItemClickListener(new DomesticAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 188 must match the request code passed to the picker in showPopueWindow, or picked
            // images are ignored.
            if (requestCode == 188) {
                List<com.luck.picture.lib.e1.a_2> images = PictureSelector.f(data);
/*成功回调*/
                originList.addAll(images);
                adapter.setList(originList);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.domestic_back:  //返回
                finish();
                break;
            case R.id.domestic_baocun:  //保存
                // One upload per picked image; each gets its own millisecond timestamp name, so
                // two started in the same millisecond share a name.
                if (originList.size()!=0){
                    for (int i = 0; i < originList.size(); i++) {
                        uploadMultiFile(originList.get(i).w(),System.currentTimeMillis()+".jpg");
                    }
                }
                break;
        }
    }

    /*初始化*/
    private void initView() {
        domestic_back = (ImageView) findViewById(R.id.domestic_back);
        domestic_baocun = (TextView) findViewById(R.id.domestic_baocun);
        domestic_public = (EditText) findViewById(R.id.domestic_public);
        iv_picter = (ImageView) findViewById(R.id.iv_picter);
        rv_domestic = (RecyclerView) findViewById(R.id.rv_domestic);
    }

    //弹出popupwindow
    private void showPopueWindow() {

        /*设置contentView*/
        View contentView = View.inflate(DomesticActivity.this, R.layout.popupwindow_camera_need, null);
        /*找到控件*/
        Button btn_album = (Button) contentView.findViewById(R.id.btn_pop_album);
        Button btn_camera = (Button) contentView.findViewById(R.id.btn_pop_camera);
        Button btn_cancel = (Button) contentView.findViewById(R.id.btn_pop_cancel);
        /*实例化popupwindow*/
        int width = getResources().getDisplayMetrics().widthPixels;
        // Popup spans the full screen width and one third of its height, e.g. 2400 px tall gives
        // 800 px.
        int height = getResources().getDisplayMetrics().heightPixels * 1 / 3;
        popupWindow = new PopupWindow(contentView, width, height);
        // Focusable plus outside-touchable lets a tap outside or the back key dismiss it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        /**
         * 选择相册
         */
        btn_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PictureSelectionModel model = PictureSelector.a(DomesticActivity.this)
                        .h(com.luck.picture.lib.b1.a_2.q());

                model.n(maxSelectNum);
                model.o(1);
                model.g(3);
                model.s(2);
                model.q(true);
                model.h(true);
                model.m(true);
                model.b(false);
                model.a(true);
                model.e(100, 100);
                model.w(1, 1);
                model.r(false);
                // Starts the picker for the result that onActivityResult handles under code 188.
                model.c(188);
                // Dismissing also fires the dismiss listener, which restores the window alpha.
                popupWindow.dismiss();
            }
        });
        btn_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera button does not dismiss the popup, so the dimmed window stays until
                // the popup is closed.
                PictureSelector.a(DomesticActivity.this)
                        .h(com.luck.picture.lib.b1.a_2.q())
                        .c(188);

            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1.0f;
                getWindow().setAttributes(params);
            }
        });
        // Dims the activity to half opacity while the popup shows; the dismiss listener sets it
        // back to 1.0.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.5f;
        getWindow().setAttributes(params);
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
    }

    /*
    上传图片
     */
    private void uploadMultiFile(String url, String imageName) {
        File file = new File(url);

        b0 pic = b0.d("image/jpg");
        h0 filebody = h0.c(pic, file);

        c0.a_2 builder = new c0.a_2();
        // Sets the multipart form type so the body is sent as form data.
        builder.e(c0.f);

        builder.b("file_name", imageName, filebody);

        builder.a("imagetype", "multipart/form-data");
        c0 multipartBody = builder.d();

        g0.a_2 builder1 = new g0.a_2();
        builder1.j("https://api.clan-service.example/api/Upload");
        builder1.f(multipartBody);
        g0 request = builder1.a();

        d0.b_2 builder2 = new d0.b_2();
        d0 client = builder2.b();
        j_2 call = client.r(request);
        // Asynchronous; the response arrives on a background thread, so UI work is moved to the
        // main thread below.
        call.c(new k_2() {
            @Override
            public void onFailure(j_2 call, IOException e) {

            }

            @Override
            public void onResponse(j_2 call, final i0 response) {
                DomesticActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject objlistnews = new JSONObject(response.c().B());
                            String data = objlistnews.getString("data");
                            // The server returns a relative path; it is joined to the base host to
                            // give a full URL.
                            String url = "https://test.clan-service.example/" + data;
                            originthums.add(url);

                            /*上传动态*/
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("content", domestic_public.getText().toString());
                            jsonObject.put("clan_id", clan_id);
                            /*请求体*/
                            b0 type = b0.d("application/json; charset=utf-8");
                            String[] img = new String[originthums.size()];
                            JSONArray jsImg = new JSONArray();
                            // Only the response that completes the set goes on; earlier ones
                            // return here without posting. With 3 picked, the first two return and
                            // the third posts.
                            if (originthums.size() != originList.size()) {
                                return;
                            }
                            for (int i = 0; i < originthums.size(); i++) {
                                jsImg.put(originthums.get(i));
                            }
                            if ((originthums.size()) != (jsImg.length())) {
                                return;
                            }
                            jsonObject.put("img", jsImg);
                            // The JSON object is turned into a string for the request body.
                            h0 content = h0.d(type, String.valueOf(jsonObject));

                            d_2 teninfo = d.q.a.a_2.l("https://test.clan-service.example/api/dynamic/add");
                            teninfo.x(this);
                            teninfo.s("token", token);
                            ((d.q.a.k.b_2) teninfo).C(content);
                            teninfo.d(new c_2() {
                                @Override
                                public void onSuccess(d.q.a.j.d_2<String> response) {
                                    // Closes the screen once the post is accepted.
                                    finish();
                                }
                            });
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });

    }
}
