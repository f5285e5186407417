/*
 * Checks the server cue API against stub players, whose channel set decides whether they can
 * receive a cue and whose received list records what was sent.
 */
package com.od105.bossmusic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

class BossMusicApiTest {
	private static final class_2960 RULE = class_2960.method_60655("bossmusic", "final_boss");

	/**
	 * withChannel adds the cue payload's id, which the stub's canSend looks for, and tick sets the
	 * world time that play reads.
	 */
	private static class_3222 player(long tick, boolean withChannel) {
		class_3218 level = new class_3218();
		level.tick = tick;
		class_3222 player = new class_3222(level);
		if (withChannel) {
			player.channels.add(ServerAudioCuePayload.ID.id());
		}
		return player;
	}

	@Test
	void playAndStopReachOnlyPlayersWithTheChannel() {
		class_3222 modded = player(1000, true);
		class_3222 vanilla = player(1000, false);
		assertTrue(BossMusicApi.play(modded, RULE));
		assertFalse(BossMusicApi.play(vanilla, RULE));
		assertTrue(BossMusicApi.stop(modded, RULE));
		// A play cue carries the world time plus 2 (1000 gives 1002), and a stop cue carries 0.
		assertEquals(List.of(new ServerAudioCuePayload(RULE, true, 1002), new ServerAudioCuePayload(RULE, false, 0)),
				modded.received);
		assertEquals(List.of(), vanilla.received);
	}

	@Test
	void severalPlayersShareTheFirstPlayersTickAndCountOnlyThoseReached() {
		class_3222 first = player(1000, true);
		class_3222 vanilla = player(5000, false);
		class_3222 other = player(5000, true);
		// other's world is at 5000, yet its cue says 1002, taken from the first player; vanilla is
		// skipped and not counted, so 2 of 3.
		assertEquals(2, BossMusicApi.play(List.of(first, vanilla, other), RULE));
		// An empty list reaches nobody and gives 0.
		assertEquals(0, BossMusicApi.play(List.of(), RULE));
		assertEquals(2, BossMusicApi.stop(List.of(first, vanilla, other), RULE));
		assertEquals(List.of(new ServerAudioCuePayload(RULE, true, 1002), new ServerAudioCuePayload(RULE, false, 0)),
				other.received);
		assertEquals(List.of(), vanilla.received);
	}
}
