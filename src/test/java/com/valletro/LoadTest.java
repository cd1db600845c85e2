/*
 * Checks that a config file already in the game directory is applied before the mod handles any
 * game event: with the explanation turned off there, Esc opens the plain pause menu.
 */
package com.valletro;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LoadTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void configFileIsReadBeforeTheModGetsTheGamesEvents() throws Exception {
        File config = dir.newFolder("config");
        Files.write(new File(config, "borderless.cfg").toPath(), Collections.singletonList("Show Pause Explanation=false"));
        assertEquals(Collections.singletonList(
                "fullscreen=false option=false display-fullscreen=false display=854x480 pause-on-focus-loss=true screen=GuiIngameMenu"),
                Game.statuses(Game.play(dir.getRoot(), "esc", "status")));
    }
}
