package com.od105.bossmusic;

import java.util.List;

import net.minecraft.class_5819;

/** The narration configured for one book, matched by title and author. */
public record BookNarration(String title, String author, List<Audio> audio, PlaybackSettings playback,
        boolean stopOnClose) {
    Audio select(class_5819 random) {
        return audio.get(random.method_43048(audio.size()));
    }

    public record Audio(String file) {
    }
}
