package com.od105.bossmusic;

import com.mojang.logging.LogUtils;
import com.od105.bossmusic.mixin.BookViewScreenAccessor;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_3872;
import net.minecraft.class_3935;
import net.minecraft.class_5819;
import net.minecraft.class_9302;
import net.minecraft.class_9334;

import org.slf4j.Logger;

/**
 * Client-side narration for open books. Opening a book screen plays the narration configured for that
 * book; closing it applies the narration's stop policy.
 */
public final class BookNarrationManager {
    private static final Logger LOGGER = LogUtils.getLogger();
    /**
     * A playing book sound must be inactive for this many consecutive ticks before repeat/timing
     * state advances.
     */
    private static final int STOPPED_CONFIRM_TICKS = 5;

    private final BookNarrationList narrations;
    private final class_5819 random = class_5819.method_43047();

    /** Open book screen, or {@code null} when no book is being tracked. */
    @Nullable private class_3872 openScreen;

    /** Stable identity of the active book. */
    @Nullable private BookKey openBook;
    /** Narration for the open book; null when no narration is configured for it. */
    @Nullable private BookNarration activeNarration;
    /** The current sound, while it is still playing. */
    @Nullable private BookNarrationSound playing;

    /** Whether the narration has played at least once since the book was opened. */
    private boolean started;

    /**
     * INTERVAL countdown in ticks. With intervalTicks 40 it is set to 40 on the tick the sound is
     * confirmed stopped, and that same tick already counts it down to 39. Playback restarts on the
     * 40th such tick, which comes after the grace window.
     */
    private int intervalLeft;
    /**
     * Number of consecutive ticks the current sound has been reported inactive. Reset whenever it
     * is active or a new sound starts.
     */
    private int inactiveTicks;

    public BookNarrationManager(BookNarrationList narrations) {
        this.narrations = narrations;
    }

    /**
     * The written book content held in the main hand, or else in the off hand. Returns {@code null}
     * outside gameplay and when neither hand holds a written book.
     */
    @Nullable
    static class_9302 heldBook(class_310 minecraft) {
        if (minecraft.field_1724 == null) {
            return null;
        }
        class_9302 main = minecraft.field_1724.method_6047().method_58694(class_9334.field_49606);
        if (main != null) {
            return main;
        }
        return minecraft.field_1724.method_6079().method_58694(class_9334.field_49606);
    }

    /** Client tick: track the open book and maintain its narration. */
    public void tick(class_310 minecraft) {
        // Any screen other than class_3872, or no player, counts as closing the book.
        if (!(minecraft.field_1755 instanceof class_3872 screen) || minecraft.field_1724 == null) {
            closeBook(minecraft);
            return;
        }
        OpenedBook opened = findOpenBook(minecraft, screen);
        if (opened == null) {
            // A book screen without its stack is transitional; preserve state until it appears.
            return;
        }
        BookKey key = BookKey.of(opened.content());
        // Same screen and same book: only keep the narration going. A new screen, or the same
        // screen showing a different book, restarts from scratch.
        if (screen == openScreen && key.equals(openBook)) {
            maintainSound(minecraft);
            return;
        }

        // Also resets repeat state, so a book without narration leaves nothing half-counted.
        stopSound(minecraft);
        openScreen = screen;
        openBook = key;
        boolean forceAscii = minecraft.method_33883();
        activeNarration = narrations.find(opened.content(), forceAscii);
        if (activeNarration == null) {
            LOGGER.debug("[{}] No narration configured for book '{}' by '{}'",
                    "bossmusic", opened.content().comp_2419().method_57140(forceAscii), opened.content().comp_2420());
            return;
        }
        resetRepeatState();
        playSound(minecraft);
    }

    /** Stops any narration immediately and forgets the open book. */
    public void stopNow(class_310 minecraft) {
        stopSound(minecraft);
        openScreen = null;
        openBook = null;
        activeNarration = null;
    }

    private void closeBook(class_310 minecraft) {
        if (openScreen == null) {
            return;
        }
        // A ONCE narration without stop-on-close keeps playing after the book is closed.
        if (activeNarration != null && (activeNarration.stopOnClose()
                || activeNarration.playback().mode() != PlaybackSettings.Mode.ONCE)) {
            stopSound(minecraft);
        }
        openScreen = null;
        openBook = null;
        activeNarration = null;
    }

