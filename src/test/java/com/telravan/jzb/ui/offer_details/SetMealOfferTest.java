/*
 * Checks the set-meal quote reached from ganger 1's routine row. It checks the price, area and
 * sum. It also checks opening the service PDF, which is downloaded to external storage and handed
 * to a viewer through the file provider, and copying the PDF's link to the clipboard. Stopping the
 * backend lets two more tests cover a failed download and taps made before the quote has loaded.
 */
package com.telravan.jzb.ui.offer_details;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import com.telravan.backend.Backend;
import com.telravan.jzb.Screens;
import com.telravan.jzb.ui.offer_details.df_set_meal_offer.DF_SetMealOfferActivity;
import com.telravan.jzb.user.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import static com.telravan.jzb.Screens.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job E2: the set-meal quote, its service-description PDF (download, open) and copying its link. */
@RunWith(RobolectricTestRunner.class)
public class SetMealOfferTest {

    /**
     * Set in setUp, so each test starts with this screen already showing a loaded quote.
     */
    private DF_SetMealOfferActivity meal;

    @Before
    public void setUp() throws Exception {
        Screens.startBackend();
        Screens.login(Screens.OWNER_PHONE);
        meal = Quotes.follow(Quotes.loaded(1), R.id.rl_routine_offer);
        Screens.waitUntil(() -> text(meal, R.id.tv_sum_price).length() > 0);
    }

    @Test
    public void showsThePackageOpensItsPdfAndCopiesItsLink() throws Exception {
        // Price times area gives the sum, 1000 × 95 = 95000, the same figure the quote shows as
        // its routine offer.
        assertEquals("1000.00元/平方米", text(meal, R.id.tv_set_meal_price));
        assertEquals("95.00㎡", text(meal, R.id.tv_set_meal_area));
        assertEquals("95000.00元", text(meal, R.id.tv_sum_price));

        Screens.click(meal.findViewById(R.id.tv_see_serve_explain));
        // A one-slot array lets the lambda keep the intent, because getNextStartedActivity removes
        // it from Robolectric's queue and a second call would return null.
        Intent[] view = new Intent[1];
        Screens.waitUntil(() -> (view[0] = Shadows.shadowOf(meal).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, view[0].getAction());
        assertEquals("application/pdf", view[0].getType());
        assertEquals("com.telravan.jzb.user.fileprovider", view[0].getData().getAuthority());
        assertTrue((view[0].getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The download is saved under the app's package folder in external storage and must match
        // the stub backend's file byte for byte.
        File saved = new File(Environment.getExternalStorageDirectory(), meal.getPackageName() + "/pdf/service.pdf");
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/backend/files/service-desc.pdf")), Files.readAllBytes(saved.toPath()));

        Screens.click(meal.findViewById(R.id.tv_copy_serve_explain));
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        String link = ((ClipboardManager) meal.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
        // The copied link points at the local stub backend, whose port can change, so only its
        // start and end are checked.
        assertTrue(link, link.startsWith("http://127.0.0.1:") && link.endsWith("/files/service-desc.pdf"));
    }

    @Test
    public void aFailedDownloadSaysSoAndOpensNothing() {
        // Stopping the backend after setUp makes the PDF request fail while the quote itself stays
        // loaded.
        Backend.stop();
        Screens.click(meal.findViewById(R.id.tv_see_serve_explain));
        Screens.waitUntil(() -> "文件加载失败".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(Shadows.shadowOf(meal).getNextStartedActivity());
    }

    @Test
    public void tapsBeforeTheQuoteHasLoadedDoNothing() {
        Backend.stop();
        // Relaunching with the same intent while the backend is down leaves the quote unloaded, so
        // neither tap has a file or a link to act on.
        DF_SetMealOfferActivity unloaded = Screens.start(meal.getIntent());
        Screens.click(unloaded.findViewById(R.id.tv_see_serve_explain));
        Screens.click(unloaded.findViewById(R.id.tv_copy_serve_explain));
        assertNull(Shadows.shadowOf(unloaded).getNextStartedActivity());
    }
}
