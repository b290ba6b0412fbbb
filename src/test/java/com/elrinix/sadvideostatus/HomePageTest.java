package com.elrinix.sadvideostatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

    private HomePage home;

    @Before
    public void launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        home = (HomePage) Robolectric.buildActivity(HomePage.class, launcher).setup().get();
        assertEquals(HomePage.class.getName(), launcher.getComponent().getClassName());
        shadowOf(home).clearNextStartedActivities();
    }

    @Test
    public void opensWithTitleFontButtonsAndOnePermissionPrompt() {
        TextView title = home.findViewById(R.id.textTirale);
        assertEquals("Cabin.ttf", shadowOf(title.getTypeface()).getFontDescription().getFamilyName());
        for (int id : new int[]{R.id.MoreApp, R.id.Exit, R.id.ShareApp, R.id.Status, R.id.Rateus}) {
            assertTrue(home.findViewById(id) instanceof Button);
        }
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertEquals(6, request.requestCode);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        assertEquals(7, request.requestedPermissions.length);
    }
}
