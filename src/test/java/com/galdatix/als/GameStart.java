package com.galdatix.als;

import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: runs the game under Robolectric, the Android host, following the input script named by
 * -Dstart.script (tap X Y, type TEXT, key CODE, wait MS, shot FILE; X and Y on the 1024x768 virtual
 * screen). With no script it runs until the main menu shows and its intro has run, and saves target/start-main-menu.png.
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {
	@Test
	public void run() throws Exception {
		GameDriver game = new GameDriver();
		String script = System.getProperty("start.script", "");
		if (script.isEmpty()) {
			assertTrue("the main menu did not show", game.waitForScreen(10, 60000));
			game.waitMs(6000);
			assertTrue(game.shot("target/start-main-menu.png"));
			return;
		}
		List<String> lines = Files.readAllLines(Paths.get(script));
		for (String line : lines) {
			// Splits off the command from the rest, so type keeps inner spaces; a blank line
			// matches no command.
			String[] w = line.trim().split("\\s+", 2);
			String arg = w.length > 1 ? w[1] : "";
			switch (w[0]) {
				// tap needs two numbers, and fewer or malformed ones throw and end the run.
				case "tap": String[] xy = arg.split("\\s+"); game.tap(Float.parseFloat(xy[0]), Float.parseFloat(xy[1])); break;
				case "type": game.type(arg); break;
				case "key": game.key(Integer.parseInt(arg)); break;
				case "wait": game.waitMs(Long.parseLong(arg)); break;
				case "shot": assertTrue("could not save " + arg, game.shot(arg)); break;
				// Unknown commands do nothing but are still logged with the screen.
				default: break;
			}
			System.out.println("start: " + line.trim() + " -> screen " + game.screen());
		}
	}
}
