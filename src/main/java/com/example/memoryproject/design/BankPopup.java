/*
 * Shows a centered XPopup dialog for adding a bank card. The user taps the card-type field to pick
 * one of four banks from a second, list-style popup, then types a holder name and a card number.
 * Pressing the confirm button passes all three values to the listener given to the constructor.
 * The chosen bank is kept in selectedType between the list callback and the confirm click.
 */
package com.example.memoryproject.design;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.example.memoryproject.R;
import com.lxj.xpopup.core.CenterPopupView;

public class BankPopup extends CenterPopupView {
    private com.example.memoryproject.utils.db.TripleClickListener listener;
    /**
     * Holds the list position plus one, so the first bank becomes 1. It stays 0 if the user
     * confirms without picking a bank.
     */
    private int selectedType;//选择的卡类型

    public BankPopup(Context context, com.example.memoryproject.utils.db.TripleClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.item_add_bank_card;
    }

    @Override
    protected int getMaxWidth() {
        return super.getMaxWidth();
    }

    @Override
    protected int getMaxHeight() {
        return super.getMaxHeight();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView card_type = findViewById(R.id.tv_card_type);
        EditText user_name = findViewById(R.id.et_user_name);
        EditText card_num = findViewById(R.id.et_card_num);
        Button sure = findViewById(R.id.btn_sure);
        //typedId, name, account
        card_type.setOnClickListener(v -> {//选择银行卡
            // The field is marked selected while the list is open and unmarked once an item is
            // chosen.
            card_type.setSelected(true);
            new com.lxj.xpopup.XPopup.Builder(getContext()).asCenterList("请选择一项", new String[]{"中国银行", "中国农业银行", "中国工商银行", "中国建设银行"}, new com.lxj.xpopup.interfaces.OnSelectListener() {
                @Override
                public void onSelect(int position, String text) {
                    card_type.setSelected(false);
                    card_type.setText(text);
                    selectedType = position + 1;
                }
            }).show();
        });
        sure.setOnClickListener(v -> {
            // Both fields are read at click time, so empty input is passed as empty strings. The
            // arguments go in the order type, name, number.
            listener.onClick(selectedType, user_name.getText().toString(), card_num.getText().toString());
        });
    }
}
