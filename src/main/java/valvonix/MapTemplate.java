/*
 * Empty element type of the DataCenter.MapTemplate array; it declares no fields.
 */
package valvonix;

public class MapTemplate {
}
