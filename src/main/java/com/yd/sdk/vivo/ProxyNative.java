/*
 * Shows vivo native feed ads in a LinearLayout that is laid over the host Activity's content.
 * initNative inflates "layout_native_ad", keeps its "ll_container" and prepares a params builder
 * for the "native_id" placement. loadNative requests one ad, and nativeAdListener stores the
 * returned responses and sets isReady. showNative clears the container and renders each stored
 * response in a style chosen by its material mode. Each style inflates a VivoNativeAdContainer
 * layout by resource name, fills text and Picasso images, draws the ad mark, appends the view to
 * the container and registers it with the response. initNative must run before loadNative and
 * showNative.
 */
package com.yd.sdk.vivo;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.oo.sdk.proxy.INativeAd;
import com.oo.sdk.proxy.listener.INativeAdProxyListener;
import com.oo.sdk.utils.IdentifierGetter;
import com.oo.sdk.utils.LogUtil;
import com.oo.sdk.utils.PlacementIdUtil;
import com.squareup.picasso.Picasso;
import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.nativead.NativeAdParams;
import com.vivo.mobilead.nativead.VivoNativeAd;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.base.view.NativeVideoView;
import com.vivo.mobilead.unified.base.view.VivoNativeAdContainer;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * vivo信息流广告接口实现
 */
public class ProxyNative implements INativeAd {
    /**
     * Held weakly; every method calls get() on it, so once the Activity has been collected those
     * calls receive null.
     */
    private WeakReference<Activity> weakReference;
    /**
     * 信息流广告位置需要挂载的容器View
     */
    private LinearLayout llContainer;
    /**
     * 广告参数构建器
     */
    private NativeAdParams.Builder builder;
    /**
     * Rebuilt from builder on every loadNative call.
     */
    private NativeAdParams adParams;
    /**
     * 信息流广告对象
     */
    private VivoNativeAd vivoNativeAd;
    /**
     * 广告数据列表
     */
    private List<NativeResponse> nativeResponseList;
    /**
     * Set by showVideo to the video view of the most recently rendered video ad; each later video
     * ad replaces it.
     */
    private NativeVideoView videoView;
    /**
     * 广告是否准备好
     */
    private boolean isReady = false;

    /**
     * The layout is inflated with no parent and attached with addContentView at MATCH_PARENT width
     * and WRAP_CONTENT height, so it sits over the existing content instead of replacing it.
     * Calling this again adds a second layout and points llContainer at the new one.
     */
    @Override
    public void initNative(Activity activity) {
        weakReference = new WeakReference<>(activity);
        //加载需要挂载广告的布局
        View view = LayoutInflater.from(weakReference.get()).inflate(IdentifierGetter.getLayoutIndentifier(weakReference.get(), "layout_native_ad"), null);

        // Resource ids are resolved by name at runtime through IdentifierGetter, so the layout
        // must define a view with id "ll_container".
        llContainer = view.findViewById(IdentifierGetter.getIDIndentifier(activity, "ll_container"));

        //创建广告对象参数
        String id = PlacementIdUtil.getPlacements(activity, "vivo").get("native_id");
        // The placement id is read from the "vivo" placements map under the key "native_id"; the
        // ad count is set later, in loadNative.
        builder = new NativeAdParams.Builder(id);

        //布局参数
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        activity.addContentView(view, params);
    }

    /**
     * Each call creates a new VivoNativeAd, and the result arrives asynchronously in
     * nativeAdListener. It depends on builder from initNative. isReady is not cleared here, so a
     * value of true from an earlier load remains.
     */
    @Override
    public void loadNative() {

        builder.setAdCount(1);
        adParams = builder.build();

        //创建广告对象
        vivoNativeAd = new VivoNativeAd(weakReference.get(), adParams, nativeAdListener);
        //请求广告
        vivoNativeAd.loadAd();

    }

    /**
     * Becomes true after the first successful load, and no code in this class sets it back to
     * false.
     */
    @Override
    public boolean isReady() {
        return isReady;
    }

    /**
     * Renders only when a load has delivered responses; otherwise it does nothing. Clearing the
     * container first means that a repeated call replaces the views already shown instead of
     * stacking them, and the same stored responses are rendered and registered again.
     */
    @Override
    public void showNative(INativeAdProxyListener mINativeAdProxyListener) {
        if (nativeResponseList != null && nativeResponseList.size() > 0) {
            llContainer.removeAllViews();
            for (NativeResponse response : nativeResponseList) {
                doShowAd(response);
            }
        }
    }


