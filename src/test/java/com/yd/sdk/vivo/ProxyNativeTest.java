/*
 * Tests the native ad by serving fake NativeResponse objects under the native_id placement and
 * rendering them into the native layout's container. render serves one ad, loads it, shows it,
 * lets layout run and returns the single child. The tests check how material mode picks the layout
 * and how images are sized from imgDimensions. They also check how adType and appStatus pick the
 * app row and button, and where the ad mark comes from.
 */
package com.yd.sdk.vivo;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.oo.sdk.proxy.INativeAd;
import com.oo.sdk.utils.PlacementIdUtil;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.nativead.VivoNativeAd;

import org.junit.Before;
import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Native ads, each material mode rendered into the native layout's container. */
public class ProxyNativeTest extends ProxyTestBase {
    private static final String IMAGE = "android.resource://com.yd.sdk.vivo/drawable/ic_help";
    private INativeAd nativeAd;
    private ViewGroup container;

    @Before
    public void initNative() {
        nativeAd = proxyAd.getNativeProxyAd();
        nativeAd.initNative(activity);
        // ll_container sits inside the layout that initNative adds on top, and every rendered ad
        // view lands there.
        container = top().findViewById(R.id.ll_container);
    }

    @Test
    public void loadedLargeImageAdIsSizedByItsAspectAndReplacesTheLastOne() {
        View first = render(ad(2));
        View adView = render(ad(2));
        assertTrue(nativeAd.isReady());
        assertEquals(1, container.getChildCount());
        assertSame(adView, container.getChildAt(0));
        // The second show replaced the first view, which is detached rather than kept beside the
        // new one.
        assertNull(first.getParent());
        ImageView image = adView.findViewById(R.id.iv_image);
        assertTrue(image.getMeasuredWidth() > 0);
        // The height follows the 1280x720 aspect of the measured width: a width of 1080 gives 1080
        // / 1280 * 720 = 607.5, rounded to 608.
        assertEquals(Math.round(image.getMeasuredWidth() / 1280f * 720), image.getLayoutParams().height);
        assertEquals("标题", ((TextView) adView.findViewById(R.id.tv_app_title)).getText().toString());
    }

    @Test
    public void eachMaterialModeRendersItsLayout() {
        // Material mode -1 carries no image; the description text is what must show.
        NativeResponse noImage = ad(-1);
        noImage.desc = "描述";
        assertEquals("描述", ((TextView) render(noImage).findViewById(R.id.tv_desc)).getText().toString());

        View multi = render(ad(1));
        // The three images share the row less 2 dp of gaps. A 1000 px row at density 1 gives (1000
        // - 2) / 3 = 332 each by integer division, and a height of 332 / 1280 * 720 = 186.75,
        // rounded to 187.
        int width = (multi.findViewById(R.id.ll_multi_image).getMeasuredWidth() - ProxyNative.dp2px(activity, 2)) / 3;
        for (int id : new int[]{R.id.iv_image, R.id.iv_image1, R.id.iv_image2}) {
            assertEquals(width, multi.findViewById(id).getLayoutParams().width);
            assertEquals(Math.round((float) width / 1280 * 720), multi.findViewById(id).getLayoutParams().height);
        }

        assertEquals("标题", ((TextView) render(ad(3)).findViewById(R.id.tv_title)).getText().toString());

        // Mode 4 renders a video view, whose playback start is logged.
        assertNotNull(render(ad(4)).findViewById(R.id.nvv_video));
        assertTrue(logged("onVideoStart"));
    }

    @Test
    public void adTypeAndAppStatusChooseTheAppRowAndButton() {
        NativeResponse web = ad(2);
        // adType 1 hides the app info row; adType 8 hides the button.
        web.adType = 1;
        assertEquals(View.GONE, render(web).findViewById(R.id.ll_app_info).getVisibility());
        NativeResponse noButton = ad(2);
        noButton.adType = 8;
        assertEquals(View.GONE, render(noButton).findViewById(R.id.btn_install).getVisibility());
        int[] backgrounds = {R.drawable.bg_install_btn, R.drawable.bg_open_btn, R.drawable.bg_detail_btn};
        // appStatus 0, 1 and 2 select the install, open and detail backgrounds; the drawables are
        // compared by constant state because each getDrawable call gives its own Drawable object.
        for (int status = 0; status < 3; status++) {
            NativeResponse app = ad(1);
            app.appStatus = status;
            assertSame(activity.getDrawable(backgrounds[status]).getConstantState(),
                    render(app).findViewById(R.id.btn_install).getBackground().getConstantState());
        }
    }

    @Test
    public void adMarkIsTheLogoElseTheMarkUrlElseTheMarkTextTagOrDefault() {
        // The mark order is checked here. A logo bitmap wins, then a mark URL even when mark text
        // is set, and both show the logo view. Otherwise the text view shows the mark text, then
        // the tag, then 广告.
        NativeResponse logo = ad(3);
        logo.adLogo = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        assertMark(render(logo), true, null);
        NativeResponse markUrl = ad(3);
        markUrl.adMarkUrl = IMAGE;
        markUrl.adMarkText = "文字";
        assertMark(render(markUrl), true, null);
        NativeResponse markText = ad(3);
        markText.adMarkText = "文字";
        markText.adTag = "标签";
        assertMark(render(markText), false, "文字");
        NativeResponse tag = ad(3);
        tag.adTag = "标签";
        assertMark(render(tag), false, "标签");
        assertMark(render(ad(3)), false, "广告");
    }

    @Test
    public void noAdKeepsTheEarlierList() {
        View shown = render(ad(-1));
        serve();
        nativeAd.loadNative();
        idle(0);
        assertTrue(logged("onNoAD"));
        // The earlier ad list is kept, so showNative still renders it, as a new view in place of
        // the old one.
        nativeAd.showNative(null);
        assertTrue(nativeAd.isReady());
        assertEquals(1, container.getChildCount());
        assertNotSame(shown, container.getChildAt(0));
    }

    private static NativeResponse ad(int materialMode) {
        NativeResponse response = new NativeResponse();
        response.materialMode = materialMode;
        response.adType = 2;
        response.title = "标题";
        response.imgUrl = List.of(IMAGE, IMAGE, IMAGE);
        response.imgDimensions = new int[]{1280, 720};
        return response;
    }

    private void serve(NativeResponse... responses) {
        VivoNativeAd.serve(PlacementIdUtil.getPlacements(activity, "vivo").get("native_id"), List.of(responses));
    }

    /** Serves the ad, loads and shows it, lets layout run, and gives the ad's view. */
    private View render(NativeResponse response) {
        serve(response);
        nativeAd.loadNative();
        idle(0);
        nativeAd.showNative(null);
        // 100 ms of looper time lets posted work run before sizes are read.
        idle(100);
        assertEquals(1, container.getChildCount());
        return container.getChildAt(0);
    }

    /**
     * Exactly one of the logo and the text view must be visible; the text is compared only when
     * one is given.
     */
    private static void assertMark(View adView, boolean logo, String text) {
        assertEquals(logo, adView.findViewById(R.id.iv_ad_mark_logo).getVisibility() == View.VISIBLE);
        TextView tag = adView.findViewById(R.id.tv_ad_mark_text);
        assertEquals(!logo, tag.getVisibility() == View.VISIBLE);
        if (text != null) {
            assertEquals(text, tag.getText().toString());
        }
    }
}
