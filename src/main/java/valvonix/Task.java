/*
 * Task record whose raw vStep Vector holds its steps, cast by callers.
 */
package valvonix;

import java.util.Vector;

public class Task {
    public Vector vStep;
}
