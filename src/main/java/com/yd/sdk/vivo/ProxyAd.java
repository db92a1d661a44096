/*
 * Single access point for this channel's proxies. getInstance returns one eagerly built ProxyAd,
 * and each getter reads a field of the one-constant enum ProxyAdHolder. The holder builds one
 * object of each proxy type when the enum is first used, so every caller shares the same form,
 * banner, video, native, splash and account objects. Three getters return null, so callers must
 * check their result.
 */
package com.yd.sdk.vivo;

import com.oo.sdk.proxy.IAccount;
import com.oo.sdk.proxy.IBannerAd;
import com.oo.sdk.proxy.IBaseProxyAd;
import com.oo.sdk.proxy.IFormProxy;
import com.oo.sdk.proxy.IFullVideoAd;
import com.oo.sdk.proxy.IInsertAd;
import com.oo.sdk.proxy.IInsertVideoAd;
import com.oo.sdk.proxy.INativeAd;
import com.oo.sdk.proxy.INativeBannerAd;
import com.oo.sdk.proxy.INativeInsertAd;
import com.oo.sdk.proxy.IRewardAd;
import com.oo.sdk.proxy.ISplashAd;

public class ProxyAd implements IBaseProxyAd {
    /**
     * Built when ProxyAd is loaded. The private constructor keeps it the only instance.
     */
    private static final ProxyAd PROXY_AD = new ProxyAd();

    /**
     * 构造方法
     */
    private ProxyAd() {

    }

    /**
     * 获取实例
     */
    public static ProxyAd getInstance() {
        return PROXY_AD;
    }

    /**
     * The JVM initializes the enum once, on the first getter call that touches it. Each proxy is
     * therefore constructed once and then reused.
     */
    private enum ProxyAdHolder {
        /**
         * Arguments follow the constructor order, not the field order. After fullVideoAd come
         * insertVideoAd and nativeAd.
         */
        PROXYADHOLDER(new FormProxy(), new ProxyBanner(), new ProxyInsert(), new ProxyReward(), new ProxyFullVideo(), new ProxyInsertVideo(), new ProxyNative(), new ProxySplash(), new ProxyAccount());
        public IFormProxy formProxy;
        public IBannerAd bannerAd;
        public IInsertAd insertAd;
        public IInsertVideoAd insertVideoAd;
        public IRewardAd rewardAd;
        public IFullVideoAd fullVideoAd;
        public INativeAd nativeAd;
        public ISplashAd splashAd;
        public IAccount account;

        /**
         * Each argument is stored in the field of the same interface type, so the order of
         * assignments does not matter.
         */
        ProxyAdHolder(IFormProxy formProxy, IBannerAd bannerAd, IInsertAd insertAd, IRewardAd rewardAd, IFullVideoAd fullVideoAd, IInsertVideoAd insertVideoAd, INativeAd nativeAd, ISplashAd splashAd, IAccount account) {
            this.formProxy = formProxy;
            this.bannerAd = bannerAd;
            this.insertAd = insertAd;
            this.insertVideoAd=insertVideoAd;
            this.rewardAd = rewardAd;
            this.fullVideoAd = fullVideoAd;
            this.nativeAd = nativeAd;
            this.splashAd = splashAd;
            this.account = account;
        }

    }

    @Override
    public IBannerAd getBannerProxyAd() {
        return ProxyAdHolder.PROXYADHOLDER.bannerAd;
    }

    @Override
    public IInsertAd getInsertProxyAd() {
        return ProxyAdHolder.PROXYADHOLDER.insertAd;
    }

    /**
     * The name matches the IBaseProxyAd method it overrides.
     */
    @Override
    public IInsertVideoAd getgetInsertVideoProxyAd() {
        return ProxyAdHolder.PROXYADHOLDER.insertVideoAd;
    }

    @Override
    public IRewardAd getRewardProxyAd() {
        return ProxyAdHolder.PROXYADHOLDER.rewardAd;
    }

    @Override
    public ISplashAd getSplashProxyAd() {
        return ProxyAdHolder.PROXYADHOLDER.splashAd;
    }

    @Override
    public IFullVideoAd getFullVideoProxyAd() {
        return ProxyAdHolder.PROXYADHOLDER.fullVideoAd;
    }

    @Override
    public IFormProxy getFormProxy() {
        return ProxyAdHolder.PROXYADHOLDER.formProxy;
    }

    @Override
    public INativeAd getNativeProxyAd() {
        return ProxyAdHolder.PROXYADHOLDER.nativeAd;
    }

    @Override
    public IAccount getAccountProxy() {
        return ProxyAdHolder.PROXYADHOLDER.account;
    }

    /**
     * No object is held for full video without cool-down, native banner or native insert. These
     * three getters return null.
     */
    @Override
    public IFullVideoAd getFullVideoNoCDProxyAd() {
        return null;
    }

    @Override
    public INativeBannerAd getNativeBannerProxyAd() {
        return null;
    }

    @Override
    public INativeInsertAd getNativeInsertProxyAd() {
        return null;
    }
}
