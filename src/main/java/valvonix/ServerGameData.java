/*
 * Reads one game-configuration packet from the reader's stream and loads it into a DataCenter. A
 * marker int and a length prefix come first, then a zlib-compressed block that is inflated and
 * parsed as UTF-8 JSON. Each top-level JSON key is written by reflection onto the public
 * DataCenter field of the same name. Skill animations are indexed by their a value, and each
 * Task's vStep is filled in afterward from its own JSON entry.
 */
package valvonix;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Field;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

public final class ServerGameData {
    private static final Gson JSON = new Gson();

    private ServerGameData() {
    }

    public static void read(Reader reader, DataCenter target) throws Exception {
        // "SQL2" packet marker
        if (reader.dis.readInt() != 0x53514C32) {
            throw new java.io.IOException("Invalid SQL configuration packet");
        }
        int length = reader.dis.readInt();
        // The compressed length and the inflated size share the same 16 MiB (16777216 bytes) cap,
        // so a bad length cannot force a huge allocation.
        if (length < 0 || length > 16777216) {
            throw new java.io.IOException("Invalid SQL configuration length");
        }
        byte[] data = new byte[length];
        reader.dis.readFully(data);
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        try (java.util.zip.InflaterInputStream compressed = new java.util.zip.InflaterInputStream(
                new java.io.ByteArrayInputStream(data))) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = compressed.read(buffer)) != -1) {
                // The check runs before the write, so exactly 16777216 inflated bytes are accepted
                // and one more byte fails.
                if (bytes.size() + n > 16777216) {
                    throw new java.io.IOException("SQL configuration too large");
                }
                bytes.write(buffer, 0, n);
            }
        }

        JsonObject root = new JsonParser().parse(
                new String(bytes.toByteArray(), java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : root.entrySet()) {
            if (entry.getKey().equals("skillAnimations")) {
                SkillAnimation[] animations = JSON.fromJson(entry.getValue(), SkillAnimation[].class);
                Hashtable<Short, SkillAnimation> values = new Hashtable<Short, SkillAnimation>();
                for (SkillAnimation value : animations) {
                    // When two animations share the same a, the later one replaces the earlier
                    // one.
                    values.put(value.a, value);
                }
                target.skillAnimations = values;
                continue;
            }
            // getField finds only public fields, so an unknown key throws NoSuchFieldException and
            // aborts the read, while fields already set stay changed.
            Field field = DataCenter.class.getField(entry.getKey());
            if (entry.getKey().equals("vSkillClan")) {
                // This key is decoded with an explicit Vector<SkillClan> type instead of the
                // field's declared generic type.
                field.set(target, JSON.fromJson(entry.getValue(), new TypeToken<Vector<SkillClan>>() {
                }.getType()));
            } else {
                field.set(target, JSON.fromJson(entry.getValue(), field.getGenericType()));
            }
        }
        JsonArray tasks = root.getAsJsonArray("Task");
        // This runs after the main loop, so target.Task already holds the array decoded from the
        // same "Task" JSON, and JSON element i supplies the vStep for Task i.
        for (int i = 0; i < target.Task.length; i++) {
            target.Task[i].vStep = JSON.fromJson(tasks.get(i).getAsJsonObject().get("vStep"),
                    new TypeToken<Vector<Step>>() {
                    }.getType());
        }
        System.out.println("SQL game configuration received: maps=" + target.MapTemplate.length +
                " mobs=" + target.MobTemplate.length + " skills=" + target.SkillTemplate.length);
    }
}
