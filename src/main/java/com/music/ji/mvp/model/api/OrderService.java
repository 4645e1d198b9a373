package com.music.ji.mvp.model.api;

import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.OrderCreateEntity;
import com.music.ji.mvp.model.entity.OrderEntity;
import com.music.ji.mvp.model.entity.OrderListEntity;
import com.music.ji.mvp.model.entity.PrePareEntity;
import com.music.ji.mvp.model.entity.VipCenterEntity;
import com.music.ji.mvp.model.entity.WxPayEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 订单
 */
public interface OrderService {
    //VIP充值
    @FormUrlEncoded
    @POST("order/charge")
    Observable<BaseResult<OrderCreateEntity>> vipCharge(@FieldMap Map<String, Object> map);

    //获取VIP充值菜单可用列表
    @FormUrlEncoded
    @POST("order/getVipMenuList")
    Observable<BaseResult<VipCenterEntity>> getVipMenuList(@FieldMap Map<String, Object> map);

    //订单准备
    @FormUrlEncoded
    @POST("order/prepare")
    Observable<BaseResult<PrePareEntity>> prepare(@FieldMap Map<String, Object> map);

    //创建订单
    @FormUrlEncoded
    @POST("order/create")
    Observable<BaseResult<OrderCreateEntity>> orderCreate(@FieldMap Map<String, Object> map);

    //订单支付
    @FormUrlEncoded
    @POST("order/pay")
    Observable<BaseResult<WxPayEntity>> orderPay(@FieldMap Map<String, Object> map);

    //订单详情
    @FormUrlEncoded
    @POST("order/info")
    Observable<BaseResult<OrderEntity>> orderInfo(@FieldMap Map<String, Object> map);

    //获取订单列表
    @FormUrlEncoded
    @POST("order/getList")
    Observable<BaseResult<OrderListEntity>> getOrderList(@FieldMap Map<String, Object> map);

    //订单确认
    @FormUrlEncoded
    @POST("order/confirm")
    Observable<BaseResult> orderConfirm(@FieldMap Map<String, Object> map);

    //订单取消
    @FormUrlEncoded
    @POST("order/cancel")
    Observable<BaseResult> orderCancel(@FieldMap Map<String, Object> map);

    //退款
    @FormUrlEncoded
    @POST("order/createRefund")
    Observable<BaseResult> createRefund(@FieldMap Map<String, Object> map);
}
