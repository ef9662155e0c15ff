/*
 * Enables the plugin on StandInServer in a temporary folder with standard out captured, then feeds
 * console lines and asserts on the printed text and on ConfigMain's results. run clears the buffer
 * first, so each call returns only its own lines, and restore puts System.out back after every
 * test. TRADE is a single result that sets every part of a trade.
 */
package src.com.ssomar.CustomPiglinsTrades;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;
import java.util.*;

import org.bukkit.Material;
import org.bukkit.metadata.FixedMetadataValue;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

import src.com.ssomar.CustomPiglinsTrades.Config.ConfigMain;
import src.com.ssomar.CustomPiglinsTrades.Results.*;
import standin.*;

// Drives the plugin through the stand-in server, which loads it from the class path.
class CustomPiglinsTradesTest {

	static final PrintStream STDOUT = System.out;
	static final String TRADE = "alreadyTrade: busy\ncantDrop: no %material% %player%\nresults: {a: {chance: 1, message: hi %player%,"
			+ " particle: {type: HEART, amount: 5}, items: {n: {material: GOLD_NUGGET, randomAmount: 2-5}}, effect: {type: speed, duration: 40}}}";
	@TempDir File dir;
	StandInServer server;
	ByteArrayOutputStream out = new ByteArrayOutputStream();

	// Starts the server with the plugin over the given config.yml, else the default.
	String start(String config) throws Exception {
		// Written before enable, since Config.setup copies the default only when config.yml is
		// absent.
		if(config != null) write(config);
		System.setOut(new PrintStream(out, true));
		// Clears the ConfigMain instance an earlier test left before the plugin is enabled again.
		ConfigMain.setInstance(null);
		server = new StandInServer();
		server.load(getClass().getClassLoader(), dir);
		return out.toString();
	}

	String run(String... lines) {
		out.reset();
		for(String line : lines) server.console(line);
		return out.toString();
	}

	void write(String config) throws IOException {
		new File(dir, "CustomPiglinsTrades").mkdirs();
		Files.write(new File(dir, "CustomPiglinsTrades/config.yml").toPath(), config.getBytes());
	}

	@AfterEach
	void restore() {
		System.setOut(STDOUT);
	}

	@Test
	void enableWritesTheConfigLoadsResultsAndStartsMetrics() throws Exception {
		assertTrue(start(null).contains("load result: nuggets\n[CustomPiglinsTrades-FREE] successfuly load result: pearl"));
		assertTrue(new File(dir, "CustomPiglinsTrades/config.yml").exists());
		assertTrue(new String(Files.readAllBytes(new File(dir, "bStats/config.yml").toPath())).contains("serverUuid"));
	}

	@Test
	void reloadReadsTheEditedFile() throws Exception {
		start(null);
		write("results: {only: {chance: 1}}");
		assertTrue(run("cpt reload").endsWith("\u00A7lYou have successfuly reload the plugin !\n"));
		assertEquals("only", ConfigMain.getInstance().getResultSelector().getRandomResult().getId());
		// With no arguments the command gives the red (§c) usage line.
		assertEquals("[Console] \u00A7c[CPT] /cpt [reload]\n", run("cpt"));
	}

	@Test
	void tabCompletionOffersReload() throws Exception {
		start(null);
		assertEquals("[reload]\n", run("tab cpt "));
	}

	@Test
	void piglinsPickUpNoGoldAndNothingAfterIt() throws Exception {
		start(null);
		assertTrue(run("piglin 9 0 0", "drop GOLD_NUGGET 1", "pickup").endsWith("picks up GOLD_NUGGET x 1\n"));
		assertTrue(run("drop GOLD_INGOT 1", "pickup").endsWith("cancelled EntityPickupItemEvent\n"));
		// canPickupItems is now false, so the server prints this without firing an event.
		assertTrue(run("drop GOLD_NUGGET 1", "pickup").endsWith("picks up nothing\n"));
	}

