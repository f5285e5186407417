/*
 * Drives the narration manager one tick call at a time and reads the stub sound manager's playing
 * list to see what it started or stopped. The entries are Loop, Interval (every 10 ticks), Once,
 * and Told (once with stopOnClose). Clearing the list stands for a sound that ended on its own.
 */
package com.od105.bossmusic;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Optional;

import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_3872;
import net.minecraft.class_3916;
import net.minecraft.class_3935;
import net.minecraft.class_746;
import net.minecraft.class_9262;
import net.minecraft.class_9302;
import net.minecraft.class_9334;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BookNarrationManagerTest {
    /**
     * JUnit makes a new instance for each test method, so every test gets a fresh client and sound
     * manager.
     */
    private final class_310 client = new class_310();
    private BookNarrationManager manager;

    @BeforeEach
    void setUp(@TempDir Path dir) throws IOException {
        Path file = dir.resolve("books.json");
        Files.writeString(file, """
                [{"title": "Loop", "author": "od105", "audio": [{"file": "loop"}], "playback": {"mode": "loop"}},
                 {"title": "Interval", "author": "od105", "audio": [{"file": "interval"}],
                  "playback": {"mode": "interval", "intervalTicks": 10}},
                 {"title": "Once", "author": "od105", "audio": [{"file": "once"}], "playback": {"mode": "once"}},
                 {"title": "Told", "author": "od105", "audio": [{"file": "once"}], "playback": {"mode": "once"},
                  "stopOnClose": true}]
                """);
        manager = new BookNarrationManager(BookNarrationList.load(file));
        client.field_1724 = new class_746();
    }

    private static class_1799 book(String title, String page) {
        class_1799 stack = new class_1799();
        // Title and page get no filtered variant, so raw and filtered text match, and the author
        // matches every config entry.
        stack.components.put(class_9334.field_49606, new class_9302(new class_9262<>(title, Optional.empty()),
                "od105", List.of(new class_9262<>(page, Optional.empty()))));
        return stack;
    }

    private void openOnLectern(String title) {
        // The stub lectern screen shows no pages of its own, so a match here can come only from
        // the handler's book.
        client.field_1755 = new class_3935(new class_3916(book(title, "page")));
    }

    private void tick(int times) {
        for (int i = 0; i < times; i++) {
            manager.tick(client);
        }
    }

    private String playing() {
        // Each sound prints as its id, so a Loop narration reads as [bossmusic:loop].
        return client.soundManager.playing.toString();
    }

    @Test
    void openingANamedBookPlaysItsNarration() {
        client.field_1724.mainHand = book("Once", "other page");
        client.field_1724.inventory.slots.add(book("Loop", "page"));
        // The screen shows "page", which only the Loop stack in the inventory has, while the held
        // Once book has "other page", so Loop is expected.
        client.field_1755 = new class_3872(new class_3872.class_3931(List.of("page")));
        tick(1);
        assertEquals("[bossmusic:loop]", playing());

        openOnLectern("Once");
        tick(1);
        // Opening another book replaced Loop rather than adding to it.
        assertEquals("[bossmusic:once]", playing());

        openOnLectern("Unnamed");
        tick(1);
        // A title that is not in the config plays nothing, and the earlier Once sound is gone as
        // well.
        assertEquals("[]", playing());
    }

    @Test
    void afterTheGraceWindowLoopAndIntervalPlayAgainAndOnceDoesNot() {
        openOnLectern("Loop");
        tick(1);
        client.soundManager.playing.clear();
        // After the clear, Loop stays silent for five ticks and starts again on the sixth.
        tick(5);
        assertEquals("[]", playing());
        tick(1);
        assertEquals("[bossmusic:loop]", playing());

        openOnLectern("Interval");
        tick(1);
        client.soundManager.playing.clear();
        // Interval waits longer: fourteen silent ticks, then a replay on the fifteenth.
        tick(14);
        assertEquals("[]", playing());
        tick(1);
        assertEquals("[bossmusic:interval]", playing());

        openOnLectern("Once");
        tick(1);
        client.soundManager.playing.clear();
        tick(30);
        assertEquals("[]", playing());
    }

    @Test
    void closingStopsExceptOnceWithoutStopOnCloseAndStopNowStopsAtOnce() {
        for (String title : List.of("Loop", "Told")) {
            openOnLectern(title);
            tick(1);
            client.field_1755 = null;
            // Closing the screen stops Loop, and Told because of stopOnClose, within one tick.
            tick(1);
            assertEquals("[]", playing());
        }

        openOnLectern("Once");
        tick(1);
        client.field_1755 = null;
        tick(1);
        // Once without stopOnClose keeps playing after the screen closes, and stopNow removes it
        // without a tick.
        assertEquals("[bossmusic:once]", playing());
        manager.stopNow(client);
        assertEquals("[]", playing());
    }
}
