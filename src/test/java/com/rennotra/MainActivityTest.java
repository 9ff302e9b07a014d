/*
 * Launches MainActivity under Robolectric with different intents and checks the launch properties
 * its root view receives. These are the url, taken from a deep link or rebuilt from extras, and
 * the fixed base props. It also checks the broadcast sent when a new intent carries a link.
 */
package com.rennotra;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;

import com.facebook.react.ReactRootView;
import com.swmansion.gesturehandler.react.RNGestureHandlerEnabledRootView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * setup() creates, starts and resumes the activity. The delegate's onCreate put the root view
     * as the first child of the content frame.
     */
    private static ReactRootView launch(Intent intent) {
        ViewGroup content = Robolectric.buildActivity(MainActivity.class, intent).setup().get().findViewById(android.R.id.content);
        return (ReactRootView) content.getChildAt(0);
    }

    private static String launchUrl(Intent intent) {
        return launch(intent).getAppProperties().getString("url");
    }

    @Test
    public void deepLinkLaunchGivesUrlBesideBaseProps() {
        String link = "https://sample-paper.example/edition?id=7";
        ReactRootView root = launch(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        assertTrue(root instanceof RNGestureHandlerEnabledRootView);
        Bundle props = root.getAppProperties();
        assertEquals(link, props.getString("url"));
        assertEquals("samplepaper_rn_3264", props.getString("pSetup"));
        assertEquals("https://sample-paper-app.example", props.getString("machine"));
        assertEquals("Sample Paper", props.getString("appName"));
        // The default is true, so this fails unless debugMode is present and false.
        assertFalse(props.getBoolean("debugMode", true));
    }

    @Test
    public void extrasLaunchRebuildsUrlOrGivesNone() {
        String url = launchUrl(new Intent().putExtra("path", "issue").putExtra("page", "3 & x=1"));
        // Each extra becomes key=value followed by &, with the value percent-encoded: space to
        // %20, & to %26 and = to %3D. The path value becomes the host.
        assertTrue(url, url.startsWith("com.newsmemory://issue/?") && url.contains("path=issue&") && url.contains("page=3%20%26%20x%3D1&"));
        url = launchUrl(new Intent().putExtra("machine", "m").putExtra("pSetup", "x"));
        // Without a path extra, the expected host is load.
        assertTrue(url, url.startsWith("com.newsmemory://load/?"));
        // An empty path and a link to another host both give a null url, yet the props bundle
        // still exists.
        assertNull(launchUrl(new Intent().putExtra("path", "")));
        assertNull(launchUrl(new Intent(Intent.ACTION_VIEW, Uri.parse("https://other.example/a"))));
    }

    @Test
    public void newIntentIsBroadcastOnlyWhenItCarriesALink() {
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        app.newIntent(new Intent());
        app.newIntent(new Intent().putExtra("path", "issue"));
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The bare intent has no link, so only the second is broadcast.
        assertEquals(1, sent.size());
        assertEquals("com.rennotra.newsmemory.onnewintent", sent.get(0).getAction());
        assertEquals("com.newsmemory://issue/?path=issue&", sent.get(0).getBundleExtra("data").getString("url"));
    }
}
