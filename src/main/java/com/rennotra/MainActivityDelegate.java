/*
 * Builds the React Native launch options from the launching intent and forwards later qualifying
 * intents to the running app. onCreate turns the activity's intent into a Bundle of fixed base
 * values, plus a "url" entry when the intent has a deep link on the expected host or usable
 * extras, and getLaunchOptions returns that Bundle. A later intent passing the same test is
 * converted the same way and sent as a broadcast rather than changing the launch options.
 */
package com.rennotra;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.facebook.react.ReactActivityDelegate;
import com.facebook.react.ReactRootView;
import com.library.utilities.AppUtils;
import com.swmansion.gesturehandler.react.RNGestureHandlerEnabledRootView;

public class MainActivityDelegate extends ReactActivityDelegate {

    private static final String TAG = "MAIN_ACTIVITY";
    private Activity mActivity = null;
    /**
     * Filled in onCreate before the base onCreate runs, so getLaunchOptions has it when the base
     * class loads the app.
     */
    private Bundle mInitialProps = null;

    public MainActivityDelegate(Activity activity, String mainComponentName) {
        super(activity, mainComponentName);

        this.mActivity = activity;
    }

    @Override
    protected ReactRootView createRootView() {
        return new RNGestureHandlerEnabledRootView(mActivity);
    }

    @Override
    public boolean onNewIntent(Intent intent) {

        Log.d(TAG, "new intent received");
        // Intents failing the test are not broadcast, but the base handling runs in both cases.
        if (!intentIsEmpty(intent)) {

            Bundle props = getPropsFromIntent(intent);
            Log.d(TAG, "new intent received props: " + props.toString());

            Intent newIntent = new Intent();
            newIntent.setAction("com.rennotra.newsmemory.onnewintent");
            // The receiver gets the whole props Bundle, base values included, under "data".
            newIntent.putExtra("data", props);
            mActivity.sendBroadcast(newIntent);
        }

        return super.onNewIntent(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstance) {

        mInitialProps = getPropsFromIntent(this.mActivity.getIntent());
        Log.d(TAG, "on create props: " + mInitialProps.toString());
        super.onCreate(savedInstance);
    }

    /**
     * Returns false when the data URI has the expected host, else when extras hold a non-empty
     * "path", or both a non-empty "machine" and "pSetup"; a null intent counts as empty.
     */
    private boolean intentIsEmpty(Intent intent) {

        boolean isEmpty = true;

        if (intent != null) {

            Uri uri = intent.getData();

            if (uri != null && "sample-paper.example".equals(uri.getHost())) {

                isEmpty = false;
            } else if (intent.getExtras() != null) {
                Bundle extras = intent.getExtras();

                if ((extras.containsKey("path") && !extras.getString("path").isEmpty())
                        || (extras.containsKey("machine") && !extras.getString("machine", "").isEmpty() && extras.containsKey("pSetup") && !extras.getString("pSetup", "").isEmpty())) {

                    isEmpty = false;
                }
            }
        }

        Log.d(TAG, "intent is empty: " + isEmpty);
        return isEmpty;
    }

    /**
     * Base values every props Bundle starts with; getPropsFromIntent may add only a "url" key,
     * which none of these use.
     */
    private Bundle initBaseAppProps() {

        Bundle props = new Bundle();

        props.putString("pSetup", "samplepaper_rn_3264");
        props.putString("machine", "https://sample-paper-app.example");
        props.putString("language", "en");
        props.putString("splashBgColor", "");
        props.putString("loadingColor", "");
        props.putString("androidVersionName", "");
        props.putString("appName", "Sample Paper");
        props.putString("appVersionName", "3.3.07");
        props.putString("appVersionCode", "2021050641");
        props.putString("amazonIapDeveloperSecret", "");
        props.putString("iosIapSharedSecret", "");
        props.putString("androidAppId", "com.samplepaper.android.prod");
        props.putString("pushService", "firebase");
        props.putString("pushChannel", "PUSH_NOTIFICATION_TECNAVIA_CHANNEL");
        props.putString("pushChannelSilent", "PUSH_NOTIFICATION_TECNAVIA_SILENT_CHANNEL");
        props.putString("oneSignalAppId", "");
        props.putString("googleAdmobAppId ", "");
        props.putBoolean("isTecnaviaHelperApp", false);

        // Always false, since AppUtils.isDebug returns a constant.
        props.putBoolean("debugMode", AppUtils.isDebug());


        return props;
    }

    private Bundle getPropsFromIntent(Intent intent) {

        Bundle props = initBaseAppProps();

        // Runs the same test as getBundleFromIntent's branches, so a non-empty intent always
        // yields a "url" entry.
        if (!intentIsEmpty(intent)) {

            props.putAll(getBundleFromIntent(intent));
        }
        return props;
    }

    private Bundle getBundleFromIntent(Intent intent) {

        Bundle props = new Bundle();

        if (intent != null) {

            Uri uri = intent.getData();

            if (uri != null && "sample-paper.example".equals(uri.getHost())) {

                props.putString("url", uri.toString());
            } else if (intent.getExtras() != null && intent.getExtras().size() > 0) {

                Bundle extras = intent.getExtras();

                // The "load" default applies when extras qualified through "machine" and "pSetup"
                // without a "path".
                String path = extras.getString("path", "load");
                // Rebuild the extras as an encoded query string on the app's deep-link scheme
                StringBuilder url = new StringBuilder("com.newsmemory://" + Uri.encode(path, "/") + "/?");
                for (String key : extras.keySet()) {
                    url.append(Uri.encode(key)).append("=").append(Uri.encode(String.valueOf(extras.get(key)))).append("&");
                }

                props.putString("url", url.toString());
            }
        }
        return props;
    }

    @Override
    protected Bundle getLaunchOptions() {
        return mInitialProps;
    }
}