    @Override
    public void onDestroy() {
    }

    /**
     * Shared by every VivoNativeAd that loadNative creates, so every load writes into the same
     * nativeResponseList and isReady.
     */
    private NativeAdListener nativeAdListener = new NativeAdListener() {

        @Override
        public void onADLoaded(List<NativeResponse> list) {
            // A null list, an empty list or a null first element is ignored. The previous list and
            // isReady are then left as they were, so ads from an earlier load can still be shown.
            if (list == null || list.size() <= 0 || list.get(0) == null) {
                return;
            }
            nativeResponseList = list;
            isReady = true;
            LogUtil.d("onADLoaded -- size :  " + list.size());
            for (NativeResponse response : list) {
                // 获取价格
                response.getPrice();
            }
        }

        @Override
        public void onNoAD(AdError adError) {
            // Only logged. The stored list and isReady are unchanged.
            LogUtil.d("onNoAD:" + adError);
        }

        @Override
        public void onClick(NativeResponse nativeResponse) {
            LogUtil.d("onClick" + nativeResponse);
        }

        @Override
        public void onAdShow(NativeResponse nativeResponse) {
            LogUtil.d("onAdShow");
        }
    };


    /**
     * Chooses the rendering style from getMaterialMode(). A null response, or any mode other than
     * -1, 1, 2, 3 or 4, adds nothing to the container.
     */
    private void doShowAd(NativeResponse response) {
        if (response != null) {
            switch (response.getMaterialMode()) {
                case -1://无图
                    showNoneImageAd(response, llContainer);
                    break;
                case 1:// 多图
                    showMultiImageAd(response, llContainer);
                    break;
                case 2:// 大图
                    showLargeImageAd(response, llContainer);
                    break;
                case 3:// 小图
                    showTinyImageAd(response, llContainer);
                    break;
                case 4:// 视频
                    showVideo(response, llContainer);
                    break;
            }
        }
    }

    /**
     * 视频流广告
     *
     * @param response
     * @param llContainer
     */
    private void showVideo(NativeResponse response, ViewGroup llContainer) {
        // Unlike the image styles, this style registers a video view with the response and starts
        // playback right away.
        final VivoNativeAdContainer adView = (VivoNativeAdContainer) LayoutInflater.from(weakReference.get()).inflate(IdentifierGetter.getLayoutIndentifier(weakReference.get(), "layout_stream_video"), null);
        //广告视频控件
        videoView = adView.findViewById(IdentifierGetter.getIDIndentifier(weakReference.get(), "nvv_video"));
        //交互按钮
        Button btnInstall = adView.findViewById(IdentifierGetter.getIDIndentifier(weakReference.get(), "btn_install"));
        //标题
        TextView tvTitle = adView.findViewById(IdentifierGetter.getIDIndentifier(weakReference.get(), "tv_title"));
        tvTitle.setText(response.getTitle());
        //广告logo
        renderAdLogoAndTag(response, adView);

        // As in every style, the view is added to the container before registerView is called.
        llContainer.addView(adView);

        //注册视频播放控件
        response.registerView(adView, btnInstall, videoView);
        // Playback starts immediately after registration. Every MediaListener callback below only
        // writes to the log.
        videoView.start();
        videoView.setMediaListener(new MediaListener() {
            @Override
            public void onVideoStart() {
                LogUtil.d("onVideoStart");
            }

            @Override
            public void onVideoPause() {
                LogUtil.d("onVideoPause");
            }

            @Override
            public void onVideoPlay() {
                LogUtil.d("onVideoPlay");
            }

            @Override
            public void onVideoError(VivoAdError vivoAdError) {
                LogUtil.d("onVideoError");
            }

            @Override
            public void onVideoCompletion() {
                LogUtil.d("onVideoCompletion");
            }

            @Override
            public void onVideoCached() {
                LogUtil.d("onVideoCached");
            }
        });
    }

