package com.cyreto.compass.renren.ui.common;

import android.content.Intent;
import android.net.Uri;

import com.cyreto.compass.renren.AppTestCase;
import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.ui.TabHomeActivity;
import com.cyreto.compass.renren.ui.login.RegisterAct;
import com.cyreto.compass.renren.ui.store.ProductDetailAct;
import com.cyreto.compass.znzlibray.common.DataManager;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The app opened by a shared link. */
public class LinksTest extends AppTestCase {

    /**
     * Builds the same ACTION_VIEW intent a browser hands over for a shared link.
     */
    private Intent link(String uri) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
    }

    @Test
    public void aProductLinkOpensItsDetailOverTheHome() {
        SchemeAct scheme = start(link("renren://product?type=1&sku_id=101&code=RR1002"), SchemeAct.class);
        waitFor("the link's screens", scheme::isFinishing);
        // The detail is expected as the next started screen, and the home after it.
        ProductDetailAct detail = next(ProductDetailAct.class);
        assertEquals("直销", detail.getIntent().getStringExtra("from"));
        String name;
        // Reads the expected title under the store lock, then waits until the loaded detail shows
        // it.
        synchronized (store) {
            name = store.sku("101").getString("sku_name");
        }
        waitFor("the product", () -> name.equals(text(detail, R.id.tvTitle)));
        next(TabHomeActivity.class);
        assertEquals("RR1002", DataManager.getInstance(app).readTempData("OTHER_CODE"));
    }

    @Test
    public void anInviteLinkOpensTheHomeAndTheCodeFillsRegistration() {
        SchemeDownloadAct scheme = start(link("renren://download?code=RR1002"), SchemeDownloadAct.class);
        waitFor("the home", scheme::isFinishing);
        next(TabHomeActivity.class);
        // A registration screen started later still receives the code from the link.
        assertEquals("RR1002", text(start(RegisterAct.class), R.id.etCode));
    }
}
