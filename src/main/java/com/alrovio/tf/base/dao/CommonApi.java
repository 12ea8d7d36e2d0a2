/*
 * Builds request descriptions for the app's HTTP backend without sending anything. Every public
 * static method creates a fresh CommonModel, sets the HTTP method, sometimes a JSON content type
 * or a tag, sets a URL, and adds parameters with put. It returns the model through the NetApi
 * interface for the caller to execute. The class holds no fields, so calls share no state and may
 * be made in any order. Most paged builders take a zero-based index and send index plus one, but
 * some send the value unchanged or put the page in the URL. A few read, and two modify, the
 * caller's GoodsWords filter object.
 */
package com.alrovio.tf.base.dao;

import android.text.TextUtils;

import com.enjoy.xbase.qk.impi.NetApi;
import com.enjoy.xbase.qk.model.CommonModel;
import com.hezong.live.bean.RedYuData;
import com.alrovio.tf.bean.common.DemandData;
import com.alrovio.tf.bean.common.FeedbackBean;
import com.alrovio.tf.bean.common.FlashGoods;
import com.alrovio.tf.bean.common.GoodsWords;
import com.alrovio.tf.main.page_cart.bean.CartGoods;
import com.alrovio.tf.main.page_cart.bean.CartItem;
import com.alrovio.tf.main.page_cart.bean.CartZhInfoBean;
import com.alrovio.tf.main.page_cart.bean.CheckGoods;
import com.alrovio.tf.main.page_cart.bean.ChoiceGoods;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * 公共请求
 *
 */



public class CommonApi {

    /**
     * 消息通知
     */
    public static NetApi messageNotification(){
        // Same shape as every builder below: a new model per call, so a returned request can be
        // changed by the caller without affecting later calls. This one is a bare GET with no
        // parameters.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.medmall.example/api/activity/message/messageNotification");
        return model;
    }

    /**
     * 富有支付
     * @param orderNumber
     * @param orderId
     * @param payableAmount
     * @param type
     * @return
     */
    public static NetApi buildFuyou(String orderNumber, String orderId, double payableAmount, int type){
        // Posts four order fields as form parameters to a host on a non-default port, unlike the
        // other builders. No content type is set, so CommonModel's default encoding applies.
        // payableAmount travels as a double.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.medmall.example:82/api/pay/fuYouAppPay");
        model.put("orderNumber",orderNumber);
        model.put("orderId",orderId);
        model.put("payableAmount",payableAmount);
        model.put("type",type);
        return model;
    }


    /**
     * POST with an empty parameter set; only the method and path carry meaning.
     */
    public static NetApi buildInvalid(){
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.medmall.example/api/user/login/invalid");
        return model;
    }


    /**
     * Plain parameterless GET. Like the other no-argument builders, it can be called at any time
     * and needs no prior request.
     */
    public static NetApi buildGetConfig(){
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.medmall.example/api/common/getConfig");
        return model;
    }


    public static NetApi otherIndex(){
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.medmall.example/api/common/otherIndex");
        return model;
    }

    /**
     * The JSON content type makes the seven CartZhInfoBean fields travel as one JSON body. The
     * bean's fields are read directly, so passing null fails with a NullPointerException before
     * any model is returned.
     */
    public static NetApi addDiscountGift(CartZhInfoBean cartZhInfoBean){
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setContentType(CommonModel.ContentType.json);
        model.setUrl("http://www.medmall.example/api/goods/combinations/addDiscountGift");
        model.put("combinationId",cartZhInfoBean.combinationId);
        model.put("discountId",cartZhInfoBean.discountId);
        model.put("goodsId",cartZhInfoBean.goodsId);
        model.put("discountType",cartZhInfoBean.discountType);
        model.put("name",cartZhInfoBean.name);
        model.put("number",cartZhInfoBean.number);
        model.put("giftPrice",cartZhInfoBean.giftPrice);
        return model;
    }



    /**
     * Sends the cart item's combination id and the openStatus of its gift pool as JSON.
     * getGiftPool() must return non-null, or the field read throws.
     */
    public static NetApi cartOpen(CartItem cartItem){
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setContentType(CommonModel.ContentType.json);
        model.setUrl("http://www.medmall.example/api/goods/combinations/open");
        model.put("combinationId",cartItem.getCombinationId());
        model.put("status",cartItem.getGiftPool().openStatus);
        return model;
    }



    /**
     * 获取物流信息
     * @param orderNo
     * @return
     */
    public static NetApi buildgetOrderLogistics(String orderNo){
        // GET with the order number as its only parameter. It is added before the URL is set; the
        // other builders set the URL first.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.put("orderNo",orderNo);
        model.setUrl("http://www.medmall.example/api/user/logistics");
        return model;
    }


    /**
     * 捆绑销售
     * @param pageNumber
     * @return
     */
    public static NetApi buildPackList(int pageNumber){
        // The page size is fixed at 5 and pageNumber is sent as given, without the plus-one shift
        // many later builders apply. A caller wanting the first page therefore passes whatever the
        // server counts as first, not 0.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.medmall.example/api/goods/pack/list");
        model.put("pageNumber", pageNumber);
        model.put("pageSize",5);
        return model;
    }


    //Build 直播
    public static NetApi getliveinfo(String room_id){
        // The live-room builders from here to getRecommendApi use a separate live host and
        // snake_case or camelCase keys that differ from the main API, such as room_id here.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://live.medmall.example/api/addons/live/live/info");
        model.put("room_id", room_id);
        return model;
    }
    /**
     * Always asks for page 1 with up to 1000 rows. There is no paging argument, so one call is
     * expected to return the whole list; entries beyond 1000 are not reachable through this
     * builder.
     */
    public static NetApi getlivelist(){
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://live.medmall.example/api/addons/live/live/list");
        model.put("page", 1);
        model.put("rows",1000);
        return model;
    }

    /**
     * Mirrors getlivelist for the replay list: same fixed page 1 and 1000-row request, different
     * path.
     */
    public static NetApi getreplaylist(){
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://live.medmall.example/api/addons/live/replay/list");
        model.put("page", 1);
        model.put("rows",1000);
        return model;
    }

    /**
     * Both identifiers are passed through as strings under snake_case keys. A null argument is
     * handed to put as is.
     */
    public static NetApi getGrab(String livePacketId,String liveId){
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://live.medmall.example/api/addons/live/redPacket/grab");
        model.put("live_packet_id", livePacketId);
        model.put("live_id", liveId);
        return model;
    }


