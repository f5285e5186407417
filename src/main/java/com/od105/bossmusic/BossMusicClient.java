/*
 * Builds one narration manager from the config at client start, runs it at the end of every client
 * tick and stops its sound at once on disconnect.
 */
package com.od105.bossmusic;

import java.nio.file.Path;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;

/** Client start: narrates open books from {@code config/bossmusic/books.json}. */
public final class BossMusicClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // The path is relative to the working directory, and the file is read only here, so later
        // edits take effect only after a restart.
        BookNarrationManager manager =
                new BookNarrationManager(BookNarrationList.load(Path.of("config", "bossmusic", "books.json")));
        ClientTickEvents.END_CLIENT_TICK.register(manager::tick);
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> manager.stopNow(client));
    }
}
