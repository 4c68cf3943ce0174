/*
 * Feeds a list of strings to an AdapterView and colors only the label at selectPosition black, all
 * others grey. setSelectPosition moves the highlight and redraws every row.
 */
package com.example.memoryproject.home.my.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.memoryproject.R;

import java.util.ArrayList;

/**
 * One row of category labels; the selected label is drawn dark, the others grey.
 */
public class OneLineAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<String> list;
    /**
     * Starts at 0, so the first label is highlighted before any selection.
     */
    private int selectPosition = 0;

    public OneLineAdapter(Context context, ArrayList<String> list) {
        this.context = context;
        this.list = list;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever entries shift.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_mixted_line, parent, false);
        TextView textView = view.findViewById(R.id.tv_line_name);
        textView.setText(list.get(position));
        // A selectPosition outside the list leaves every label grey.
        textView.setTextColor(position == selectPosition ? Color.BLACK : Color.GRAY);
        return view;
    }
}
