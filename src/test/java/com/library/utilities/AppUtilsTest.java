/*
 * Robolectric tests for AppUtils. One test fakes the build manufacturer and model to check Kindle
 * detection. The other fakes the running-process list to check that the process name is matched by
 * this process's id.
 */
package com.library.utilities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    @Test
    public void isKindleTellsAmazonDevices() {
        // Only the model changes in the first three checks, so their results rest on the model
        // with a Google manufacturer.
        ShadowBuild.setManufacturer("Google");
        ShadowBuild.setModel("Pixel 8");
        assertFalse(AppUtils.isKindle());
        ShadowBuild.setModel("Kindle Fire");
        assertTrue(AppUtils.isKindle());
        ShadowBuild.setModel("KFTRWI");
        assertTrue(AppUtils.isKindle());
        // The last check sets both fields, with model Fire HD and manufacturer Amazon.
        ShadowBuild.setModel("Fire HD");
        ShadowBuild.setManufacturer("Amazon");
        assertTrue(AppUtils.isKindle());
    }

    @Test
    public void getProcessNameFindsOwnProcessOnly() {
        Context context = RuntimeEnvironment.getApplication();
        // Before any processes are set, the assertion expects the shadow to report this app's own
        // process under its package name.
        assertEquals(context.getPackageName(), AppUtils.getProcessName(context));
        // The only listed entry has a pid one above ours, so no entry matches and null is
        // expected.
        ActivityManager.RunningAppProcessInfo other = new ActivityManager.RunningAppProcessInfo("other", android.os.Process.myPid() + 1, null);
        shadowOf(context.getSystemService(ActivityManager.class)).setProcesses(Collections.singletonList(other));
        assertNull(AppUtils.getProcessName(context));
    }
}
