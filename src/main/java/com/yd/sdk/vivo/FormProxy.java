/*
 * Starts the channel's account, analytics and ad SDKs when the application starts, and adds a
 * floating help ball when an activity starts. applicationInit calls initAccount and then initAD,
 * and tells the listener it succeeded as soon as both calls return. The ad SDK's own result
 * arrives later through VInitCallback and is only logged. Keys such as app_id, media_id and
 * app_key are read from PlacementIdUtil under the "vivo" and "umeng" groups. initSDK builds a
 * FloatBallManager with two menu items and shows the ball 3 s later on the main thread.
 */
package com.yd.sdk.vivo;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.huxq17.floatball.libarary.FloatBallManager;
import com.huxq17.floatball.libarary.floatball.FloatBallCfg;
import com.huxq17.floatball.libarary.menu.FloatMenuCfg;
import com.huxq17.floatball.libarary.menu.MenuItem;
import com.huxq17.floatball.libarary.utils.BackGroudSeletor;
import com.huxq17.floatball.libarary.utils.DensityUtil;
import com.oo.sdk.commonlibrary.DialogAgreement;
import com.oo.sdk.proxy.IFormProxy;
import com.oo.sdk.proxy.listener.IInitSDKListener;
import com.oo.sdk.utils.DialogService;
import com.oo.sdk.utils.LogUtil;
import com.oo.sdk.utils.PlacementIdUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.model.VLocation;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.unionsdk.open.VivoConfigInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.lang.ref.WeakReference;

public class FormProxy implements IFormProxy {

    private WeakReference<Activity> weakReference;
    /**
     * Passed to VivoConfigInfo.setPassPrivacy, so initAccount always passes true there.
     */
    private static final boolean PRIVACY_EXIT = true;
    private static final int CHECK_NETWORK = 17;
    private FloatBallManager mFloatballManager;
    /**
     * Bound to the main looper, so the delayed show posted in initSinglePageFloatball runs on the
     * UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {

            }
            return true;
        }
    });


    /**
     * The context must be an Application, because initAD casts it. Any other Context throws
     * ClassCastException before the listener is called.
     */
    @Override
    public void applicationInit(Context context, IInitSDKListener mInitSDKListener) {
        initAccount(context);
        initAD(context);
        if (mInitSDKListener != null) {
            mInitSDKListener.onInitSuccess();
        }
    }


    /**
     * SDK初始化 vivo渠道有账号相关的sdk,游戏方需在application进行sdk初始化并且设置隐私协议内容
     *
     * @param context
     */
    public static void initAccount(Context context) {
        // Boolean.valueOf(String) gives true only for "true" in any letter case. A missing key
        // gives null and so false.
        Boolean isDebug = Boolean.valueOf(PlacementIdUtil.getPlacements(context, "vivo").get("is_debug"));
        String appId = PlacementIdUtil.getPlacements(context, "vivo").get("app_id");//vivo的application ID
        VivoConfigInfo configInfo = new VivoConfigInfo();
        configInfo.setPassPrivacy(PRIVACY_EXIT);//如果已经阅读交由SDK处理隐私政策则传true，否则传false
        VivoUnionSDK.initSdk(context, appId, isDebug, configInfo);
    }

