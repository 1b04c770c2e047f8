package cn.com.evsano.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.evsano.data.api.NIONetwork;
import cn.com.evsano.stub.server.ServerStandIn;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The program's start under Robolectric (not a test: run it by name, see README):
 * the server stand-in on loopback (the base-URL setting points at it), App, then the launcher, then the screen
 * named by -Dscreen through the launcher, handed the extras of -Dextras=key=value,...; prints the texts that the screen shows and saves
 * target/screenshots/&lt;screen&gt;.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {

    @Test
    public void start() throws Exception {
        ServerStandIn server = ServerStandIn.start();
        NIONetwork.setBaseUrl(server.baseUrl());
        // issue 21: the ID-card SDK's licence server and the Umeng hosts are settings too
        System.setProperty("pelrofen.auth.host", server.baseUrl().replaceAll("/$", ""));
        System.setProperty("umeng.host", server.baseUrl().replaceAll("/$", ""));
        Intent start = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), LauncherActivity.class);
        for (String pair : System.getProperty("extras", "").split(",")) { // -Dextras=url=...,title=...
            int eq = pair.indexOf('=');
            if (eq > 0) { // true/false are handed as booleans, whole numbers as ints
                String key = pair.substring(0, eq);
                String value = pair.substring(eq + 1);
                if (value.equals("true") || value.equals("false")) {
                    start.putExtra(key, Boolean.parseBoolean(value));
                } else if (value.matches("-?\\d{1,9}")) {
                    start.putExtra(key, Integer.parseInt(value));
                } else {
                    start.putExtra(key, value);
                }
            }
        }
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, start).setup().get();
        System.out.println("Application: " + launcher.getApplication().getClass().getName());
        System.out.println("Launcher screens: " + LauncherActivity.SCREENS.keySet());
        Activity shown = launcher;
        String screen = System.getProperty("screen", "");
        if (!screen.isEmpty()) {
            if (!launcher.open(screen)) {
                throw new IllegalArgumentException("no screen named " + screen);
            }
            Intent intent = shadowOf(launcher).getNextStartedActivity();
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).create();
            if (controller.get().isFinishing()) { // as Android does, a screen that finishes in onCreate is not started
                System.out.println("Screen " + type.getName() + " closed itself at start (see the README for its input)");
                server.stop();
                return;
            }
            shown = controller.start().postCreate(null).resume().visible().get();
        }
        for (int i = 0; i < 10; i++) { // let the screen's server calls answer
            Thread.sleep(200);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View root = shown.getWindow().getDecorView();
        System.out.println("Screen " + shown.getClass().getName() + " shows:");
        printTexts(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screenshots/" + (screen.isEmpty() ? "launcher" : screen) + ".png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + png.getAbsolutePath());
        server.stop();
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
