/*
 * Tests ServerGameData.read on packets framed as marker, length and data: a compressed
 * stubs/config.json must fill the DataCenter tables with the expected counts and types, and a
 * wrong marker or a negative length must raise an IOException with a fixed message.
 */
package valvonix;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.zip.DeflaterOutputStream;
import org.junit.Test;

public class ServerGameDataTest {
    /**
     * Writes marker and length as big-endian ints before data; the length is written as given, not
     * taken from data, so a test can send a negative one.
     */
    private static Reader packet(int marker, int length, byte[] data) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(marker);
        out.writeInt(length);
        out.write(data);
        return new Reader(new ByteArrayInputStream(bytes.toByteArray()));
    }

    @Test
    public void readsTheServerConfiguration() throws Exception {
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        // Closing the deflater finishes its output, so compressed is complete before its size is
        // framed.
        try (DeflaterOutputStream out = new DeflaterOutputStream(compressed)) {
            out.write(Files.readAllBytes(Paths.get("stubs/config.json")));
        }
        DataCenter data = new DataCenter();
        ServerGameData.read(packet(0x53514C32, compressed.size(), compressed.toByteArray()), data);
        assertEquals(3, data.MapTemplate.length);
        assertEquals(4, data.MobTemplate.length);
        assertEquals(5, data.SkillTemplate.length);
        assertEquals(2, data.skillAnimations.size());
        assertEquals(1, ((SkillAnimation) data.skillAnimations.get((short) 1)).a);
        assertEquals(2, ((SkillAnimation) data.skillAnimations.get((short) 2)).a);
        assertTrue(data.vSkillClan.get(0) instanceof SkillClan);
        assertEquals(2, data.Task[0].vStep.size());
        assertTrue(data.Task[0].vStep.get(1) instanceof Step);
    }

    @Test
    public void refusesABadHeader() {
        // The first marker differs from the accepted one only in its last byte; the second call
        // keeps the accepted marker but sends length -1.
        assertEquals("Invalid SQL configuration packet", assertThrows(IOException.class,
                () -> ServerGameData.read(packet(0x53514C33, 0, new byte[0]), new DataCenter())).getMessage());
        assertEquals("Invalid SQL configuration length", assertThrows(IOException.class,
                () -> ServerGameData.read(packet(0x53514C32, -1, new byte[0]), new DataCenter())).getMessage());
    }
}
