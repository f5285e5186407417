package com.od105.bossmusic;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

/** How a narration repeats while its book stays open. */
public record PlaybackSettings(Mode mode, int intervalTicks) {
    public enum Mode {
        @SerializedName("once") ONCE,
        @SerializedName("loop") LOOP,
        @SerializedName("interval") INTERVAL;

        public String id() {
            return name().toLowerCase(Locale.ROOT);
        }
    }
}
