/*
 * Empty type for the entries of Task.vStep, where the test expects Step instances.
 */
package valvonix;

public class Step {
}
