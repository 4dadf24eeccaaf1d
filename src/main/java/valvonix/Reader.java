/*
 * Wraps an input stream in a DataInputStream, exposed as dis, for big-endian reads.
 */
package valvonix;

import java.io.DataInputStream;
import java.io.InputStream;

public class Reader {
    public DataInputStream dis;

    public Reader(InputStream in) {
        dis = new DataInputStream(in);
    }
}
