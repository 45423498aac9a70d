/*
 * Starts MainGame under Robolectric and follows its timed dialog by moving the main looper's clock
 * on. The dialog sprite starts attached to mainScene beside a BaseScene and is at full scale after
 * one second. Five seconds later it is gone, and five seconds after that the remaining child is
 * detached too.
 */
package dev.normerex.baselib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import dev.normerex.baselib.base.BaseScene;

import java.time.Duration;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainGameTest {

    @Test
    public void showsItsDialogThenClosesItAndDetachesItsScene() {
        MainGame game = Robolectric.buildActivity(MainGame.class).setup().get();
        Sprite dialog = game.mBaseDialog.mSpriteBg;
        assertSame(game.mainScene, dialog.getParent());
        assertSame(BaseScene.class, game.mainScene.getChildByIndex(0).getClass());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("grown in", 1f, dialog.getScaleX(), 0.001f);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull("closed after 5 s", dialog.getParent());
        assertEquals(1, game.mainScene.getChildCount());

        // The waits add up: this check runs 11 seconds after setup, and the one before it runs at
        // 6 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("scene detached after 10 s", 0, game.mainScene.getChildCount());
    }
}
