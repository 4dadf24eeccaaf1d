/*
 * Deflate-compresses the file named by the first argument, frames it as marker, compressed length
 * and data, and passes that packet to ServerGameData.read with an empty DataCenter.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.zip.DeflaterOutputStream;
import valvonix.DataCenter;
import valvonix.Reader;
import valvonix.ServerGameData;

public class ReadConfig {
    public static void main(String[] args) throws Exception {
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        // Closing this stream finishes the deflate output, so the size written below covers every
        // compressed byte.
        try (DeflaterOutputStream out = new DeflaterOutputStream(compressed)) {
            out.write(Files.readAllBytes(Paths.get(args[0])));
        }
        ByteArrayOutputStream packet = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(packet);
        out.writeInt(0x53514C32);
        out.writeInt(compressed.size());
        compressed.writeTo(out);
        ServerGameData.read(new Reader(new ByteArrayInputStream(packet.toByteArray())), new DataCenter());
    }
}
