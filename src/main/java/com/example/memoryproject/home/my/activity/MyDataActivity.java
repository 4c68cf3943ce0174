/*
 * Builds a profile entry form. It has a circular avatar, surname, given-name and native-place
 * fields with small hint text, a two-way gender picker and a jump button. onCreate makes the
 * status bar transparent, inflates the layout, and then calls initViewAndData. That method looks
 * up the views, styles them and registers this activity as their click listener. onClick shows the
 * gender choice by swapping the drawables of the two gender images.
 */
package com.example.memoryproject.home.my.activity;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.memoryproject.R;
import com.example.memoryproject.utils.StatusBarUtils;

public class MyDataActivity extends AppCompatActivity implements View.OnClickListener {
    private EditText mydata_familyname;
    private EditText mydata_name;
    private EditText mydata_jiguan;
    private Button mydata_jump;
    private ImageView mydata_head;
    private ImageView girl;
    private ImageView boy;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_my_data);
        initViewAndData();
    }
    private void initViewAndData() {
        mydata_head = findViewById(R.id.mydata_head);
        mydata_familyname = findViewById(R.id.mydata_familyname);
        mydata_name = findViewById(R.id.mydata_name);
        mydata_jiguan = findViewById(R.id.mydata_jiguan);
        mydata_jump = findViewById(R.id.mydata_jump);
        // The transform is applied to the avatar image; its shape depends on CircleCrop.
        RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop());

        // Loads the bundled drawable into mydata_head using the circle-crop options above.
        Glide.with(this)
                .load(R.drawable.meinv).apply(options)
                .into(mydata_head);
        // The hint is wrapped in a size span covering characters 0 to its length, so only the hint
        // is drawn at 12sp. Text the user types keeps the field's own size.
        SpannableString ss_familyname = new SpannableString("姓氏");//定义hint的值
        AbsoluteSizeSpan ass_familyname = new AbsoluteSizeSpan(12, true);//设置字体大小 true表示单位是sp
        ss_familyname.setSpan(ass_familyname, 0, ss_familyname.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Passing a SpannedString keeps the size span attached when the hint is set.
        mydata_familyname.setHint(new SpannedString(ss_familyname));

        SpannableString ss_name = new SpannableString("名字");//定义hint的值
        AbsoluteSizeSpan ass_name = new AbsoluteSizeSpan(12, true);//设置字体大小 true表示单位是sp
        ss_name.setSpan(ass_name, 0, ss_name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mydata_name.setHint(new SpannedString(ss_name));


        SpannableString ss_jiguan = new SpannableString("籍贯");//定义hint的值
        AbsoluteSizeSpan ass_jiguan = new AbsoluteSizeSpan(12, true);//设置字体大小 true表示单位是sp
        ss_jiguan.setSpan(ass_jiguan, 0, ss_jiguan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mydata_jiguan.setHint(new SpannedString(ss_jiguan));

        girl = findViewById(R.id.girl);
        boy = findViewById(R.id.boy);
        // Both images share this activity's onClick, which tells them apart by view id.
        girl.setOnClickListener(this);
        boy.setOnClickListener(this);

        mydata_jump.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The tapped image gets radiobutton1 and the other gets radiobutton2, so after any tap
            // exactly one image shows radiobutton1.
            case R.id.boy:
                boy.setImageResource(R.drawable.radiobutton1);
                girl.setImageResource(R.drawable.radiobutton2);
                break;
            case R.id.girl:
                girl.setImageResource(R.drawable.radiobutton1);
                boy.setImageResource(R.drawable.radiobutton2);
                break;
        }

    }
}
