/*
 * Starts payments through two SDKs. Alipay's PayTask runs on a new thread, and its result map is
 * handed to the caller's Handler as message what = 1. WeChat Pay copies server-issued fields from
 * a JSON object into a PayReq and sends it through the IWXAPI. Toasts report a missing JSON object
 * or a missing WeChat app.
 */
package com.example.memoryproject.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.Map;

public class PayUtils {

    //使用支付宝接口
    public static void payAsync(Activity activity, String orderInfo, Handler mHandler) {
        // payV2 blocks until the Alipay flow ends, so it runs on its own thread rather than the
        // caller's.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask aliPay = new PayTask(activity);
                Map<String, String> result = aliPay.payV2(orderInfo, true);
                com.orhanobut.logger.Logger.d(result.toString());
                Message msg = new Message();
                // what = 1 is the code the Handler must check. obj holds the Map<String, String>
                // returned by payV2.
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    //使用微信接口
    public static void wechatPay(com.alibaba.fastjson.JSONObject jsonObject, IWXAPI msgApi) {
        if (jsonObject != null) {
            PayReq request = new PayReq(); //调起微信APP的对象
            //判断手机上是否装了微信
            if (!msgApi.isWXAppInstalled()) {
                com.blankj.utilcode.util.ToastUtils.showShort("请先安装微信");
            } else {
                // Each key must match the server's lowercase field name; fastjson returns null for
                // a missing key.
                request.appId = jsonObject.getString("appid");//appid
                request.partnerId = jsonObject.getString("partnerid");// 微信支付分配的商户号
                request.prepayId = jsonObject.getString("prepayid");// 微信返回的支付交易会话ID
                request.nonceStr = jsonObject.getString("noncestr");  //随机字符串
                request.timeStamp = jsonObject.getString("timestamp");  // 时间戳
                request.packageValue = jsonObject.getString("package");// 商家根据财付通文档填写的数据和签名
                request.sign = jsonObject.getString("sign");// 商家根据微信开放平台文档对数据做的签名
                //发请求调起微信前去支付
                msgApi.sendReq(request);
            }
        } else {
            com.orhanobut.logger.Logger.d("返回错误");
            com.blankj.utilcode.util.ToastUtils.showShort("返回错误");
        }
    }

}
