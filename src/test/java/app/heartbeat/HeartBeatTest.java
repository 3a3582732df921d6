/*
 * Checks checkHeartBeat's once-a-day answers on a clock the test sets. A runtime built with a
 * context, an empty consumer and the heartbeat component hands out HeartBeatInfo, which is then
 * asked about two tags before and after a one-day jump.
 */
package app.heartbeat;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.SystemClock;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.heartbeat.HeartBeatInfo.HeartBeatType;

/** checkHeartBeat reads System.currentTimeMillis(); instrumenting the package puts it on Robolectric's clock. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "app.heartbeat")
public class HeartBeatTest {
    /**
     * One day in milliseconds, 86,400,000.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    @Test
    public void oneBeatPerDayForEachTagAndForAll() {
        // Midday of a whole day after the epoch, so neither the start nor the one-day jump lands
        // near a midnight.
        long noon = 20_000 * DAY + DAY / 2;
        SystemClock.setCurrentTimeMillis(noon);
        Context context = RuntimeEnvironment.getApplication();

        // the README example, as written there
        ComponentRuntime runtime = ComponentRuntime.builder(Runnable::run)
                .addComponent(Component.of(context, Context.class))
                .addComponent(Component.intoSet(new HeartBeatConsumer() {}, HeartBeatConsumer.class))
                .addComponent(HeartBeatInfoImpl.component())
                .build();
        HeartBeatInfo heartBeatInfo = runtime.get(HeartBeatInfo.class);
        HeartBeatInfo.HeartBeatType type = heartBeatInfo.checkHeartBeat("fire-app");

        // The first call of a day for a tag expects COMBINED. The same tag again that day gets
        // NONE, a new tag the same day gets only SDK, and the first tag a day later gets COMBINED
        // again.
        assertEquals(HeartBeatType.COMBINED, type);
        assertEquals(HeartBeatType.NONE, heartBeatInfo.checkHeartBeat("fire-app"));
        assertEquals(HeartBeatType.SDK, heartBeatInfo.checkHeartBeat("fire-other"));
        SystemClock.setCurrentTimeMillis(noon + DAY);
        assertEquals(HeartBeatType.COMBINED, heartBeatInfo.checkHeartBeat("fire-app"));
    }
}
