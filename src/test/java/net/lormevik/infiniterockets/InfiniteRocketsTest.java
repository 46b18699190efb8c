/*
 * Drives the InfiniteRockets plug-in through the stub console server. Each test feeds a script of
 * console lines separated by ';' and compares everything the server printed, also joined by ';'.
 * Each run builds a new server over the same temporary folder, and the last test calls run on that
 * folder more than once.
 */
package net.lormevik.infiniterockets;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.*;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class InfiniteRocketsTest {
    @TempDir
    File folder;

    /**
     * Turns each ';' into a newline so one string holds the whole script; with no "stop" line the
     * server reads to end of input and then calls onDisable.
     */
    String run(String lines) throws Exception {
        var out = new ByteArrayOutputStream();
        new Server(getClass().getClassLoader(), folder, new PrintStream(out))
                .run(new BufferedReader(new StringReader(lines.replace(';', '\n'))));
        // Joins printed lines with ';', so every expected string ends in ';' and no output gives
        // "".
        return out.toString().replace('\n', ';');
    }

    @Test
    void togglerocketsCyclesStagesAndMovesTheOffhandItem() throws Exception {
        // Three toggles step the stage 1, 2, 3. After one tick the five offhand rockets sit in
        // slot 0 and the offhand holds one rocket of power 3. A fourth toggle wraps to stage 0,
        // and after two ticks the offhand is empty again.
        assertEquals("[bob] Stage of bob set to 1;[bob] Stage of bob set to 2;[bob] Stage of bob set to 3;"
                + "bob has {0=FIREWORK_ROCKET x5 power 0, 40=FIREWORK_ROCKET x1 power 3};"
                + "[bob] Stage of bob set to 0;bob has {0=FIREWORK_ROCKET x5 power 0};",
                run("join bob;give bob 40 FIREWORK_ROCKET 5;bob /togglerockets;bob /togglerockets;"
                        + "bob /togglerockets;tick 1;inv bob;bob /togglerockets;tick 2;inv bob"));
        String full = "join bob;give bob 40 FIREWORK_ROCKET 5";
        // Fills all 36 main slots, so the offhand stack of five finds no room and is dropped at
        // the player instead.
        for (int slot = 0; slot < 36; slot++) full += ";give bob " + slot + " FIREWORK_ROCKET 1";
        assertEquals("bob drops FIREWORK_ROCKET x5 power 0;[bob] Stage of bob set to 1;", run(full + ";bob /togglerockets"));
    }

    @Test
    void togglerocketsotherTogglesAnOnlinePlayerByName() throws Exception {
        // "ann" never joined, so the command fails and the console gets the usage line from
        // plugin.yml.
        assertEquals("[CONSOLE] Stage of bob set to 1;[CONSOLE] /togglerocketsother <player>;",
                run("join bob;/togglerocketsother bob;/togglerocketsother ann"));
    }

    @Test
    void togglerocketsoffStopsTheRefillAndIsForPlayersOnly() throws Exception {
        // The final console line shows that the command is refused without a player and only the
        // usage line is printed.
        assertEquals("[bob] Stage of bob set to 1;[bob] Stage of bob set to 0;bob has {};[CONSOLE] /togglerocketsoff;",
                run("join bob;bob /togglerockets;bob /togglerocketsoff;tick 2;inv bob;/togglerocketsoff"));
    }

    @Test
    void offhandClickIsCancelledOnlyWhileRocketsAreOn() throws Exception {
        // Slot 3 is never cancelled, and after quit and rejoin the offhand click is allowed again,
        // so rejoining leaves rockets off.
        assertEquals("[bob] Stage of bob set to 1;click cancelled;click allowed;[bob] Stage of bob set to 0;click allowed;"
                + "[bob] Stage of bob set to 1;click allowed;", run("join bob;bob /togglerockets;click bob 40;click bob 3;"
                + "bob /togglerocketsoff;click bob 40;bob /togglerockets;quit bob;join bob;click bob 40"));
    }

    @Test
    void deathDropsNoInfiniteRocketButAStack() throws Exception {
        // Only the seven rockets from slot 2 are dropped; no offhand rocket appears in the drops.
        assertEquals("[bob] Stage of bob set to 1;bob drops [FIREWORK_ROCKET x7 power 0];",
                run("join bob;give bob 2 FIREWORK_ROCKET 7;bob /togglerockets;tick 1;die bob"));
    }

    @Test
    void quitWithRocketsOnClearsTheOffhandAtTheNextLoginOnly() throws Exception {
        run("join bob;bob /togglerockets;quit bob");
        // The first login after quitting with rockets on empties the offhand after one tick; the
        // second leaves it alone, so the clearing happens once.
        String login = "join bob;give bob 40 FIREWORK_ROCKET 1;tick 1;inv bob";
        assertEquals("bob has {};", run(login));
        assertEquals("bob has {40=FIREWORK_ROCKET x1 power 0};", run(login));
    }
}
