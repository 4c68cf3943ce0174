/*
 * A tap asks for storage read permission, then opens the system picker for audio. The picked Uri
 * returns in onActivityResult, is turned into a file path and sent as a multipart upload with the
 * token from prefs. Only a reply with code 200 stores its data string under music_url and finishes
 * the host activity; every other outcome leaves the picker open.
 */
package lib.music.select.ui.page.tab.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.keep.activity.PublicImageTextActivity;
import com.example.memoryproject.utils.PrefsUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;

/**
 * The upload tab of the music picker: picks an audio file, uploads it, and hands the stored path
 * back through the music_url preference like the other tabs, then closes the picker.
 */
public class UploadMusicFragment extends Fragment {

    /**
     * Request code that links the picker launch to its result; onActivityResult ignores any other
     * code.
     */
    private static final int REQUEST_AUDIO = 17;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_upload_music, container, false);
        view.findViewById(R.id.upload_music_pick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestAudioPermission();
            }
        });
        return view;
    }

    @SuppressLint("CheckResult")
    private void requestAudioPermission() {
        // A refusal only shows a short toast and opens nothing; a later tap repeats the request.
        new RxPermissions(getActivity())
                .request(Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) {
                        if (granted) {
                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                            intent.addCategory(Intent.CATEGORY_OPENABLE);
                            intent.setType("audio/*");
                            startActivityForResult(intent, REQUEST_AUDIO);
                        } else {
                            Toast.makeText(getContext(), "拒绝", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns on other request codes, on cancel and on a null intent, so only a completed pick
        // reaches the upload.
        if (requestCode != REQUEST_AUDIO || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        // Converts the content Uri to a filesystem path; when that gives null, a long toast asks
        // the user to move the file into a common folder instead.
        String path = PublicImageTextActivity.getRealPathFromUri(getContext(), data.getData());
        if (path != null) {
            upload(path);
        } else {
            Toast.makeText(getContext(), "请把文件放到目录下（如：Music或Download）", Toast.LENGTH_LONG).show();
        }
    }

    private void upload(String path) {
        String token = PrefsUtils.getString(MyApp.getContext(), "token");
        // file_name carries the file as a multipart part; tag(this) ties the request to this
        // fragment.
        OkGo.<String>post("https://test.backend.example/api/upload/index")
                .tag(this)
                .headers("token", token)
                .params("file_name", new File(path))
                .isMultipart(true)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        if (jsonObject.getIntValue("code") == 200) {
                            // The reply's data string is stored as given, with no base address
                            // added.
                            PrefsUtils.putString2(MyApp.getContext(), "music_url", jsonObject.getString("data"));
                            // The reply may arrive after the fragment has left its activity, when
                            // getActivity returns null; then nothing is finished.
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        }
                    }
                });
    }
}