    private void stopSound(class_310 minecraft) {
        if (playing != null) {
            minecraft.method_1483().method_4870(playing);
            playing = null;
        }
        resetRepeatState();
    }

    /** Keep the current book's narration playing, subject to its mode. */
    private void maintainSound(class_310 minecraft) {
        if (activeNarration == null) {
            return;
        }
        if (playing != null && minecraft.method_1483().method_4877(playing)) {
            inactiveTicks = 0;
            return;
        }
        // Do not consume a ONCE or decrement INTERVAL before this sound has remained inactive for the
        // full grace window.
        if (playing != null && ++inactiveTicks <= STOPPED_CONFIRM_TICKS) {
            return;
        }
        if (playing != null) {
            playing = null;
            inactiveTicks = 0;
            if (activeNarration.playback().mode() == PlaybackSettings.Mode.INTERVAL) {
                intervalLeft = activeNarration.playback().intervalTicks();
            }
        }
        boolean ready = switch (activeNarration.playback().mode()) {
            // started is only cleared by resetRepeatState, so a ONCE narration plays once per
            // opening.
            case ONCE -> !started;
            case LOOP -> true;
            case INTERVAL -> {
                if (!started) {
                    yield true;
                }
                // When intervalLeft is already 0, for example if intervalTicks is 0 or negative,
                // there is no gap and it replays at once.
                if (intervalLeft > 0 && --intervalLeft > 0) {
                    yield false;
                }
                yield true;
            }
        };
        if (ready) {
            playSound(minecraft);
        }
    }

    private void playSound(class_310 minecraft) {
        if (activeNarration == null) {
            return;
        }
        BookNarration.Audio audio = activeNarration.select(random);
        playing = new BookNarrationSound(activeNarration, audio);
        minecraft.method_1483().method_4873(playing);
        started = true;
        inactiveTicks = 0;
        LOGGER.info("[{}] Playing book narration '{}' ({})",
                "bossmusic", audio.file(), activeNarration.playback().mode().id());
    }

    private void resetRepeatState() {
        started = false;
        intervalLeft = 0;
        inactiveTicks = 0;
    }

    private record OpenedBook(class_9302 content) {
    }

    /** Resolve the stack whose book the open screen is showing. */
    @Nullable
    private static OpenedBook findOpenBook(class_310 minecraft, class_3872 screen) {
        // For a class_3935 screen the book comes from that screen's own stack, not from the
        // player's inventory.
        if (screen instanceof class_3935 lectern) {
            return fromStack(lectern.method_17573().method_17418());
        }
        if (minecraft.field_1724 == null) {
            return null;
        }
        // Match the pages held by the screen's private book access field; falls back to the first book found.
        class_3872.class_3931 access = ((BookViewScreenAccessor) screen).bossmusic$getBookAccess();
        // Search order is main hand, off hand, then inventory slots. Earlier stacks win both the
        // exact match and the fallback.
        List<class_1799> stacks = new ArrayList<>();
        stacks.add(minecraft.field_1724.method_6047());
        stacks.add(minecraft.field_1724.method_6079());
        for (int slot = 0; slot < minecraft.field_1724.method_31548().method_5439(); slot++) {
            stacks.add(minecraft.field_1724.method_31548().method_5438(slot));
        }
        OpenedBook first = null;
        for (class_1799 stack : stacks) {
            OpenedBook candidate = fromStack(stack);
            if (candidate == null) {
                continue;
            }
            if (first == null) {
                first = candidate;
            }
            // The candidate's pages are rendered with the same forceAscii setting before comparing
            // them with the pages the screen shows.
            if (candidate.content().method_57525(minecraft.method_33883()).equals(access.comp_2438())) {
                return candidate;
            }
        }
        // Null only when no written book is found anywhere, and in that case tick keeps its
        // current state.
        return first;
    }

    @Nullable
    private static OpenedBook fromStack(class_1799 stack) {
        class_9302 contents = stack.method_58694(class_9334.field_49606);
        return contents == null ? null : new OpenedBook(contents);
    }

    /** Identity of a book: raw title, author and a hash of its pages. */
    private record BookKey(String title, String author, int pagesHash) {
        /**
         * Two books are treated as the same only if title, author and the pages hash all match.
         * Objects.hash of the single pages list gives 31 + its hashCode.
         */
        static BookKey of(class_9302 content) {
            return new BookKey(
                    content.comp_2419().comp_2369(),
                    content.comp_2420(),
                    Objects.hash(content.comp_2422()));
        }
    }
}
