// Stand-in for the game: starts the mod as Fabric would and drives it.
package example;

import com.od105.bossmusic.BossMusicApi;
import com.od105.bossmusic.BossMusicClient;
import com.od105.bossmusic.ServerAudioCuePayload;

import java.util.List;
import java.util.Optional;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.minecraft.*;

public final class ExampleHost {
    public static void main(String[] args) {
        new BossMusicClient().onInitializeClient();
        class_310 client = new class_310();
        client.field_1724 = new class_746();
        class_9302 book = new class_9302(new class_9262<>(args[0], Optional.empty()), args[1],
                List.of(new class_9262<>("Page one", Optional.empty())));
        client.field_1724.mainHand.components.put(class_9334.field_49606, book);
        client.field_1755 = new class_3872(new class_3872.class_3931(book.method_57525(false)));
        String last = "[]";
        for (int tick = 1; tick <= 40; tick++) {
            if (tick == 20) {
                client.soundManager.playing.clear(); // its audio ran out
            }
            if (tick == 30) {
                client.field_1755 = null;
            }
            // Fabric runs these handlers itself at the end of every client tick; here they are
            // called by hand for 40 ticks.
            ClientTickEvents.END_CLIENT_TICK.handlers.forEach(h -> h.onEndTick(client));
            String now = client.soundManager.playing.toString();
            if (!now.equals(last)) {
                System.out.println("tick " + tick + ": playing " + now);
                last = now;
            }
        }
        ClientPlayConnectionEvents.DISCONNECT.handlers.forEach(h -> h.onPlayDisconnect(new class_634(), client));

        class_3218 level = new class_3218();
        level.tick = 1000;
        class_3222 first = new class_3222(level);
        class_3222 second = new class_3222(level);
        first.channels.add(ServerAudioCuePayload.ID.id());
        class_2960 rule = class_2960.method_60655("bossmusic", args[2]);
        System.out.println("started for " + BossMusicApi.play(List.of(first, second), rule) + " of 2 players");
        BossMusicApi.stop(first, rule);
        System.out.println("first received " + first.received + "\nsecond received " + second.received);
    }
}