    /**
     * Reads three fields from data.redRain, so data and its redRain member must both be non-null.
     * The count field is sent under the key clicks, and the room comes from the separate liveId
     * argument rather than from data.
     */
    public static NetApi getYuGrab( RedYuData data,String liveId){
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.POST);
            model.setUrl("http://live.medmall.example/api/addons/live/redRain/grab");
        model.put("live_packet_id", data.redRain.live_packet_id);
        model.put("live_id", liveId);
        model.put("type", data.redRain.type);
        model.put("clicks", data.redRain.count);
        return model;
    }


    /**
     * The whole goodsIds list is stored as one value under the singular key goodsId. How a list is
     * serialised is left to CommonModel, since no content type is set.
     */
    public static NetApi getgoodsquantitylist(String liveRoomId, List<String> goodsIds){
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://live.medmall.example/api/addons/live/goods/quantity");
        model.put("liveRoomId", liveRoomId);
        model.put("goodsId", goodsIds);
        return model;
    }

    /**
     * The two getliveaddCart overloads post to the same path with the same four string fields.
     * This one sends no number key.
     */
    public static NetApi getliveaddCart(String id, String liveRoomId, String quantity, String goodsId){
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://live.medmall.example/api/addons/live/goods/addCart");
        model.put("id", id);
        model.put("liveRoomId", liveRoomId);
        model.put("quantity", quantity);
        model.put("goodsId", goodsId);
        return model;
    }

    /**
     * Identical to the four-argument overload except that count is added under number. Callers
     * choose the overload depending on whether the server should receive an explicit item count.
     */
    public static NetApi getliveaddCart(String id, String liveRoomId, String quantity, String goodsId,int count){
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://live.medmall.example/api/addons/live/goods/addCart");
        model.put("id", id);
        model.put("liveRoomId", liveRoomId);
        model.put("quantity", quantity);
        model.put("goodsId", goodsId);
        model.put("number", count);
        return model;
    }


    /**
     * Lists goods for one live room; the room id is the only parameter.
     */
    public static NetApi getgoodslist( String liveRoomId){
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://live.medmall.example/api/addons/live/goods/list");
        model.put("liveRoomId", liveRoomId);
        return model;
    }


    /**
     * Same room-id-only shape as getgoodslist, on the recommendation path.
     */
    public static NetApi getRecommendApi( String liveRoomId){
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://live.medmall.example/api/addons/live/goods/recommend");
        model.put("liveRoomId", liveRoomId);
        return model;
    }




    /**
     * Fixed request for the indexPopup position: page 1 with a page size of 1, so at most one
     * entry comes back. newBuildIndexButApi posts to the same path but takes the position and page
     * from the caller and uses 40-item pages.
     */
    public static NetApi BuildIndexButApi(){
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.medmall.example/api/goods/ad/adIndexByPosition");

        model.put("position", "indexPopup");
        model.put("pageNumber",1);
        model.put("pageSize",1);
        return model;
    }



    /**
     * 联动
     * @param orderId
     * @param payType
     * @return
     */
    public static NetApi unionpay(String orderId,int payType){
        // payType is sent under the snake_case key pay_type, while buildzjAppPay sends the same
        // kind of value as payType.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.medmall.example/api/pay/unionpay");
        model.put("orderId",orderId);
        model.put("pay_type",payType);
        return model;
    }


    /**
     * 请求支付方式
     * @return
     */
    public static NetApi buildgetPayChannel(){
        // Parameterless GET for the available payment channels, used before choosing one of the
        // pay builders.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.medmall.example/api/pay/getPayChannel");
        return model;
    }


    /**
     * 构建众纪支付
     * @return
     */
    public static NetApi buildzjAppPay(String orderNumber,int payType){
        // Shares its path with buildpayOrder; this variant also sends payType alongside the order
        // number.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.medmall.example/api/pay/bestPayAli");
         model.put("orderNumber",orderNumber);
        model.put("payType",payType);
        return model;
    }

    /**
     * 构建 通道支付
     * @return
     */
    public static NetApi buildpayOrder(String orderNumber,double amount,int type,String orderId){
        // Posts the order number to the same path as buildzjAppPay.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.medmall.example/api/pay/bestPayAli");
        model.put("orderNumber",orderNumber);

        return model;
    }




    /**
     *APP促销广告位
     * @return
     */
    public static NetApi buildadPromotionByApp(){
        // client_type is always 1 here, the same client value buildAdvApi's one-argument form and
        // the byPage builders send as clientType.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.medmall.example/api/promotion/ad/adPromotion");
        model.put("client_type",1);
        return model;
    }


    /**
     * 套餐子标签
     * @param labelId
     * @param postion
     * @return
     */
    public static NetApi buildCateLabelChild(int labelId,int postion){
        // labelId is sent as id and postion as level, so the server sees a numeric level.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.medmall.example/api/goodsCate/cateLabelChild");
        model.put("id",labelId);
        model.put("level",postion);
        return model;
    }


    /**
     *
     * @param categoryLabelId
     * @param className
     * @param pageNumber
     * @return
     */
    public static NetApi buildAppIndexMenu(int categoryLabelId,String className,int pageNumber){
        // Reuses the id and level keys of buildCateLabelChild, but level carries the className
        // string instead of a number. The page size is fixed at 40 and pageNumber is sent
        // unshifted.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.medmall.example/api/goodsCate/appIndexMenu");
        model.put("id",categoryLabelId);
        model.put("level",className);
        model.put("pageNumber",pageNumber);
        model.put("pageSize",40);
        return model;
    }


    /**
     * 版本
     * @return
     */
    public static NetApi buildVersionApi(){
        // Parameterless GET; the response content is handled elsewhere.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.medmall.example/api/common/getAndroidAppInfo");
        return model;
    }
    /**
     * 登录
     * @param username
     * @param password
     * @return
     */
    public static NetApi buildLoginApi(String username,String password){
        // Like the other builders that carry a password (WeChat bind, registration, password
        // change and reset), this one uses https while most builders use http.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("https://www.medmall.example/api/user/login/userLogin");
        model.put("username",username);
        model.put("password",password);
        // The constant evaluates to 2592000 (60 × 60 × 24 × 30) and fits comfortably in an int.
        model.put("timeout",60*60*24*30);
        return model;
    }
    /**
     * 登录
     * @param code
     * @return
     */
    public static NetApi buildLoginWxApi(String code){
        // Posts the single code string as a form field; no password is involved, and the scheme is
        // http.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.medmall.example/api/user/login/wxLogin");
        model.put("code",code);
        return model;
    }

    /**
     * 标签分类列表
     * @return
     */
    public static NetApi buildTagApi(){
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.medmall.example/api//ContactInfo/getTagList");
        return model;
    }
    /**
     * 登录绑定
     * @param username
     * @param password
     * @return
     */
    public static NetApi buildLoginWxBindApi(String username,String password,Map<String,String> infos){
        // Posts the credentials over https. infos may be null, in which case the four WeChat
        // profile keys are left out entirely.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("https://www.medmall.example/api/user/login/wxBind");
        model.put("username",username);
        model.put("password",password);
        // When infos is present, each key is looked up with Map.get. A missing key yields null,
        // which is passed to put unchanged rather than skipped.
        if(infos!=null){
            model.put("openid",infos.get("openid"));
            model.put("nickname",infos.get("nickname"));
            model.put("profilePicture",infos.get("profilePicture"));
            model.put("unionid",infos.get("unionid"));
        }
        // channel is sent as 1 in both the null and non-null infos cases.
        model.put("channel",1);
        return model;
    }

    /**
     * 微信解绑
     * @return
     */
    public static NetApi buildUnWxBindApi(){
        // POST without parameters; the server is expected to know the current user from the
        // session.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.medmall.example/api/user/info/wxUnbind");
        return model;
    }
    /**
     * 微信绑定
     * @param code
     * @return
     */
    public static NetApi buildWxBindApi(String code){
        // Counterpart of buildUnWxBindApi; the code string is the only field.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.medmall.example/api/user/info/wxBind");
        model.put("code",code);
        return model;
    }
    /**
     * 用户信息
     * @param username
     * @return
     */
    public static NetApi buildUserApi(String username){
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        // The username becomes the last path segment by string concatenation, so a null username
        // produces the literal text null in the path.
        model.setUrl("http://www.medmall.example/api/user/login/find/"+username);
        return model;
    }
    /**
     * 账号管理
     * @return
     */
    public static NetApi buildAccountApi(){
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.medmall.example/api/user/multiple/members");
        return model;
    }
    /**
     * 切换
     * @param username
     * @return
     */
    public static NetApi buildAccountChangeApi(String username){
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.medmall.example/api/user/multiple/changeMember");
        model.put("username",username);
        return model;
    }
    /**
     * 退出登录
     * @param userId
     * @return
     */
    public static NetApi buildLogoutApi(String userId){
        CommonModel model=new CommonModel();
        // The only builder in this class that uses DELETE. The user id is appended to the path
        // rather than sent as a parameter.
        model.setMethod(CommonModel.Method.DELETE);
        model.setUrl("http://www.medmall.example/api/user/login/logout/"+userId);
        return model;
    }
    /**
     * 注册验证码
     * @param phone
     * @return
     */
    public static NetApi buildRegistCodeApi(String phone){
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.medmall.example/api/user/register/sendSms");
        // Arrays.asList wraps the phone in a fixed-size one-element list, so phone travels as a
        // list value. The SMS-sending builders below do the same, while the verification builders
        // send phone as a plain string.
        model.put("phone",Arrays.asList(phone));
        return model;
    }
    /**
     * 注册验证码验证
     * @param phone
     * @param code
     * @return
     */
    public static NetApi buildRegistCodeCheckApi(String phone,String code){
        // Sends phone and code as plain strings, in contrast to buildRegistCodeApi's list-wrapped
        // phone.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.medmall.example/api/user/register/verification");
        model.put("phone",phone);
        model.put("code",code);
        return model;
    }
    /**
     * 注册信息
     * @param mobile
     * @param username
     * @param password
     * @param name
     * @param legalEntity
     * @param province
     * @param city
     * @param district
     * @param address
     * @return
     */
    public static NetApi buildRegistApi(String mobile,String username,String password,String name,String legalEntity,
                                        int province, int city, int district, String address, Map<String,String> infos){
        // The registration form is posted over https. province, city and district are int region
        // ids, presumably from buildAddessApi.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("https://www.medmall.example/api/user/register/userRegister");
        model.put("username",username);
        model.put("mobile",mobile);
        model.put("password",password);
        model.put("legalEntity",legalEntity);
        model.put("name",name);
        model.put("province",province);
        model.put("city",city);
        model.put("district",district);
        model.put("address",address);

        // The same optional WeChat block as buildLoginWxBindApi: a null infos omits the four keys,
        // and absent map entries are sent as null values.
        if(infos!=null){
            model.put("openid",infos.get("openid"));
            model.put("nickname",infos.get("nickname"));
            model.put("profilePicture",infos.get("profilePicture"));
            model.put("unionid",infos.get("unionid"));
        }
        return model;
    }

    /**
     * 资质要求
     * @return
     */
    public static NetApi buildQualifiedApi(){
        // Parameterless GET for the qualification requirements.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.medmall.example/api/user/qualification/getNeedQualification");
        return model;
    }
    /**
     * 地址
     * @param pid
     * @return
     */
    public static NetApi buildAddessApi(int pid){
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        // pid is written into the query string instead of being added with put, ending with a
        // trailing ampersand. For example, pid 0 gives a URL ending in district?pid=0&.
        model.setUrl("http://www.medmall.example/api/common/district?pid="+pid+"&");
        return model;
    }
    /**
     * 获取未读消息
     * @return
     */
    public static NetApi buildMsgCount(){
        // Parameterless GET for the unread message count.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.medmall.example/api/user/message/getUnreadMessageNumber");
        return model;
    }

    /**
     * 根据页面获取广告
     * @param pageName
     * @return
     */
    public static NetApi buildAdvApi(String pageName){
        // One-argument form of buildAdvApi: clientType is fixed at 1, otherwise identical to the
        // two-argument overload below.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.medmall.example/api//promotion/ad/byPage");
        model.put("clientType", 1);
        model.put("pageName", pageName);
        return model;
    }

    /**
     * 根据类型获得问诊广告
     * @param clientType
     * @param pageName
     * @return
     */
    public static NetApi buildAdvApi(int clientType,String pageName){
        // Lets the caller choose clientType; the path and the pageName key are the same as in the
        // one-argument form.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.medmall.example/api//promotion/ad/byPage");
        model.put("clientType", clientType);
        model.put("pageName", pageName);
        return model;
    }


    /**
     * 主页广告
     * @return
     */
    public static NetApi buildIndexApi(){
        // buildIndexApi, buildClinicAreaApi, buildPromotionAreaApi and
        // buildGoodsDetailRecommendApi all hit the same byPage path with clientType 1. They differ
        // only in the pageName literal: index, clinic, promotional or detail.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.medmall.example/api/goods/ad/byPage");
        model.put("clientType", 1);
        model.put("pageName", "index");
        return model;
    }

    /**
     * 新主页广告
     * @return
     */
    public static NetApi newBuildIndexApi(){
        // Parameterless GET for the newer home-page ad layout.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.medmall.example/api/goods/ad/adIndexByApp");
        return model;
    }

    /**
     * 新主页广告
     * @return
     */
    public static NetApi newBuildIndexButApi(String position,int pageNumber){
        // Caller-selected ad position and page with a fixed page size of 40. pageNumber is sent as
        // given, not shifted.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.medmall.example/api/goods/ad/adIndexByPosition");
        model.put("position", position);

        model.put("pageNumber", pageNumber);
        model.put("pageSize",40);
        return model;
    }

    /**
     * 搜索热词广告
     * @return
     */
    public static NetApi buildHotWordApi(){
        // Parameterless GET for hot search words.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.medmall.example/api/goods/search/hotWords");
        return model;
    }

    /**
     * 诊所专区广告
     * @return
     */
    public static NetApi buildClinicAreaApi(){
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.medmall.example/api/goods/ad/byPage");
        model.put("clientType", 1);
        model.put("pageName", "clinic");
        return model;
    }

    /**
     * 品牌专区广告
     * @return
     */
    public static NetApi buildBrandAreaApi(String key,int position){
        // position is zero-based: 0 becomes pageNumber 1. With a page size of 1000, a single page
        // normally covers the whole brand list.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.medmall.example/api/goods/brandArea/brandByCondition");
        model.put("keyWords", key);
        model.put("pageNumber", 1+position);
        model.put("pageSize", 1000);
        return model;
    }

    /**
     * 限时促销广告
     * @return
     */
    public static NetApi buildPromotionAreaApi(){
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.medmall.example/api/goods/ad/byPage");
        model.put("clientType", 1);
        model.put("pageName", "promotional");
        return model;
    }

    /**
     * 促销阶梯广告
     * @return
     */
    public static NetApi buildPromotionLadderApi(String key,int cartType){
        // The keyword and cartType are posted as-is; there are no paging keys.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.medmall.example/api//ad/extend/flashSale");
        model.put("keyword", key);
        model.put("cartType", cartType);
        return model;
    }

    /**
     * 阶梯促销活动
     * @param isChoose
     * @param key
     * @param position
     * @return
     */
    public static NetApi buildActivitsLadderApi(int isChoose,String key,int position){
        // isChoose and keyWords are passed through; page size 40, and the zero-based position is
        // shifted, so position 2 requests page 3.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.medmall.example/api/ladderPrice/searchList");
        model.put("isChoose",isChoose);
        model.put("keyWords",key);
        model.put("pageSize",40);
        model.put("pageNumber",1+position);
        return model;
    }

    /**
     * 促销活动
     * @param keywords
     * @param drugType
     * @param isChoose
     * @param isGift
     * @param position
     * @return
     */
    public static NetApi buildActivitsPromotionApi(String keywords,int drugType,int isChoose,int isGift,int position){
        // No pageSize key is sent, unlike the other activity builders, so the server's default
        // applies.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.medmall.example/api/promotion/promotionActivity");
        model.put("keywords", keywords);
        model.put("drugType", drugType);
        model.put("isChoose", isChoose);
        // The isGift key is always sent as 0. The isGift argument instead drives
        // isActivityPromotion: 1 only when it equals 1, and 0 for every other value, so isGift 2
        // sends 0.
        model.put("isGift", 0);
        model.put("pageNumber", 1+position);
        model.put("isActivityPromotion", isGift==1?1:0);
        return model;
    }
    /**
     * 折扣活动
     * @param pageNumber
     * @param drugType
     * @param discount
     * @return
     */
    public static NetApi buildActivitsDiscountApi(int pageNumber,int drugType,int discount){
        // Despite its name, pageNumber is zero-based here and gets the same plus-one shift as
        // position elsewhere, so 0 requests page 1.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.medmall.example/api//promotion/discountActivityList");
        model.put("pageNumber", 1+pageNumber);
        model.put("pageSize",40);
        model.put("drugType", drugType);
        model.put("discount", discount);
        return model;
    }
    /**
     * 余额充值
     * @return
     */
    public static NetApi buildActivitsDepositApi(){
        // Parameterless GET for the recharge packages offered.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.medmall.example/api/user/transaction/getRechargePackage");
        return model;
    }
    /**
     * 优惠券购买
     * @return
     */
    public static NetApi buildActivitsCouponApi(){
        // Parameterless GET for coupons that can be bought.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.medmall.example/api//CouponCollectionCenter/purchaseList");
        return model;
    }
    /**
     * 限时秒杀活动
     * @return
     */
    public static NetApi buildActiivitsSeckillApi(){
        // Parameterless GET for flash-sale groups and their goods.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.medmall.example/api/promotion/flashSale/getGroupAndGoods");
        return model;
    }
    /**
     * 优惠券提示
     * @return
     */
    public static NetApi buildCouponTipsApi(){
        // buildCouponTipsApi and buildCouponPlaceTipsApi are parameterless GETs that differ only
        // in path.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.medmall.example/api/promotion/coupon/notReceivedTips");
        return model;
    }

    /**
     * 下单优惠券提示
     * @return
     */
    public static NetApi buildCouponPlaceTipsApi(){
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.medmall.example/api/promotion/coupon/orderNotReceivedTips");
        return model;
    }

    /**
     * 优惠券领取
     * @return
     */
    public static NetApi buildCouponsApi(int status){
        // The one-argument overload always asks for page 1 with up to 1000 coupons from the coupon
        // home page. It uses a different path from the two-argument overload below.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.medmall.example/api/promotion/coupon/couponHomePage");
        model.put("pageSize",1000);
        model.put("pageNumber",1);
        return model;
    }
    /**
     * 优惠券列表
     * @return
     */
    public static NetApi buildCouponsApi(int status,int page){
        // The two-argument overload lists the user's own coupons: status is sent, page is
        // zero-based and shifted by one, and the page size is 40.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.medmall.example/api/user/assets/getCoupon");
        model.put("pageSize",40);
        model.put("pageNumber",page+1);
        model.put("status",status);
        return model;
    }
    /**
     * 未领取的优惠券列表
     * @return
     */
    public static NetApi buildCouponUnreceiveApi(){
        // Parameterless GET for coupons not yet claimed.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.medmall.example/api/coupon/notReceivedCoupon");
        return model;
    }

    /**
     * 优惠券领取
     * @param couponId
     * @return
     */
    public static NetApi buildCouponreceiveApi(String couponId){
        // Posts to the same path as buildCouponReceiveAllApi.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.medmall.example/api/promotion/coupon/getCoupon");
        // The single id is wrapped in a new one-element list so the request has the same
        // list-shaped couponId as the batch builder. The ids here are Strings, while the batch
        // form takes Integers.
        List<String> idList=new ArrayList<>();
        idList.add(couponId);
        model.put("couponId",idList);
        return model;
    }
    /**
     * 批量优惠券领取
     * @param couponIds
     * @return
     */
    public static NetApi buildCouponReceiveAllApi(List<Integer> couponIds){
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.medmall.example/api/promotion/coupon/getCoupon");
        // The caller's list is stored directly. An empty list is sent as an empty couponId value,
        // not rejected.
        model.put("couponId",couponIds);
        return model;
    }

    /**
     * 静态分类
     * @return
     */
    public static NetApi buildCateApi(){
        // Parameterless GET for the static category menu.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.medmall.example/api/GoodsCate/staticMenu/app");
        return model;
    }

    /**
     * 获取新主页static
     * @param type
     * @param parentId
     * @return
     */
    public static NetApi buildCateNewApi(int type,int parentId){
        // -1 works as the "not set" marker for both arguments. Any other value, including 0, is
        // sent, so (-1, 5) sends only parentId 5 and (0, -1) sends only type 0.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.medmall.example/api/GoodsCate/cateLabel");
        if(type!=-1){
            model.put("type",type);
        }
        if(parentId!=-1){
            model.put("parentId",parentId);
        }
        return model;
    }

    /**
     * 规格
     * @return
     */
    public static NetApi buildSpeApi(){
        // Fixed channelType 1 and columnType 0. The goods list builders send channelType 2
        // instead.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.medmall.example/api/goods/search/specification");
        model.put("channelType", 1);
        model.put("columnType", 0);
        return model;
    }

    /**
     * 诊所专区分类
     * @return
     */
    public static NetApi buildClinicCateApi(){
        // Parameterless GET for the clinic category menu.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.medmall.example/api/GoodsCate/clinicMenu");
        return model;
    }

    /**
     * 列表
     * @param position
     * @param goodsWords 列表筛选条件
     * @return
     */
    public static NetApi buildGoodsList1Api(int position, GoodsWords goodsWords){
        // This changes the caller's GoodsWords: when clinicCategoryId is positive, columnType is
        // set to 0 on the object itself. The change persists after return and is seen by later
        // builders that read the same object. It runs before columnType is read below, so the
        // request carries 0.
        if(goodsWords.clinicCategoryId>0){
            goodsWords.columnType=0;
        }
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.medmall.example/api/goods/search/onCondition");

        model.put("channelType", 2);
        model.put("pageSize", 40);
        // position is zero-based, so the first page is requested as pageNumber 1.
        model.put("pageNumber", 1+position);
        model.put("columnType", goodsWords.columnType);
        model.put("searchType", goodsWords.searchType);
        model.put("keyWords", goodsWords.keyWords);
        model.put("sortType", goodsWords.sortType);
        model.put("sortOrder", goodsWords.sortOrder);
        model.put("brandId", goodsWords.brandId);
        model.put("manufacturer", goodsWords.manufacturer);
        model.put("preferential", goodsWords.preferential);
        model.put("specification", goodsWords.specification);
        model.put("dosageForm", goodsWords.dosageForm);
        model.put("containEphedra", goodsWords.containEphedra);
        // Zero is a valid pharmaCategoryId and newCategoryLabelId, because the test is >= 0. Only
        // negative values leave these keys out.
        if(goodsWords.pharmaCategoryId>=0){
            model.put("pharmaCategoryId", goodsWords.pharmaCategoryId);
        }
        if(goodsWords.newCategoryLabelId>=0){
            model.put("newCategoryLabelId", goodsWords.newCategoryLabelId);
        }
        model.put("specialSale", goodsWords.specialSale);
        model.put("label", goodsWords.label);
        model.put("chineseHerb", goodsWords.chineseHerb);
        model.put("categoryLabel", goodsWords.categoryLabel);
        // customizedLabel and clinicCategoryId use > 0 instead, so a value of 0 is omitted from
        // the request just like a negative one.
        if(goodsWords.customizedLabel>0){
            model.put("customizedLabel", goodsWords.customizedLabel);
        }
        if(goodsWords.clinicCategoryId>0){
            model.put("clinicCategoryId", goodsWords.clinicCategoryId);
        }

        return model;
    }



    /**
     * 列表
     * @param position
     * @param goodsWords 列表筛选条件
     * @return
     */
    public static NetApi buildGoodsList1Api2(int position, GoodsWords goodsWords){
        // Same filter mapping and the same columnType change on the caller's object as
        // buildGoodsList1Api.
        if(goodsWords.clinicCategoryId>0){
            goodsWords.columnType=0;
        }
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.medmall.example/api/goods/search/onCondition");

        model.put("channelType", 2);
        model.put("pageSize", 40);
        // The one difference from buildGoodsList1Api: position is sent unshifted, so the caller
        // must pass a one-based page. Giving both builders the same number requests pages one
        // apart.
        model.put("pageNumber", position);
        model.put("columnType", goodsWords.columnType);
        model.put("searchType", goodsWords.searchType);
        model.put("keyWords", goodsWords.keyWords);
        model.put("sortType", goodsWords.sortType);
        model.put("sortOrder", goodsWords.sortOrder);
        model.put("brandId", goodsWords.brandId);
        model.put("manufacturer", goodsWords.manufacturer);
        model.put("preferential", goodsWords.preferential);
        model.put("specification", goodsWords.specification);
        model.put("dosageForm", goodsWords.dosageForm);
        model.put("containEphedra", goodsWords.containEphedra);
        if(goodsWords.pharmaCategoryId>=0){
            model.put("pharmaCategoryId", goodsWords.pharmaCategoryId);
        }

        if(goodsWords.newCategoryLabelId>=0){
            model.put("newCategoryLabelId", goodsWords.newCategoryLabelId);
        }
        model.put("specialSale", goodsWords.specialSale);
        model.put("label", goodsWords.label);
        model.put("chineseHerb", goodsWords.chineseHerb);
        model.put("categoryLabel", goodsWords.categoryLabel);
        if(goodsWords.customizedLabel>0){
            model.put("customizedLabel", goodsWords.customizedLabel);
        }
        if(goodsWords.clinicCategoryId>0){
            model.put("clinicCategoryId", goodsWords.clinicCategoryId);
        }
        return model;
    }

    /**
     * 新列表
     * @param goodsIds
     * @param inVogue
     * @param goodsWords
     * @return
     */
    public static NetApi buildGoodsList2Api(List<String> goodsIds, boolean inVogue, GoodsWords goodsWords){
        // Fetches goods by an explicit id list instead of by search conditions.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.medmall.example/api/goods/goodsInfo/list");

        model.put("goodsIdList", goodsIds);
        // When inVogue is true, only the flag 1 is added, and goodsWords is never read, so it may
        // be null in that case. When inVogue is false, goodsWords must be non-null, and its
        // columnType and customizedLabel are sent without the > 0 filtering the search builders
        // apply.
        if(inVogue){
            model.put("inVogue", 1);
        }else{
            model.put("columnType", goodsWords.columnType);
            model.put("customizedLabel", goodsWords.customizedLabel);
        }
        return model;
    }

    /**
     * 商品详情
     * @param goodsId
     * @param title
     * @param goodsWords 列表筛选条件
     * @return
     */
    public static NetApi buildGoodsDetailApi(int goodsId, String title, GoodsWords goodsWords){
        // Posts the goods id for the detail view.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.medmall.example/api/goods/goodsInfo/detail");
        model.put("goodsId", goodsId);
        return model;
    }

    /**
     * 商品详情推荐
     * @return
     */
    public static NetApi buildGoodsDetailRecommendApi(int goodsId){
        // Requests the ads for the fixed detail pageName through the shared byPage path.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.medmall.example/api/goods/ad/byPage");
        model.put("clientType", 1);
        model.put("pageName", "detail");
        return model;
    }

    /**
     * 商品详情说明书
     * @param goodsId
     * @param goodsWords 列表筛选条件
     * @return
     */
    public static NetApi buildGoodsSmsApi(int goodsId, GoodsWords goodsWords){
        // GET for the instruction sheet; the goods id is sent under the key id rather than
        // goodsId.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.medmall.example/api/goods/goodsInfo/instruction");
        model.put("id", goodsId);
        return model;
    }

    /**
     * 商品收藏
     * @param goodsId
     * @param action
     * @param type
     * @param goodsWords 列表筛选条件
     * @return
     */
    public static NetApi buildGoodsCollectApi(int goodsId, int action,int type, GoodsWords goodsWords){
        // Adds or removes one goods item from the favourites as a JSON request.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setContentType(CommonModel.ContentType.json);
        // Only action 1 selects the add path. Every other value, such as 0, 2 or -1, selects the
        // delete path.
        if(action==1) model.setUrl("http://www.medmall.example/api/goods/favorite/addGoods");
        else model.setUrl("http://www.medmall.example/api/goods/favorite/delGoods");
        // Arrays.asList boxes the int into a one-element List<Integer>, giving ids the same list
        // shape as the list-taking overload below.
        model.put("ids", Arrays.asList(goodsId));
        model.put("type", type);
        return model;
    }


    /**
     * 商品收藏
     * @return
     */
    public static NetApi buildGoodsCollectApi(int action,int type,List<Integer> ids, GoodsWords goodsWords){
        // Batch form of the favourite toggle: the caller's id list is sent unchanged, with the
        // same action rule (1 adds, anything else deletes).
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setContentType(CommonModel.ContentType.json);
        if(action==1) model.setUrl("http://www.medmall.example/api/goods/favorite/addGoods");
        else model.setUrl("http://www.medmall.example/api/goods/favorite/delGoods");
        model.put("type", type);
        model.put("ids", ids);
        return model;
    }

    /**
     * 列表筛选条件厂家
     * @param goodsWords
     * @return
     */
    public static NetApi buildScreenCompany(GoodsWords goodsWords){
        // Sends the same filter fields as the goods list builders but no paging keys and no
        // channelType. It does not apply the clinic columnType override, so columnType is whatever
        // the object currently holds, which may already be 0 if a list builder ran first.
        // customizedLabel is sent even when 0, unlike in the list builders.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.medmall.example/api/goods/search/manufacturers");
        model.put("columnType", goodsWords.columnType);
        model.put("searchType", goodsWords.searchType);
        model.put("keyWords", goodsWords.keyWords);
        model.put("sortType", goodsWords.sortType);
        model.put("sortOrder", goodsWords.sortOrder);
        model.put("brandId", goodsWords.brandId);
        model.put("manufacturer", goodsWords.manufacturer);
        model.put("preferential", goodsWords.preferential);
        model.put("specification", goodsWords.specification);
        model.put("dosageForm", goodsWords.dosageForm);
        model.put("containEphedra", goodsWords.containEphedra);
        if(goodsWords.pharmaCategoryId>=0){
            model.put("pharmaCategoryId", goodsWords.pharmaCategoryId);
        }
        if(goodsWords.newCategoryLabelId>=0){
            model.put("newCategoryLabelId", goodsWords.newCategoryLabelId);
        }
        model.put("specialSale", goodsWords.specialSale);
        model.put("label", goodsWords.label);
        model.put("chineseHerb", goodsWords.chineseHerb);
        model.put("categoryLabel", goodsWords.categoryLabel);
        model.put("customizedLabel", goodsWords.customizedLabel);
        return model;
    }

    /**
     * Identical to buildScreenCompany apart from the path and an added channelType of 2, matching
     * the list builders.
     */
    public static NetApi buildScreenJXApi(GoodsWords goodsWords){
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.medmall.example/api/goods/search/dosageForm");
        model.put("channelType", 2);
        model.put("columnType", goodsWords.columnType);
        model.put("searchType", goodsWords.searchType);
        model.put("keyWords", goodsWords.keyWords);
        model.put("sortType", goodsWords.sortType);
        model.put("sortOrder", goodsWords.sortOrder);
        model.put("brandId", goodsWords.brandId);
        model.put("manufacturer", goodsWords.manufacturer);
        model.put("preferential", goodsWords.preferential);
        model.put("specification", goodsWords.specification);
        model.put("dosageForm", goodsWords.dosageForm);
        model.put("containEphedra", goodsWords.containEphedra);
        if(goodsWords.pharmaCategoryId>=0){
            model.put("pharmaCategoryId", goodsWords.pharmaCategoryId);
        }
        if(goodsWords.newCategoryLabelId>=0){
            model.put("newCategoryLabelId", goodsWords.newCategoryLabelId);
        }
        model.put("specialSale", goodsWords.specialSale);
        model.put("label", goodsWords.label);
        model.put("chineseHerb", goodsWords.chineseHerb);
        model.put("categoryLabel", goodsWords.categoryLabel);
        model.put("customizedLabel", goodsWords.customizedLabel);
        return model;
    }
    /**
     * Posts the partial search text for suggestions with channelType 2.
     */
    public static NetApi buildHuntHintApi(int searchType, String keyWords){
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        // searchType 0 gets the tag huntHint0; any other value gets huntHint1. Calls of the same
        // kind therefore share one tag name, while the two kinds never share one.
        if(searchType==0){
            model.setTag("huntHint0",600);
        }else{
            model.setTag("huntHint1",600);
        }
        model.setUrl("http://www.medmall.example/api/goods/search/suggest");
        model.put("channelType", 2);
        model.put("searchType", searchType);
        model.put("keyWords", keyWords);
        return model;
    }

    /**
     * Parameterless GET for the full cart contents.
     */
    public static NetApi buildCartApi(){
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.medmall.example/api/goods/cart/getAllBasketApp");
        return model;
    }

    /**
     * 添加购物车
     * @param goodsId
     * @param number
     * @param basketType
     * @return
     */
    public static NetApi buildAddCartApi(int goodsId,double number,int basketType){
        // number is a double here, so fractional quantities such as 1.5 can be sent. The live-room
        // overload below takes an int.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setContentType(CommonModel.ContentType.json);
        model.setUrl("http://www.medmall.example/api/goods/cart/addCart");
        model.put("goodsId", goodsId);
        model.put("type", basketType);
        model.put("number", number);
        return model;
    }

    /**
     * 添加直播购物车
     * @param goodsId
     * @param number
     * @param basketType
     * @return
     */
    public static NetApi buildAddCartApi(String liveRoomId,int goodsId,int number,int basketType){
        // Same cart path and JSON body as the three-argument overload. It adds liveRoomId under
        // the key liveId and takes an integer quantity.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setContentType(CommonModel.ContentType.json);
        model.setUrl("http://www.medmall.example/api/goods/cart/addCart");
        model.put("goodsId", goodsId);
        model.put("type", basketType);
        model.put("number", number);
        model.put("liveId",liveRoomId);
        return model;
    }

    /**
     * 购买保证金
     * @param id 保证金列表id
     * @return
     */
    public static NetApi buildBuyDepositApi(int id){
        // channel is sent as the string "1" here and in buildBuyCouponApi, while buildPlaceApi
        // sends the int 1.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setContentType(CommonModel.ContentType.json);
        model.setUrl("http://www.medmall.example/api//placeOrder/submitPrepaid");
        model.put("id", id);
        model.put("channel","1");

        return model;
    }

    /**
     * 购买优惠券
     * @param id
     * @return
     */
    public static NetApi buildBuyCouponApi(int id){
        // Same body shape as buildBuyDepositApi, posted to the coupon purchase path.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setContentType(CommonModel.ContentType.json);
        model.setUrl("http://www.medmall.example/api//placeOrder/buyCoupons");
        model.put("id", id);
        model.put("channel","1");

        return model;
    }

    /**
     * 兑换金币
     * @param goldCoins
     * @return
     */
    public static NetApi buildExchangeGoldCoinsApi(int goldCoins){
        // The coin amount is the only JSON field.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setContentType(CommonModel.ContentType.json);
        model.setUrl("http://www.medmall.example/api//ExchangeGoldCoins/exchange");
        model.put("goldCoins", goldCoins);

        return model;
    }


    /**
     * 进入抢购车
     * @param goodsId
     * @param number
     * @param flashid
     * @return
     */
    public static NetApi buildAddCartSeckillApi(long goodsId,int number,int flashid){
        // goodsId is a long here, unlike the int ids used by the regular cart builders. The keys
        // are snake_case.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setContentType(CommonModel.ContentType.json);
        model.setUrl("http://www.medmall.example/api/promotion/flashSale/addFlashSaleBasket");
        model.put("goods_id", goodsId);
        model.put("quantity", number);
        model.put("flash_sale_info_id", flashid);
        return model;
    }


    /**
     * 限时秒杀状态查询
     * @param commitId
     * @return
     */
    public static NetApi buildSeckillStatusApi(String commitId){
        // commitId is appended to the path, so a null value produces the text null there.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.medmall.example/api/flashSale/result/"+commitId);
        return model;
    }


    /**
     * 秒杀状态
     * @param goods
     * @return
     */
    public static NetApi buildSeckillStockApi(List<FlashGoods> goods){
        // The whole FlashGoods list is stored under the key data; its element serialisation is
        // left to CommonModel.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.medmall.example/api/promotion/flashSale/getFlashSaleGoodQuantity");
        model.put("data", goods);
        return model;
    }

    /**
     * 删除购物车
     * @param choices
     * @return
     */
    public static NetApi buildDellCartGoodsApi(List<ChoiceGoods> choices){
        // The caller's selections are sent as one JSON list under the key list.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setContentType(CommonModel.ContentType.json);
        model.setUrl("http://www.medmall.example/api/goods/cart/delBasket");
        model.put("list", choices);
        return model;
    }

    /**
     * 修改购物车数量
     * @param goods
     * @return
     */
    public static NetApi buildUpdateCartGNumApi(CartGoods goods, double number){
        // The tag joins basket type and goods id; for example, basket type 2 and id 15 give
        // "2_15". Each cart line gets its own tag name, while repeated updates to the same line
        // share one.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setContentType(CommonModel.ContentType.json);
        model.setTag(goods.getBasketType()+"_"+goods.getId(),700);
        model.setUrl("http://www.medmall.example/api/goods/cart/updateGoodsCart");
        model.put("type", goods.getBasketType());
        model.put("goodsId", goods.getId());
        model.put("number", number);

        // oldBasketType is read from the same getter as type, so the two keys always carry equal
        // values in this request.
        model.put("oldBasketType",goods.getBasketType());
        model.put("group_purchase_sale_id",goods.getGroup_purchase_sale_id());

        return model;
    }

    /**
     * 购物车单选多选
     * @return
     */
    public static NetApi buildUpdateSelect(List<CheckGoods> checkGoods){
        // The check-state list is sent as JSON under the key list, like the delete request.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setContentType(CommonModel.ContentType.json);
        model.setUrl("http://www.medmall.example/api/goods/cart/updateSelect");
        model.put("list", checkGoods);
        return model;
    }

    /**
     * 提交订单
     * @return
     */
    public static NetApi buildSubmitApi(List<ChoiceGoods> list, int isRebate){
        // The isRebate argument is sent under the key paymentMethod, not under a key of its own.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setContentType(CommonModel.ContentType.json);
        model.setUrl("http://www.medmall.example/api/goods/cart/settleAccount");
        model.put("paymentMethod",isRebate);
        model.put("list", list);
        return model;
    }

    /**
     * Same list body as buildSubmitApi, posted to the coupon amount path and without
     * paymentMethod.
     */
    public static NetApi buildgetCouponAmount(List<ChoiceGoods> list){
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setContentType(CommonModel.ContentType.json);
        model.setUrl("http://www.medmall.example/api/goods/cart/getCouponAmount");
        model.put("list", list);
        return model;
    }

    /**
     * 下单
     * @return
     */
    public static NetApi buildPlaceApi(List<ChoiceGoods> list, int fp, int putChannel,String remark,String uniNo){
        // putChannel is sent twice, as type and as paymentMethod. fp travels as invoice, uniNo as
        // referralCode, and channel is fixed at 1.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setContentType(CommonModel.ContentType.json);
        model.setUrl("http://www.medmall.example/api/user/order/submitOrder");
        model.put("cartParams", list);
        model.put("invoice", fp);
        model.put("type", putChannel);
        model.put("remark",remark);
        model.put("referralCode",uniNo);
        model.put("channel",1);
        model.put("paymentMethod",putChannel);
        return model;
    }


    /**
     * 微信支付
     * @param orderId
     * @param orderNumber
     * @param price
     * @return
     */
    public static NetApi buildPayWxApi(String orderId,String orderNumber,double price){
        // The WeChat and Alipay builders send the same three order fields plus channel 2,
        // differing only in path.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.medmall.example/api/pay/wechatPay");
        model.put("orderId", orderId);
        model.put("payableAmount", price);
        model.put("orderNumber",orderNumber);
        model.put("channel",2);
        return model;
    }
    /**
     * 支付宝支付
     * @param orderId
     * @param orderNumber
     * @param price
     * @return
     */
    public static NetApi buildPayZfbApi(String orderId,String orderNumber,double price){
        // Same fields as buildPayWxApi on the Alipay path.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.medmall.example/api/pay/aliPay");
        model.put("orderId", orderId);
        model.put("payableAmount", price);
        model.put("orderNumber",orderNumber);
        model.put("channel",2);
        return model;
    }
    /**
     * 支付查询
     * @param orderId
     * @param orderNumber
     * @return
     */
    public static NetApi buildPayStatusApi(String orderId,String orderNumber){
        // Both identifiers are sent, so the status check works with whichever one the server uses.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.medmall.example/api/pay/paymentStatus");
        model.put("orderNumber", orderNumber);
        model.put("orderId", orderId);
        return model;
    }

    /**
     * 用户获取邮寄地址
     * @return
     */
    public static NetApi buildUserPostApi(){
        // Parameterless GET for the user's delivery addresses.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.medmall.example/api/user/info/deliveryAddress");
        return model;
    }

    /**
     * 用户信息
     * @return
     */
    public static NetApi buildMyInfoApi(){
        // Parameterless GET for the user's home page data.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.medmall.example/api/user/info/myHomePage");
        return model;
    }
    /**
     * 基本信息
     * @return
     */
    public static NetApi buildPersonalApi(){
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.medmall.example/api/user/info/contactInfo");
        return model;
    }
    /**
     *保存
     * @param contactNumber
     * @param email
     * @param qq
     * @return
     */
    public static NetApi buildPersonalSaveApi(String contactNumber,String email,String qq){
        // The three contact fields are posted as given, and null values are passed through to put.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.medmall.example/api/user/info/updateContact");
        model.put("contactNumber",contactNumber);
        model.put("email",email);
        model.put("qq",qq);
        return model;
    }

    /**
     * 获取账户余额
     * @return
     */
    public static NetApi buildAccountBalanceApi(){
        // Parameterless GET for the account balance.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.medmall.example/api/user/account/getAccount");
        return model;
    }
    /**
     * 保证金
     * @param pageNumber
     * @param types
     * @return
     */
    public static NetApi buildApiBut(int pageNumber, List<Integer> types){
        // This endpoint uses page and per_page instead of pageNumber and pageSize. The types list
        // goes under the singular key type, and the page is shifted by one.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.medmall.example/api/user/assets/useLog");
        model.put("type", types);
        model.put("per_page", 40);
        model.put("page", pageNumber+1);
        return model;
    }
    /**
     * 红包顶部
     * @return
     */
    public static NetApi buildRedPacketTop(){
        // Parameterless GET for the asset totals, paired with buildRedPacketBut below.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.medmall.example/api/user/assets/allAmount");
        return model;
    }

    /**
     * 红包
     * @param pageNumber
     * @return
     */
    public static NetApi buildRedPacketBut(int pageNumber){
        // Uses the same page and per_page naming as buildApiBut, with a zero-based argument: 0
        // sends page 1.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.medmall.example/api/user/assets/getHongbao");
        model.put("page", pageNumber+1);
        model.put("per_page", 40);
        return model;
    }
    /**
     * //信用额度
     * @return
     */
    public static NetApi buildCreditMeansApiTop(){
        // Each ...ApiTop builder in this part is a parameterless GET. Its ...ApiBut partner pages
        // the matching item list with a page size of 40 and pageNumber one above the argument.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.medmall.example/api/user/account/getCredit");
        return model;
    }
    /**
     * Paged partner of buildCreditMeansApiTop; argument 0 requests page 1.
     */
    public static NetApi buildCreditMeansApiBut(int pageNumber){
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.medmall.example/api/user/account/getCreditUse");
        model.put("pageSize", 40);
        model.put("pageNumber", pageNumber+1);
        return model;
    }

    /**
     * 爆品乐券
     * @return
     */
    public static NetApi buildExplosiveApiTop(){
        // Parameterless GET, paired with buildExplosiveApiBut.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.medmall.example/api/user/account/getVogueCoin");
        return model;
    }

    /**
     * Same page size and page shift as the other ...ApiBut builders.
     */
    public static NetApi buildExplosiveApiBut(int pageNumber){
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.medmall.example/api/user/account/getVogueCoinItem");
        model.put("pageSize", 40);
        model.put("pageNumber", pageNumber+1);
        return model;
    }

    /**
     * 信用额度
     * @param pageNumber
     * @return
     */
    public static NetApi buildCreditMeansApi(int pageNumber){
        // The page goes into the path instead of a parameter: argument 0 gives a path ending in
        // /1. The Means builders that use a path page follow this pattern.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.medmall.example/api//Credit/creditAndItem/"+ (pageNumber+1));
        return model;
    }
    /**
     * 金币
     * @return
     */
    public static NetApi buildGoldCoinMeansApiTop(){
        // Parameterless GET, paired with buildGoldCoinMeansApiBut.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.medmall.example/api/user/account/getGoldCoin");
        return model;
    }
    /**
     * Same page size and page shift as the other ...ApiBut builders.
     */
    public static NetApi buildGoldCoinMeansApiBut(int pageNumber){
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.medmall.example/api/user/account/getGoldCoinUse");
        model.put("pageSize", 40);
        model.put("pageNumber", pageNumber+1);
        return model;
    }

    /**
     * 红包
     * @param pageNumber
     * @return
     */
    public static NetApi buildRedPacketMeansApi(int pageNumber){
        // Path-paged like buildCreditMeansApi; argument 4 ends the path in /5.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.medmall.example/api//RedPacket/redPacketAndItem/"+(pageNumber+1));
        return model;
    }
    /**
     * 积分
     * @return
     */
    public static NetApi buildMemberPointsMeansApiTop(){
        // Parameterless GET, paired with buildMemberPointsMeansApiBut.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.medmall.example/api/user/account/getMemberPoints");
        return model;
    }
    /**
     * Same page size and page shift as the other ...ApiBut builders.
     */
    public static NetApi buildMemberPointsMeansApiBut(int pageNumber){
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.medmall.example/api/user/account/getMemberPointsUse");
        model.put("pageSize", 40);
        model.put("pageNumber", pageNumber+1);
        return model;
    }

    /**
     * 精品积分
     * @param pageNumber
     * @return
     */
    public static NetApi buildBoutiqueMeansApi(int pageNumber){
        // Path-paged like buildCreditMeansApi.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.medmall.example/api//HighQualityPoints/highQualityPointsAndItem/"+(pageNumber+1));
        return model;
    }

    /**
     * 充值
     * @return
     */
    public static NetApi buildRechargeMeansApiTop(){
        // Parameterless GET, paired with buildRechargeMeansApiBut.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.medmall.example/api/user/account/getDebit");
        return model;
    }
    /**
     * Same page size and page shift as the other ...ApiBut builders.
     */
    public static NetApi buildRechargeMeansApiBut(int pageNumber){
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.medmall.example/api/user/account/getDebitUse");
        model.put("pageSize", 40);
        model.put("pageNumber", pageNumber+1);
        return model;
    }
    /**
     * 提现记录
     * @param pageNumber
     * @return
     */
    public static NetApi buildCashRecdApi(int pageNumber){
        // Same page size and page shift as the ...ApiBut builders.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.medmall.example/api/user/assets/getWithdrawalRecordApp");
        model.put("pageSize", 40);
        model.put("pageNumber", pageNumber+1);
        return model;
    }

    /**
     * 提现申请
     * @param amount
     * @param bankname
     * @param number
     * @param name
     * @return
     */
    public static NetApi buildCashApi(double amount,String bankname,String number,String name){
        // The amount is a double, and the three bank fields are sent under the keys bankName,
        // accountNumber and accountName.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.medmall.example/api/user/assets/withdrawCash");
        model.put("amount", amount);
        model.put("bankName", bankname);
        model.put("accountNumber", number);
        model.put("accountName", name);
        return model;
    }


    /**
     * 系统公告
     * @param pageNumber
     * @return
     */
    public static NetApi buildNoticeApi(int pageNumber){
        // Zero-based page shifted by one, page size 40, both added with put.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.medmall.example/api/user/message/systemMessage");
        model.put("pageNumber", pageNumber+1);
        model.put("pageSize", 40);
        return model;
    }

    /**
     * 平台建议
     * @param pageNumber
     * @return
     */
    public static NetApi buildMsgDemandApi(int pageNumber){
        // The page and a fixed page size of 20 are written into the query string with doubled
        // ampersands instead of added with put. Argument 0 yields pageNumber=1&&pageSize=20&&.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.medmall.example/api/user/message/proposalMessage?pageNumber="+(pageNumber+1)+"&&pageSize=20&&");
        return model;
    }

    /**
     * 意见反馈
     * @param pageNumber
     * @return
     */
    public static NetApi buildMsgFeedbackpi(int pageNumber){
        // Same hand-built query string as buildMsgDemandApi, on the feedback path.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.medmall.example/api/user/message/feedbackMessage?pageNumber="+(pageNumber+1)+"&&pageSize=20&&");
        return model;
    }
    /**
     * 系统公告阅读
     * @return
     */
    public static NetApi buildSysMsgReadApi(String type,String id){
        // type and id are Strings concatenated into the query, so a null becomes the text null.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.medmall.example/api/user/message/readSystemMessage?type="+type+"&&id="+id+"&&");
        return model;
    }
    /**
     * 消息阅读
     * @param type
     * @param id
     * @return
     */
    public static NetApi buildMsgReadApi(int type,int id){
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        // 0 selects the system message path and 1 the proposal path; every other value, including
        // negatives, selects the feedback path. The id is appended to the query with a trailing
        // ampersand.
        if(type==0){
            model.setUrl("http://www.medmall.example/api/user/message/readSystemMessage?id="+id+"&");
        }else if(type==1){
            model.setUrl("http://www.medmall.example/api/user/message/readProposalMessage?id="+id+"&");
        }else{
            model.setUrl("http://www.medmall.example/api/user/message/readFeedbackMessage?id="+id+"&");
        }
        return model;
    }
    /**
     *  查看获得正证资格
     * @return
     */
    public static NetApi buildCheckZpApi(){
        // Parameterless GET for the user's credit type.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.medmall.example/api/user/account/findCreditType");
        return model;
    }


    /**
     * 常购管理
     * @param position
     * @return
     */
    public static NetApi buildRegularApi(int position){
        // Zero-based position, page size 40.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.medmall.example/api/user/transaction/frequentPurchase");
        model.put("pageSize", 40);
        model.put("pageNumber", position+1);
        return model;
    }
    /**
     * 订单列表
     * @param type
     * @param position
     * @param key
     * @param start
     * @param end
     * @param goodsName
     * @return
     */
    public static NetApi buildOrderListApi(int type,int position,String key,String start,String end,String goodsName){
        // The page size here is 30, not the usual 40. The order number, date range and goods name
        // are passed through as given, and null filters reach put as null values.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.medmall.example/api/user/transaction/getGoodsOrderList");
        model.put("type", type);
        model.put("pageSize", 30);
        model.put("pageNumber", position+1);
        model.put("orderNumber", key);
        model.put("start_time", start);
        model.put("end_time", end);
        model.put("goodsName", goodsName);
        return model;
    }
    /**
     * 绑定前验证是否绑定
     * @return
     */
    public static NetApi buildCheckBindApi(){
        // Parameterless GET that returns the bound mobile, used before binding.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.medmall.example/api/user/password/findMobile");
        return model;
    }
    /**
     * 查询资质审核进度
     * @return
     */
    public static NetApi buildUserQualifyApi(){
        // Parameterless GET for the user's qualification progress.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.medmall.example/api/user/qualification/getUserQualification");
        return model;
    }
    /**
     * 资质提交审核
     * @return
     */
    public static NetApi buildQualifySureApi(){
        // A GET, not a POST, even though it submits the qualification for review; it has no
        // parameters.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.medmall.example/api/user/qualification/confirm");
        return model;
    }
    /**
     * 绑定手机
     * @param phone
     * @return
     */
    public static NetApi buildBindCodeApi(String phone){
        // Wraps the phone in a one-element list like the other SMS-sending builders.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.medmall.example/api/user/password/mobileSendSms");
        model.put("phone", Arrays.asList(phone));
        return model;
    }
    /**
     * 绑定手机
     * @param phone
     * @return
     */
    public static NetApi buildBindCode2Api(String phone){
        // Builds exactly the same request as buildBindCodeApi.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.medmall.example/api/user/password/mobileSendSms");
        model.put("phone", Arrays.asList(phone));
        return model;
    }
    /**
     * 绑定验证码校验
     * @param phone
     * @return
     */
    public static NetApi buildBindCheckCodeApi(String phone,String code){
        // Sends phone and code as plain strings to the mobile verification path.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.medmall.example/api/user/password/mobileVerification");
        model.put("phone", phone);
        model.put("code", code);
        return model;
    }
    /**
     * 绑定手机提交
     * @param oldPhone
     * @param newPhone
     * @param code
     * @return
     */
    public static NetApi buildBindPhoneApi(String oldPhone,String newPhone,String code){
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.medmall.example/api/user/password/mobileChange");
        // TextUtils.isEmpty is true for both null and "", and either case sends a fixed text
        // literal as oldPhone instead of an empty value.
        model.put("oldPhone", TextUtils.isEmpty(oldPhone)?"未绑定":oldPhone);
        model.put("newPhone", newPhone);
        model.put("code", code);
        return model;
    }
    /**
     * 修改密码验证码
     * @param phone
     * @return
     */
    public static NetApi buildUpdatePsdCodeApi(String phone){
        // List-wrapped phone, as in the other SMS senders.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.medmall.example/api/user/password/modifySendSms");
        model.put("phone", Arrays.asList(phone));
        return model;
    }
    /**
     * 修改密码
     * @param phone
     * @param password
     * @param code
     * @return
     */
    public static NetApi buildUpdatePsdApi(String phone,String code,String password){
        // Note the parameter order: phone, code, password. It differs from the key order used in
        // the body, and callers passing positional strings must follow the signature.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("https://www.medmall.example/api/user/password/modifyVerification");
        model.put("phone", phone);
        model.put("password", password);
        model.put("code", code);
        return model;
    }
    /**
     * 忘记密码验证码
     * @param phone
     * @return
     */
    public static NetApi buildForgetPsdCodeApi(String phone){
        // List-wrapped phone, as in the other SMS senders.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.medmall.example/api/user/password/resetSendSms");
        model.put("phone", Arrays.asList(phone));
        return model;
    }
    /**
     * Same argument order and keys as buildUpdatePsdApi, on the reset path, over https.
     */
    public static NetApi buildForgetPsdApi(String phone,String code,String password){
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("https://www.medmall.example/api/user/password/verifyResetPassword");
        model.put("phone", phone);
        model.put("password", password);
        model.put("code", code);
        return model;
    }
    /**
     * 充值流水
     * @param type
     * @param position
     * @return
     */
    public static NetApi buildOrderRechargeApi(int type,int position){
        // The type filter plus the zero-based position, with a page size of 40.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.medmall.example/api/user/transaction/rechargePackageOrder");
        model.put("type", type);
        model.put("pageSize", 40);
        model.put("pageNumber", position+1);
        return model;
    }
    /**
     * 账期流水
     * @param position
     * @return
     */
    public static NetApi buildOrderPeriodApi(int position){
        // Zero-based position, page size 40.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.medmall.example/api/user/account/getCreditOrders");
        model.put("pageSize", 40);
        model.put("pageNumber", position+1);
        return model;
    }
    /**
     * 再次代购
     * @param orderNumber
     * @return
     */
    public static NetApi buildOrderBuyApi(String orderNumber){
        // Posts the order number so the server can add that order's goods back to the cart.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.medmall.example/api/goods/cart/addGoods");
        model.put("orderNumber", orderNumber);
        return model;
    }

    /**
     * 取消订单
     * @param orderNumber
     * @return
     */
    public static NetApi buildOrderCancelApi(String orderNumber){
        // orderType is always 0 for this cancel path.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.medmall.example/api//CancelOrder/cancel");
        model.put("orderNumber", orderNumber);
        model.put("orderType", 0);
        return model;
    }

    /**
     *取消订单
     * @param orderNumber
     * @return
     */
    public static NetApi cancelOrder(String orderNumber){
        // A second cancel request: a GET on a different path that sends the orderNumber argument
        // under the key orderId.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.medmall.example/api/user/transaction/cancelOrder");
        model.put("orderId", orderNumber);
        return model;
    }

    /**
     *订单详情
     * @param orderNumber
     * @return
     */
    public static NetApi buildOrderDetailApi(String orderNumber){
        // GET keyed by order number.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.medmall.example/api/user/transaction/getOrderItem");
        model.put("orderNumber", orderNumber);
        return model;
    }
    /**
     * 商品列表
     * @param orderNumber
     * @return
     */
    public static NetApi buildOrderGoodsApi(String orderNumber){
        // Same order-number-only shape as buildOrderDetailApi, on the goods path.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.medmall.example/api/user/transaction/goods");
        model.put("orderNumber", orderNumber);
        return model;
    }

    /**
     * 余额支付
     * @param orderNumber
     * @param amount
     * @return
     */
    public static NetApi buildOrderBalanceApi(String orderNumber,double amount){
        // The amount is a double, posted with the order number.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.medmall.example/api//DeductionAccount/deduction");
        model.put("orderNumber", orderNumber);
        model.put("amount", amount);

        return model;
    }
    /**
     * 上传小票
     * @param orderNumber
     * @param data
     * @return
     */
    public static NetApi buildOrderReceiptApi(String orderNumber,List<String> data){
        // The picture list, presumably paths returned by buildUpImgApi, is sent whole under
        // pictures.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.medmall.example/api//Receipt/upload");
        model.put("orderNumber", orderNumber);
        model.put("pictures", data);
        return model;
    }
    /**
     * 抽奖
     * @return
     */
    public static NetApi buildOrderLuckApi(){
        // Parameterless GET for the lottery draw count.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.medmall.example/api//LuckyDraw/luckyDrawTimes");
        return model;
    }
    /**
     * 求购我的需求
     * @param position
     * @return
     */
    public static NetApi buildDemandListApi(int position){
        // Zero-based position, page size 40.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.medmall.example/api/user/info/myProposal");
        model.put("pageSize", 40);
        model.put("pageNumber", position+1);
        return model;
    }
    /**
     * 增加求购
     * @return
     */
    public static NetApi buildAddDemandApi(DemandData data, List<String> pic){
        // data must be non-null. Six values come through getters and expirationTime through direct
        // field access. pic is stored as one list value.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.medmall.example/api/user/info/addProposal");
        model.put("name", data.getName());
        model.put("specification", data.getSpecification());
        model.put("manufacturer", data.getManufacturer());
        model.put("leaveMessage", data.getLeaveMessage());
        model.put("price", data.getPrice());
        model.put("quantity", data.getQuantity());
        model.put("picture", pic);
        model.put("expirationTime", data.expirationTime);
        return model;
    }

    /**
     * 增加反馈
     * @return
     */
    public static NetApi buildAddFeedbackApi(FeedbackBean feedbackBean, List<String> pic){
        // Reads three public fields of feedbackBean, so it must be non-null; the picture list is
        // passed through.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.medmall.example/api/user/info/addFeedback");
        model.put("type", feedbackBean.type);
        model.put("content", feedbackBean.content);
        model.put("mobile", feedbackBean.mobile);
        model.put("picture", pic);
        return model;
    }

    /**
     *电子协议
     * @return
     */
    public static NetApi buildContractInfoApi(){
        // Parameterless GET for the contract.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.medmall.example/api//Contract/getContract");
        return model;
    }

    /**
     * 收藏列表
     * @param position
     * @return
     */
    public static NetApi buildCollectListApi(int position){
        // Zero-based position, page size 40.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.medmall.example/api/user/info/myCollectionGoods");
        model.put("pageSize", 40);
        model.put("pageNumber", position+1);
        return model;
    }


    /**
     * 收藏列表移除
     * @param goodIds
     * @return
     */
    public static NetApi buildCollectDellApi(List<Integer> goodIds){
        // Same delete path and type 1 as the list form of buildGoodsCollectApi with a non-1
        // action, but without the JSON content type, so the body is encoded differently.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.medmall.example/api/goods/favorite/delGoods");
        model.put("ids", goodIds);
        model.put("type", 1);
        return model;
    }

    /**
     * 收藏列表加购
     * @param goodIds
     * @return
     */
    public static NetApi buildCollectBuyApi(List<Integer> goodIds){
        // The id list goes under the singular key goodsId.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.medmall.example/api/goods/cart/addGoodsCart");
        model.put("goodsId", goodIds);
        return model;
    }
    /**
     * 转账
     * @param pictures
     * @param orderId
     * @return
     */
    public static NetApi transferAccount(List<String> pictures, String orderId){
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.medmall.example/api/user/transaction/transferAccount");
        model.put("picture", pictures);
        model.put("orderId", orderId);
        return model;
    }
    /**
     * 购物车信息
     * @return
     */

    public static NetApi buildGetBasketCount(){
        // A GET that still sets the JSON content type, unlike the other GET builders.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setContentType(CommonModel.ContentType.json);
        model.setUrl("http://www.medmall.example/api/goods/cart/getBasketCount");
        return model;
    }

    /**
     * 上传图片
     * @param file
     * @param type
     * @return
     */
    public static NetApi buildUpImgApi(File file, int type){
        // The File goes under the array-style key image[]; type is a plain int beside it.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.medmall.example/api/common/uploadPicture");
        model.put("image[]", file);
        model.put("type", type);
        return model;
    }

    /**
     * 上传资质审核图片
     * @param type
     * @param file
     * @return
     */
    public static NetApi buildUpQualificationImgApi(int type, File file){
        // The File goes under the key file, and the type argument is sent as process.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.medmall.example/api//Qualification/upLoadQualify");
        model.put("file", file);
        model.put("process", type);
        return model;
    }
    /**
     * 上传签名资料
     * @param file
     * @return
     */
    public static NetApi buildUpSignImgApi(File file){
        // The contract upload takes only the file.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.medmall.example/api//Contract/upload");
        model.put("file", file);
        return model;
    }

    /**
     * 提请签署
     * @return
     */
    public static NetApi buildUpSignApi(String ibc,String signBm,String ibc2,String sign2,String signM){
        // The two sponsor fields are always sent. The spouse and marriage fields are added only
        // when non-empty, since TextUtils.isEmpty is true for null and "".
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.medmall.example/api//Contract/edit");
        model.put("contract_sponsor_id_card_file", ibc);
        model.put("contract_sponsor_sign", signBm);
        if(!TextUtils.isEmpty(ibc2))model.put("contract_sponsor_spouse_id_card_file", ibc2);
        if(!TextUtils.isEmpty(sign2))model.put("contract_sponsor_spouse_sign", sign2);
        if(!TextUtils.isEmpty(signM))model.put("contract_marriage_file", signM);
        return model;
    }

    /**
     * 查询签署状态
     * @return
     */
    public static NetApi buildSignApi(){
        // Parameterless GET for the signing status.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.medmall.example/api//Contract/sign");
        return model;
    }




    /**
     * The scanned code goes under the key barCode.
     */
    public static NetApi buildQueryCodeApi(String code) {
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.medmall.example/api/goods/barCode");
        model.put("barCode", code);
        return model;
    }

    /**
     * 直播列表
     * @param activeTag
     * @param pageIndex
     * @return
     */
    public static NetApi buildLiveRoom(int activeTag,int pageIndex){
        // activeTag 1 selects the current rooms path and 2 the pre-query path; any other value
        // selects a third path. pageIndex is zero-based in every case.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        if(activeTag==1){
            model.setUrl("http://www.medmall.example/api//client/liveRoom/query");
        }else if(activeTag==2){
            model.setUrl("http://www.medmall.example/api//client/liveRoom/preQuery");
        }else{
            model.setUrl("http://www.medmall.example/api//ty");
        }
        model.put("pageNumber", 1+pageIndex);
        return model;
    }

    /**
     * 详情
     * @param roomId
     * @return
     */
    public static NetApi buildLiveRoomDetail(String roomId){
        // roomId is appended to the path.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.medmall.example/api//client/liveRoom/info/"+roomId);
        return model;
    }
    /**
     * 直播状态
     * @param roomId
     * @return
     */
    public static NetApi buildLiveState(String roomId){
        // roomId is appended to the path.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.medmall.example/api//client/liveRoom/stateQuery/"+roomId);
        return model;
    }


    /**
     * 进出直播间
     * @param isIn
     * @param num
     * @return
     */
    public static NetApi buildLiveInOut(int isIn,String num){
        // Only isIn 1 selects the enter path; every other value selects the leave path. The room
        // number is appended to the path in both cases.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        if(isIn==1){
            model.setUrl("http://www.medmall.example/api//client/liveRoom/in/"+num);
        }else {
            model.setUrl("http://www.medmall.example/api//client/liveRoom/out/"+num);
        }
        return model;
    }

    /**
     * 直播商品
     * @param num
     * @param pageIndex
     * @return
     */
    public static NetApi buildLiveGoods(String num,int pageIndex){
        // Zero-based page index with a fixed page size of 200.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.medmall.example/api//client/goods/query");
        model.put("roomId",num);
        model.put("pageNumber", 1+pageIndex);
        model.put("pageSize", 200);
        return model;
    }

    /**
     * Parameterless GET for a generated nickname.
     */
    public static NetApi buildLiveRandomName(){
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.medmall.example/api//client/liveRoom/get/nickName");
        return model;
    }

    /**
     * The empty-string concatenation turns a null nickname into the text null rather than a null
     * value.
     */
    public static NetApi buildLiveRedContent(int id,String nickname){
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.medmall.example/api//client/liveRoom/redPack/get/");
        model.put("redPackId",id);
        model.put("nickname",""+nickname);
        return model;
    }

    /**
     * 关键词版本
     * @param version
     * @return
     */
    public static NetApi buildLiveKeyWord(String version){
        // The version argument is used as the entire URL, not as a parameter. The concatenation
        // turns null into the text null, which is not a usable address.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl(""+version);
        return model;
    }


    /**
     * Parameterless GET on the sensitive-words address query path.
     */
    public static NetApi buildLiveKeyWordVersion(){
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.medmall.example/api//client/liveRoom/sensitive/addressQuery");
        return model;
    }

    /**
     * 关联专区广告
     * @return
     */
    public static NetApi buildRelationAreaApi(){
        // Parameterless GET for the combination sale list.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.medmall.example/api//CombinationSale/list");
        return model;
    }
    /**
     *关联商品列表
     * @param id
     * @param field
     * @param sort
     * @param key
     * @param position
     * @return
     */
    public static NetApi buildRelationDetailApi(String id,String field,String sort,String key,int position){
        // clientType is fixed at 3 here, while the ad builders use 1. The sort column, sort rule
        // and keywords are passed through, and position is shifted by one.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.medmall.example/api//api/goods/listCombinationGoods");
        model.put("combinationSaleId",id);
        model.put("orderColumn",field);
        model.put("orderRule",sort);
        model.put("keywords",key);
        model.put("pageSize",40);
        model.put("clientType",3);
        model.put("pageNumber",position+1);
        return model;
    }
    /**
     * position is sent unshifted, so the caller supplies the actual page number. keywords is
     * always the empty string, and type is sent as pageType.
     */
    public static NetApi buildPromotionAreaApi1(int position,String type,int columnType){
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.POST);
        model.setUrl("http://www.medmall.example/api/goods/goodsInfo/listGoods");

        model.put("pageSize", 40);
        model.put("pageNumber", position);
        model.put("columnType", columnType);
        model.put("pageType", type);
        model.put("keywords", "");
        return model;
    }
    /**
     * 优惠券领取
     * @return
     */
    public static NetApi buildPromotionAreaCouponApi(){
        // Parameterless GET for the coupon collection list.
        CommonModel model=new CommonModel();
        model.setMethod(CommonModel.Method.GET);
        model.setUrl("http://www.medmall.example/api/CouponCollectionCenter/getCouponList");
        return model;
    }




}
