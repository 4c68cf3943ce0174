/*
 * Receives WeChat payment results: the activity passes its launching intent, and any later one, to
 * the WeChat API, which calls back onResp. A successful payment posts WxPayEvent(true) on the
 * default EventBus for subscribers elsewhere. A cancelled or failed payment shows a short toast
 * instead, and in every one of these cases the activity finishes. Responses of other types are
 * ignored and leave the activity open.
 */
package com.example.memoryproject.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.example.memoryproject.R;
import com.example.memoryproject.model.WxPayEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent before that intent is handled.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    /**
     * 支付成功时通过 WxPayEvent 通知结果
     */
    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // The success case leaves this empty, because it posts an event instead of showing a
            // toast.
            String result = "";
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    EventBus.getDefault().post(new WxPayEvent(true));
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    result = "支付已取消";
                    ToastUtils.showShort(result);
                    break;
                default:
                    result = "支付失败";
                    ToastUtils.showShort(result);
                    break;
            }
            finish();
        }
    }

}
