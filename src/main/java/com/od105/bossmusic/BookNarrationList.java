/*
 * Reads narration entries from a JSON array with Gson and finds the entry whose title and author
 * match a written book's content.
 */
package com.od105.bossmusic;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.class_9302;

/** The configured narrations, read from a JSON array. */
public record BookNarrationList(List<BookNarration> narrations) {
    /** A missing file configures no narration. */
    public static BookNarrationList load(Path file) {
        if (!Files.exists(file)) {
            return new BookNarrationList(List.of());
        }
        // Read failures are rethrown as UncheckedIOException, while malformed JSON throws straight
        // out of Gson.
        try {
            // List.of gives an unmodifiable list and rejects null elements, so a JSON null inside
            // the array fails here.
            return new BookNarrationList(List.of(new Gson().fromJson(Files.readString(file), BookNarration[].class)));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * forceAscii is passed only to the title lookup; the author is compared as stored, and the
     * first matching entry wins.
     */
    @Nullable
    public BookNarration find(class_9302 content, boolean forceAscii) {
        String title = content.comp_2419().method_57140(forceAscii);
        return narrations.stream()
                .filter(n -> n.title().equals(title) && n.author().equals(content.comp_2420()))
                .findFirst().orElse(null);
    }
}