    /**
     * SDK的其他初始化 友盟初始化 vivo广告的sdk初始化
     *
     * @param context
     */
    public static void initAD(Context context) {
        // The app key comes from the "umeng" placements, the channel is "vivo", the device type is
        // a phone, and no push secret is passed.
        UMConfigure.init(context, PlacementIdUtil.getPlacements(context, "umeng").get("app_key"), "vivo", UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        UMConfigure.setLogEnabled(false);
        String mediaId = PlacementIdUtil.getPlacements(context, "vivo").get("media_id"); //媒体ID
        // Debug logging is off, and the custom controller below answers which device data the ad
        // SDK may read.
        VAdConfig adConfig = new VAdConfig.Builder().setMediaId(mediaId) //设置媒体ID
                .setDebug(false) //SDK日志开关
                .setCustomController(new VCustomController() {
                    // Location use is refused, phone state is allowed, Wi-Fi state and external
                    // storage writes are refused, and personalized recommendation is allowed.
                    @Override
                    public boolean isCanUseLocation() {
                        return false;
                    }

                    @Override
                    public VLocation getLocation() {
                        try {
                            // Both values are parsed from fixed literals. If parsing throws, the
                            // empty catch falls through and null is returned.
                            return new VLocation(Double.parseDouble("568.35"), Double.parseDouble("198.35"));
                        } catch (Exception e) {

                        }
                        return null;
                    }

                    @Override
                    public boolean isCanUsePhoneState() {
                        return true;
                    }

                    @Override
                    public String getImei() {
                        // A fixed literal is returned rather than a value read from the device.
                        return "129948456089";
                    }

                    @Override
                    public boolean isCanUseWifiState() {
                        return false;
                    }

                    @Override
                    public boolean isCanUseWriteExternal() {
                        return false;
                    }

                    /**
                     * 是否允许个性化推荐
                     */
                    @Override
                    public boolean isCanPersonalRecommend() {
                        return true;
                    }
                })
                .build();
        // The cast requires context to be the Application object. suceess and failed only log, so
        // the caller of initAD learns nothing of the outcome.
        VivoAdManager.getInstance().init((Application) context, adConfig, new VInitCallback() {
            @Override
            public void suceess() {
                LogUtil.d("vivo广告sdk初始化成功");
            }

            @Override
            public void failed(VivoAdError error) {
                LogUtil.e(String.format("vivo广告sdk初始化失败，渠道错误码: %1d,渠道错误信息: %2s", error.getCode(), error.getMsg()));
            }
        });
    }


    /**
     * The listener is told of success right after the ball is set up. Calling this again builds a
     * new FloatBallManager into the same field. The delayed show reads that field when it runs, so
     * two calls within 3 s both show the newest manager.
     */
    @Override
    public void initSDK(Activity activity, IInitSDKListener mInitSDKListener) {
        addGameBtn(activity);
        weakReference = new WeakReference<>(activity);
        if (mInitSDKListener != null) {
            mInitSDKListener.onInitSuccess();
        }
    }

    /**
     * 添加游戏帮助悬浮球
     */
    private void addGameBtn(Activity activity) {
        initSinglePageFloatball(activity);
    }


    /**
     * 初始化单页模式floatball
     */
    private void initSinglePageFloatball(Activity activity) {
        //构建FloatBall配置参数
        int ballSize = DensityUtil.dip2px(activity, 45);
        // Drawables are looked up by resource name through BackGroudSeletor.
        Drawable logo = BackGroudSeletor.getdrawble("ic_floatball",activity);
        FloatBallCfg ballCfg = new FloatBallCfg(ballSize, logo, FloatBallCfg.Gravity.RIGHT_CENTER);
        //构建Menu菜单样式
        int menuItemSize = DensityUtil.dip2px(activity, 180);
        int menuItemPadding = DensityUtil.dip2px(activity, 40);
        // The 180 dp menu size and 40 dp item padding are converted to pixels for the activity's
        // screen by DensityUtil.dip2px.
        FloatMenuCfg menuCfg = new FloatMenuCfg(menuItemSize, menuItemPadding);
        //创建FloatBallManager
        mFloatballManager = new FloatBallManager(activity, ballCfg, menuCfg);
        //添加MenuItem
        addFloatMenuItem(activity);
        //延时显示floatball
        handler.postDelayed(() -> mFloatballManager.show(), 3000);

    }

    /**
     * Must run after mFloatballManager is assigned, because both item actions call closeMenu on it
     * and the chain below adds the items to it.
     */
    private void addFloatMenuItem(Activity activity) {
        MenuItem helpMenu = new MenuItem(BackGroudSeletor.getdrawble("ic_help",activity)) {
            @Override
            public void action() {
                // Shows the help dialog first, then closes the menu so the ball returns to its
                // folded state.
                DialogService.show(activity);
                mFloatballManager.closeMenu();
            }
        };
        MenuItem privacyMenu = new MenuItem(BackGroudSeletor.getdrawble("ic_privacy",activity)) {
            @Override
            public void action() {
                DialogAgreement.show(activity);
                mFloatballManager.closeMenu();
            }
        };

        // addMenuItem returns the manager, so the items are added in order, help then privacy.
        // buildMenu runs last, after both are added.
        mFloatballManager.addMenuItem(helpMenu)
                .addMenuItem(privacyMenu)
                .buildMenu();
    }

}
