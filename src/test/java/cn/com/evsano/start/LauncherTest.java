package cn.com.evsano.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import cn.com.evsano.chargingmap.view.MapActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    @Test
    public void launcherListsItsScreensAndOpensTheMapWithItsExtras() {
        Intent start = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), LauncherActivity.class).putExtra("url", "http://127.0.0.1/page");
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, start).setup().get();
        ListView list = launcher.findViewById(R.id.launcher_list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add((String) list.getAdapter().getItem(i));
        }
        assertEquals(new ArrayList<>(LauncherActivity.SCREENS.keySet()), names);
        int map = names.indexOf("Map");
        assertTrue(map >= 0);

        list.performItemClick(null, map, map);
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://127.0.0.1/page", started.getStringExtra("url"));
    }
}