    /**
     * 无图广告样式
     *
     * @param response
     * @param llContainer
     */
    private void showNoneImageAd(NativeResponse response, ViewGroup llContainer) {
        // No-image style. The icon is loaded only when its URL is non-empty. registerView gets
        // null for both the button and the media view, so only the container is registered.
        VivoNativeAdContainer adView = (VivoNativeAdContainer) LayoutInflater.from(weakReference.get())
                .inflate(IdentifierGetter.getLayoutIndentifier(weakReference.get(), "layout_stream_no_image"), null);
        ImageView ivIcon = adView.findViewById(IdentifierGetter.getIDIndentifier(weakReference.get(), "iv_icon"));
        TextView tvTitle = adView.findViewById(IdentifierGetter.getIDIndentifier(weakReference.get(), "tv_title"));
        TextView tvDesc = adView.findViewById(IdentifierGetter.getIDIndentifier(weakReference.get(), "tv_desc"));
        tvTitle.setText(response.getTitle());
        tvDesc.setText(response.getDesc());
        if (!TextUtils.isEmpty(response.getIconUrl())) {
            Picasso.with(weakReference.get()).load(response.getIconUrl()).into(ivIcon);
        }
        //广告logo
        renderAdLogoAndTag(response, adView);

        llContainer.addView(adView);
        response.registerView(adView, null, null);
    }

    /**
     * 小图广告样式
     *
     * @param response
     * @param llContainer
     */
    private void showTinyImageAd(NativeResponse response, ViewGroup llContainer) {
        VivoNativeAdContainer adView = (VivoNativeAdContainer) LayoutInflater.from(weakReference.get())
                .inflate(IdentifierGetter.getLayoutIndentifier(weakReference.get(), "layout_stream_tiny_image"), null);
        ImageView ivImage = adView.findViewById(IdentifierGetter.getIDIndentifier(weakReference.get(), "iv_image"));
        TextView tvTitle = adView.findViewById(IdentifierGetter.getIDIndentifier(weakReference.get(), "tv_title"));
        // Only the first image URL is used, and it is guarded against a null list, an empty list
        // and a null entry.
        if (response.getImgUrl() != null && response.getImgUrl().size() > 0 && response.getImgUrl().get(0) != null)
            Picasso.with(weakReference.get()).load(response.getImgUrl().get(0)).into(ivImage);
        tvTitle.setText(response.getTitle());

        //广告logo
        renderAdLogoAndTag(response, adView);

        llContainer.addView(adView);
        response.registerView(adView, null, null);
    }

