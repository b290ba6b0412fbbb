/*
 * Launches HomePage under Robolectric through the package's launcher intent and checks what each
 * home button does: the title font and the permission request, the share chooser, the rate link
 * with its fallback, the connectivity check before Category, and the exit dialog. Every test uses
 * the activity built in launch. click performs a tap, runs what it posted and returns the next
 * recorded intent, or null when nothing was started.
 */
package com.elrinix.sadvideostatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

    /**
     * The store-app form of this app's listing; STORE below is the web form that Rate us falls
     * back to.
     */
    private static final String MARKET = "market://details?id=com.elrinix.sadvideostatus";
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.elrinix.sadvideostatus";

    private HomePage home;

    @Before
    public void launch() {
        Context context = RuntimeEnvironment.getApplication();
        // The intent is resolved from the manifest's launcher entry, so the assertion below proves
        // HomePage is the activity the launcher opens.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        home = (HomePage) Robolectric.buildActivity(HomePage.class, launcher).setup().get();
        assertEquals(HomePage.class.getName(), launcher.getComponent().getClassName());
        // Drops anything started during setup, so each click sees only its own intent.
        shadowOf(home).clearNextStartedActivities();
    }

    private Intent click(int id) {
        home.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(home).getNextStartedActivity();
    }

    /**
     * Registers a fake activity that can view uri, so PackageManager resolves that intent. With
     * checkActivities on, an intent that nothing resolves makes startActivity throw
     * ActivityNotFoundException.
     */
    private void handle(String uri) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "store";
        info.activityInfo.name = "store.View";
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), info);
    }

    private Dialog exitDialog() {
        click(R.id.Exit);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void opensWithTitleFontButtonsAndOnePermissionPrompt() {
        TextView title = home.findViewById(R.id.textTirale);
        // The title's typeface is expected to come from the asset Cabin.ttf.
        assertEquals("Cabin.ttf", shadowOf(title.getTypeface()).getFontDescription().getFamilyName());
        for (int id : new int[]{R.id.MoreApp, R.id.Exit, R.id.ShareApp, R.id.Status, R.id.Rateus}) {
            assertTrue(home.findViewById(id) instanceof Button);
        }
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        // A single request asks for seven permissions under code 6, with WRITE_EXTERNAL_STORAGE
        // first. VIBRATE is expected among the entries logged under the tag PERMISSION.
        assertEquals(6, request.requestCode);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        assertEquals(7, request.requestedPermissions.length);
        assertTrue(ShadowLog.getLogsForTag("PERMISSION").stream().anyMatch(log -> log.msg.equals(Manifest.permission.VIBRATE)));
    }

    @Test
    public void moreAppsOpensTheDeveloperPage() {
        Intent intent = click(R.id.MoreApp);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Studio", intent.getDataString());
    }

    @Test
    public void shareAppOffersTheStoreLinkInAChooser() {
        Intent chooser = click(R.id.ShareApp);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Shearing Option", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(STORE, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateUsOpensTheMarketOrElseTheStorePage() {
        // While the market link resolves, Rate us opens it. Once its resolver is removed and only
        // the web page resolves, the same tap opens the web page, so HomePage is expected to
        // recover from the failed market launch.
        shadowOf(home.getApplication()).checkActivities(true);
        handle(MARKET);
        assertEquals(MARKET, click(R.id.Rateus).getDataString());

        shadowOf(home.getPackageManager()).removeResolveInfosForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(MARKET)), "store");
        handle(STORE);
        assertEquals(STORE, click(R.id.Rateus).getDataString());
    }

    @Test
    public void statusOpensCategoryOnlyWhenConnected() {
        // Robolectric reports a connected network by default, so the first tap opens Category.
        assertEquals(Category.class.getName(), click(R.id.Status).getComponent().getClassName());

        ConnectivityManager manager = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED));
        // With the mobile network disconnected, the tap starts nothing and shows the failure toast
        // instead.
        assertNull(click(R.id.Status));
        assertEquals("NETWORK FAIL", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exitDialogShowsABannerAndEachButtonCloses() {
        Dialog dialog = exitDialog();
        assertTrue(((ViewGroup) dialog.findViewById(R.id.banner_container)).getChildAt(0) instanceof AdView);
        dialog.findViewById(R.id.No).performClick();
        assertFalse(dialog.isShowing());

        dialog = exitDialog();
        // Rate us inside the dialog closes it and opens the market link. checkActivities is off in
        // this test, so the intent is recorded whether or not anything handles it.
        dialog.findViewById(R.id.RATEUS).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(MARKET, shadowOf(home).getNextStartedActivity().getDataString());

        dialog = exitDialog();
        dialog.onBackPressed();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void exitDialogYesEndsTheProcessWithStatusOne() {
        Dialog dialog = exitDialog();
        final int[] status = {-1};
        // The manager turns System.exit into a SecurityException after recording the code, so the
        // test JVM keeps running. The empty checkPermission lets every other check pass, including
        // the reset to null below.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException("exit");
            }
        });
        // Because exit throws here, nothing HomePage does after the exit call runs, so the kill
        // and the move to back asserted below have to happen before it.
        try {
            dialog.findViewById(R.id.Yes).performClick();
        } catch (SecurityException expected) {
        } finally {
            System.setSecurityManager(null);
        }
        assertEquals(1, status[0]);
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
        assertTrue(shadowOf(home).isTaskMovedToBack());
    }
}