	@Test
	void droppedIngotTradesAfterFortyTicks() throws Exception {
		start(TRADE);
		run("piglin 3 0 0");
		// Index 0 is Steve, who is spawned with the server.
		StandInEntity piglin = server.entities.get(1);
		// The output is empty because the drop was neither cancelled nor printed: the listener
		// zeroed the dropped stack, so the server removed it.
		assertEquals("", run("drop GOLD_INGOT 1", "wait 39"));
		assertFalse(piglin.ai);
		assertEquals(Material.GOLD_INGOT, piglin.offHand.getType());
		// Tick 40 gives the whole trade: hearts at the piglin's x 3, a nugget at x 2, and [2-5]
		// accepts any count in the 2-5 range.
		assertTrue(run("wait 1").matches("\\[Steve\\] hi Steve\nparticle HEART x 5 at 3.00 0.00 0.00\n"
				+ "item GOLD_NUGGET x [2-5] at 2.00 0.00 0.00\nSteve gets effect SPEED:40t-x1\n"));
		assertTrue(piglin.ai);
		// Two ingots at once are refused with cantDrop's text.
		assertEquals("[Steve] no GOLD_INGOT Steve\ncancelled PlayerDropItemEvent\n", run("drop GOLD_INGOT 2"));
		piglin.setMetadata("NPC", new FixedMetadataValue(null, true));
		// With NPC metadata the drop is cancelled silently and no trade follows.
		assertEquals("cancelled PlayerDropItemEvent\n", run("drop GOLD_INGOT 1", "wait 40"));
	}

	@Test
	void clickTakesOneIngotAndTradesAfterSixtyTicks() throws Exception {
		start(TRADE);
		String cancelled = "cancelled PlayerInteractEntityEvent\n";
		// Each click fires a main-hand and an off-hand event, and both are cancelled.
		assertEquals(cancelled + cancelled, run("piglin 2 0 0", "hand GOLD_INGOT 3", "click"));
		// A second click during the trade gets alreadyTrade's text.
		assertEquals("[Steve] busy\n" + cancelled + cancelled, run("click", "wait 59"));
		// Three minus one: the second click took nothing.
		assertEquals(2, server.steve.mainHand.getAmount());
		assertTrue(run("wait 1").startsWith("[Steve] hi Steve\n"));
	}

	@Test
	void badEntriesAreLoggedAndTheRestOfTheirResultLoads() throws Exception {
		String log = start("results: {a: {chance: 0}, b: {}, c: {chance: 2, particle: {type: FLAME}, items: {x: {material: NOPE},"
				+ " y: {material: STRING, randomAmount: 5-2}, z: {material: STRING, randomAmount: a-b}, u: {material: STRING, randomAmount: 3-},"
				+ " v: {material: STRING, randomAmount: 7}}, effect: {type: nope}}, d: {chance: 1, effect: {}}}");
		for(String error : new String[] {"chance: for result: a", "chance: for result: b", "particle only HEART", "material item: x", "effect type: nope ", "effect type: null"})
			assertTrue(log.contains("[SEVERE] [CustomPiglinsTrades-FREE] Invalid " + error), error);
		// Four bad ranges (5-2, a-b, 3- and 7) split the log into five pieces.
		assertEquals(5, log.split("Invalid random amount").length);
		Result c = ConfigMain.getInstance().getResultSelector().getById("c");
		// Only x is dropped, for its unknown material.
		assertEquals(4, c.getItems().size());
		assertFalse(!c.getRandomAmount().isEmpty() || c.hasParticle() || c.hasEffect());
		assertTrue(ConfigMain.getInstance().getResultSelector().containsId("d"));
	}

	@Test
	void resultsArePickedByWeightAndFoundById() throws Exception {
		start(null);
		ResultSelector selector = ConfigMain.getInstance().getResultSelector();
		int nuggets = 0;
		for(int i = 0; i < 10000; i++) if(selector.getRandomResult() == selector.getById("nuggets")) nuggets++;
		// Nuggets should win about 6000 of 10000 picks, so they hold about 60% of the default
		// weight.
		assertEquals(6000, nuggets, 300);
		assertFalse(selector.containsId("a"));
		assertEquals(Arrays.asList("nuggets", "pearl", "nothing"), ConfigMain.getInstance().getAllResults());
	}
}
