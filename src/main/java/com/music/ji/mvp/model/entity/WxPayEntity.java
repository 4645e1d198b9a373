/*
 * Carries the result of placing an order: a pay type plus the output for either payment route. The
 * WeChat output is a structured TradeInfoEntity and the Alipay output is a plain string. Nothing
 * in this class checks that payType matches whichever trade field is set.
 */
package com.music.ji.mvp.model.entity;

/**
 * <pre>
 *     desc   : 购买vip、下单付款
 * </pre>
 */

public class WxPayEntity {

    private int    payType; //付款类型
    private TradeInfoEntity wxpayTradeInfo; //微信下单的产出
    private String alipayTradeInfo; //阿里下单的产出

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public TradeInfoEntity getWxpayTradeInfo() {
        return wxpayTradeInfo;
    }

    public void setWxpayTradeInfo(TradeInfoEntity wxpayTradeInfo) {
        this.wxpayTradeInfo = wxpayTradeInfo;
    }

    public String getAlipayTradeInfo() {
        return alipayTradeInfo;
    }

    public void setAlipayTradeInfo(String alipayTradeInfo) {
        this.alipayTradeInfo = alipayTradeInfo;
    }
}
