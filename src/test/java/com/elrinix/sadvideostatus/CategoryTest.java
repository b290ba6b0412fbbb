/*
 * Runs Category under Robolectric against a MockWebServer that serves the JSON files through
 * JsonHost. The tests check the page titles, the three loaded lists and the tap that plays a
 * video, and how a 404, a closed server and a lost connection end. Each test gets a fresh server
 * from startHost, which also points the static ApiClient.BASE_URL at it. Most tests then call
 * openAllPages and waitFor, because network callbacks run only when the main looper is idled.
 */
package com.elrinix.sadvideostatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.elrinix.sadvideostatus.Api.ApiClient;
import com.roger.catloadinglibrary.CatLoadingView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import jsonhost.JsonHost;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class CategoryTest {

    // English, Hindi and Gujarati: each list, and from its JSON file in stubs/jsonhost the number of
    // videos and the first one's name and address.
    private static final int[] LISTS = {R.id.sadR, R.id.loveR, R.id.GujaratiR};
    /**
     * These arrays are indexed like the pages (0 English, 1 Hindi, 2 Gujarati), so one index picks
     * a list id, its video count and its first video. The addresses name port 8080 because they
     * are read from the JSON files, not built from this server's port.
     */
    private static final int[] COUNTS = {3, 2, 2};
    private static final String[][] FIRST = {
            {"Broken Promises", "http://localhost:8080/English%20Video/Broken%20Promises.mp4"},
            {"Dil Toota", "http://localhost:8080/Hindi%20Video/Dil%20Toota.mp4"},
            {"Prem Ni Yaad", "http://localhost:8080/Gujarati%20Video/Prem%20Ni%20Yaad.mp4"}};

    private final MockWebServer server = new MockWebServer();
    private Category category;

    @Before
    public void startHost() throws Exception {
        server.setDispatcher(new JsonHost());
        server.start();
        // ApiClient.getRetrofit reads BASE_URL each time it builds a client, so this has to run
        // before the activity is built. url("/") ends in a slash, which Retrofit requires of a
        // base URL.
        ApiClient.BASE_URL = server.url("/").toString();
    }

    @After
    public void stopHost() throws Exception {
        server.shutdown();
    }

    // The middle page keeps its neighbours, so all three lists load at once.
    private void openAllPages() {
        category = Robolectric.buildActivity(Category.class).setup().get();
        ((ViewPager) category.findViewById(R.id.viewPager)).setCurrentItem(1);
        // Runs the work that the activity's start and the page change posted to the main thread
        // before the test looks at the pages.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A CatLoadingView fragment leaves the fragment manager when it is dismissed, so an empty list
     * means every loading dialog has been closed.
     */
    private List<Dialog> loadingDialogs() {
        List<Dialog> dialogs = new ArrayList<>();
        for (Fragment fragment : category.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CatLoadingView) {
                dialogs.add(((CatLoadingView) fragment).getDialog());
            }
        }
        return dialogs;
    }

    /**
     * Polls every 10 ms for at most 10 seconds, idling the main looper before each check because
     * ApiClient posts its callbacks there. The condition is checked before the first sleep, and
     * the test fails with "timed out" if it never holds.
     */
    private void waitFor(Callable<Boolean> done) throws Exception {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) {
                return;
            }
        }
        fail("timed out");
    }

    private RecyclerView list(int language) {
        return category.findViewById(LISTS[language]);
    }

    @Test
    public void holdsThePagesEnglishHindiAndGujarati() {
        category = Robolectric.buildActivity(Category.class).setup().get();
        PagerAdapter pages = ((ViewPager) category.findViewById(R.id.viewPager)).getAdapter();
        assertEquals(3, pages.getCount());
        assertEquals("English", pages.getPageTitle(0));
        assertEquals("Hindi", pages.getPageTitle(1));
        assertEquals("Gujarati", pages.getPageTitle(2));
    }

    @Test
    public void eachListShowsItsVideosAfterTheLoadingDialogAndATapPlaysOne() throws Exception {
        openAllPages();
        waitFor(() -> loadingDialogs().isEmpty());
        // One request is made per list, and each of the three loading dialogs is shown and then
        // closed.
        assertEquals(3, server.getRequestCount());
        assertEquals(3, ShadowDialog.getShownDialogs().size());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }
        for (int language = 0; language < 3; language++) {
            RecyclerView list = list(language);
            assertEquals(COUNTS[language], list.getAdapter().getItemCount());
            // The row's root view is the TextView itself, so the first child is the first video's
            // name.
            TextView row = (TextView) list.getChildAt(0);
            assertEquals(FIRST[language][0], row.getText().toString());
            row.performClick();
            Intent play = shadowOf(category).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, play.getAction());
            assertEquals("video/*", play.getType());
            assertEquals(FIRST[language][1], play.getDataString());
        }
    }

    @Test
    public void aMissingFileShowsNetworkFailAndClosesTheLoadingDialog() throws Exception {
        // No file lies under /missing/, so JsonHost answers each of the three requests with 404,
        // and the lists are expected to report that like a failed call.
        ApiClient.BASE_URL = server.url("/missing/").toString();
        openAllPages();
        waitFor(() -> ShadowToast.shownToastCount() == 3);
        assertTrue(loadingDialogs().isEmpty());
        for (int language = 0; language < 3; language++) {
            assertNull(list(language).getAdapter());
        }
        assertEquals("NETWORK FAIL", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUnreachableHostShowsNetworkFailAndClosesTheLoadingDialog() throws Exception {
        // Shutting the server down before the activity starts leaves BASE_URL pointing at a closed
        // port, so each call fails to connect.
        server.shutdown();
        openAllPages();
        waitFor(() -> ShadowToast.shownToastCount() == 3);
        assertTrue(loadingDialogs().isEmpty());
        assertEquals("NETWORK FAIL", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutWifiOrMobileNoRequestIsMadeAndTheLoadingDialogCloses() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED));
        openAllPages();
        // Waits up to a second for a request that should never come. The loading dialogs are
        // checked without any waitFor, so they are expected to close in the same pass.
        assertNull(server.takeRequest(1, TimeUnit.SECONDS));
        assertTrue(loadingDialogs().isEmpty());
        assertNull(list(0).getAdapter());
    }
}