    /**
     * 大图广告样式
     */
    private void showLargeImageAd(final NativeResponse nativeResponse, final ViewGroup llContainer) {
        // Large-image style. The image height depends on the measured width of iv_image, so the
        // sizing and the image load are deferred to a global layout callback.
        final VivoNativeAdContainer adView = (VivoNativeAdContainer) LayoutInflater.from(weakReference.get())
                .inflate(IdentifierGetter.getLayoutIndentifier(weakReference.get(), "layout_stream_large_image"), null);
        final ImageView ivImage = adView.findViewById(IdentifierGetter.getIDIndentifier(weakReference.get(), "iv_image"));
        ImageView ivIcon = adView.findViewById(IdentifierGetter.getIDIndentifier(weakReference.get(), "iv_icon"));
        LinearLayout llAppInfo = adView.findViewById(IdentifierGetter.getIDIndentifier(weakReference.get(), "ll_app_info"));
        TextView tvAppTitle = adView.findViewById(IdentifierGetter.getIDIndentifier(weakReference.get(), "tv_app_title"));
        Button btnInstall = adView.findViewById(IdentifierGetter.getIDIndentifier(weakReference.get(), "btn_install"));
        final TextView tvTitle = adView.findViewById(IdentifierGetter.getIDIndentifier(weakReference.get(), "tv_title"));
        // The listener removes itself on its first call, so the sizing runs only once.
        // removeOnGlobalLayoutListener exists from API 16 (JELLY_BEAN); older versions use
        // removeGlobalOnLayoutListener.
        adView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    adView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    adView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                int imageWidth = nativeResponse.getImgDimensions()[0];
                int imageHeight = nativeResponse.getImgDimensions()[1];
                int width = ivImage.getMeasuredWidth();
                // This keeps the source aspect ratio at the measured width. For example, a
                // 1280x720 image in a view 1080px wide gives 1080/1280*720 = 607.5, which rounds
                // to 608. A reported width of 0 makes the float division produce Infinity or NaN,
                // which Math.round turns into Integer.MAX_VALUE or 0.
                int height = Math.round((float) width / imageWidth * imageHeight);
                // This cast requires that iv_image's parent in the layout is a RelativeLayout; any
                // other parent throws ClassCastException.
                RelativeLayout.LayoutParams ivParams = (RelativeLayout.LayoutParams) ivImage.getLayoutParams();
                ivParams.height = height;
                ivImage.setLayoutParams(ivParams);
                // The image is loaded only after its height has been set, and only when the URL
                // list is non-empty.
                if (!nativeResponse.getImgUrl().isEmpty()) {
                    Picasso.with(weakReference.get())
                            .load(nativeResponse.getImgUrl().get(0))
                            .noFade().into(ivImage);
                }

            }
        });
        if (!TextUtils.isEmpty(nativeResponse.getIconUrl())) {
            Picasso.with(weakReference.get()).load(nativeResponse.getIconUrl()).into(ivIcon);
        }
        // Ad type 1 hides the app-info row and shows the title in tv_title. Every other type hides
        // tv_title and puts the title in the app-info row. Within those, type 8 also hides the
        // button, and the rest style it through setButton.
        if (nativeResponse.getAdType() == 1) {
            llAppInfo.setVisibility(View.GONE);
            tvTitle.setText(nativeResponse.getTitle());
        } else {
            tvTitle.setVisibility(View.GONE);
            tvAppTitle.setText(nativeResponse.getTitle());
            if (nativeResponse.getAdType() == 8) {
                btnInstall.setVisibility(View.GONE);

            } else {
                setButton(nativeResponse, btnInstall);
            }
        }

        //广告logo
        renderAdLogoAndTag(nativeResponse, adView);

        llContainer.addView(adView);
        // Registers the button together with the container, using the two-argument overload.
        nativeResponse.registerView(adView, btnInstall);
    }

    /**
     * 多图广告样式
     */
    private void showMultiImageAd(final NativeResponse nativeResponse, ViewGroup llContainer) {
        // Multi-image style. Three equal-width images are laid out in one row, sized in a layout
        // callback after ll_multi_image has been measured.
        final VivoNativeAdContainer adView = (VivoNativeAdContainer) LayoutInflater.from(weakReference.get())
                .inflate(IdentifierGetter.getLayoutIndentifier(weakReference.get(), "layout_stream_multi_image"), null);
        final LinearLayout llMultiImage = adView.findViewById(IdentifierGetter.getIDIndentifier(weakReference.get(), "ll_multi_image"));
        final ImageView ivImage0 = adView.findViewById(IdentifierGetter.getIDIndentifier(weakReference.get(), "iv_image"));
        final ImageView ivImage1 = adView.findViewById(IdentifierGetter.getIDIndentifier(weakReference.get(), "iv_image1"));
        final ImageView ivImage2 = adView.findViewById(IdentifierGetter.getIDIndentifier(weakReference.get(), "iv_image2"));
        LinearLayout llAppInfo = adView.findViewById(IdentifierGetter.getIDIndentifier(weakReference.get(), "ll_app_info"));
        TextView tvAppTitle = adView.findViewById(IdentifierGetter.getIDIndentifier(weakReference.get(), "tv_app_title"));
        Button btnInstall = adView.findViewById(IdentifierGetter.getIDIndentifier(weakReference.get(), "btn_install"));
        adView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    adView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    adView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                //图片的原始宽高
                int width = nativeResponse.getImgDimensions()[0];
                int height = nativeResponse.getImgDimensions()[1];
                //图片显示的宽度
                int imageWidth = (llMultiImage.getMeasuredWidth() - dp2px(weakReference.get(), 2)) / 3;
                //高度等比缩放
                int imageHeight = Math.round((float) imageWidth / width * height);
                // These casts require that each image's parent is a LinearLayout.
                LinearLayout.LayoutParams ivParams = (LinearLayout.LayoutParams) ivImage0.getLayoutParams();
                ivParams.width = imageWidth;
                ivParams.height = imageHeight;
                ivImage0.setLayoutParams(ivParams);
                ivParams = (LinearLayout.LayoutParams) ivImage1.getLayoutParams();
                ivParams.width = imageWidth;
                ivParams.height = imageHeight;
                ivImage1.setLayoutParams(ivParams);
                ivParams = (LinearLayout.LayoutParams) ivImage2.getLayoutParams();
                ivParams.width = imageWidth;
                ivParams.height = imageHeight;
                ivImage2.setLayoutParams(ivParams);
                // URL indexes 0, 1 and 2 are read without checks. The response must therefore
                // supply at least three URLs; with fewer, an IndexOutOfBoundsException is thrown
                // inside the layout callback.
                Picasso.with(weakReference.get())
                        .load(nativeResponse.getImgUrl().get(0))
                        .noFade().into(ivImage0);
                Picasso.with(weakReference.get())
                        .load(nativeResponse.getImgUrl().get(1))
                        .noFade().into(ivImage1);
                Picasso.with(weakReference.get())
                        .load(nativeResponse.getImgUrl().get(2))
                        .noFade().into(ivImage2);

            }
        });


        // The same ad-type branching as the large-image style. This layout has no tv_title, so
        // type 1 only hides the app-info row.
        if (nativeResponse.getAdType() == 1) {
            llAppInfo.setVisibility(View.GONE);
        } else {
            tvAppTitle.setText(nativeResponse.getTitle());
            if (nativeResponse.getAdType() == 8) {
                btnInstall.setVisibility(View.GONE);

            } else {
                setButton(nativeResponse, btnInstall);
            }
        }

        //广告logo
        renderAdLogoAndTag(nativeResponse, adView);

        llContainer.addView(adView);
        nativeResponse.registerView(adView, btnInstall);
    }

    /**
     * dp转换成px
     *
     * @param context
     * @param dp
     * @return
     */
    public static int dp2px(Context context, float dp) {
        // applyDimension multiplies dp by the display density, and the int cast truncates the
        // result. For example, 2dp at density 2.75 gives 5.5, which becomes 5.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }


    /**
     * 设置按钮背景
     *
     * @param response
     * @param btnOperation
     */
    private void setButton(NativeResponse response, Button btnOperation) {
        // Status 0 selects the drawable "bg_install_btn", status 1 selects "bg_open_btn", and any
        // other status selects "bg_detail_btn". Only the background changes; the button text is
        // left as the layout sets it.
        switch (response.getAPPStatus()) {
            case 0:
                btnOperation.setBackgroundDrawable(weakReference.get().getResources().getDrawable(IdentifierGetter.getDrawableIdentifier(weakReference.get(), "bg_install_btn")));
                break;
            case 1:
                btnOperation.setBackgroundDrawable(weakReference.get().getResources().getDrawable(IdentifierGetter.getDrawableIdentifier(weakReference.get(), "bg_open_btn")));
                break;
            default:
                btnOperation.setBackgroundDrawable(weakReference.get().getResources().getDrawable(IdentifierGetter.getDrawableIdentifier(weakReference.get(), "bg_detail_btn")));
                break;
        }
    }


    /**
     * 展示广告Logo与Tag
     *
     * @param response
     * @param adView
     */
    private void renderAdLogoAndTag(final NativeResponse response, final View adView) {
        // The ad mark is picked in order of priority: the response's logo bitmap, then the mark
        // image URL loaded by Picasso, then a text label. Each branch leaves exactly one of the
        // logo and the text visible.
        final ImageView ivAdLogo = adView.findViewById(IdentifierGetter.getIDIndentifier(weakReference.get(), "iv_ad_mark_logo"));
        final TextView tvAdTag = adView.findViewById(IdentifierGetter.getIDIndentifier(weakReference.get(), "tv_ad_mark_text"));
        if (response.getAdLogo() != null) {
            ivAdLogo.setVisibility(View.VISIBLE);
            tvAdTag.setVisibility(View.GONE);
            ivAdLogo.setImageBitmap(response.getAdLogo());
        } else if (!TextUtils.isEmpty(response.getAdMarkUrl())) {
            ivAdLogo.setVisibility(View.VISIBLE);
            tvAdTag.setVisibility(View.GONE);
            Picasso.with(weakReference.get())
                    .load(response.getAdMarkUrl())
                    .into(ivAdLogo);
        } else {
            // The text falls back from the mark text to the ad tag, and finally to the default
            // "广告".
            String tag = "广告";
            if (!TextUtils.isEmpty(response.getAdMarkText())) {
                tag = response.getAdMarkText();
            } else if (!TextUtils.isEmpty(response.getAdTag())) {
                tag = response.getAdTag();
            }
            tvAdTag.setVisibility(View.VISIBLE);
            ivAdLogo.setVisibility(View.GONE);
            tvAdTag.setText(tag);
        }
    }


}
