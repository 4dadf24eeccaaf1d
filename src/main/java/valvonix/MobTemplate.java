package valvonix;

/**
 * Empty element type of the DataCenter.MobTemplate array; it declares no fields.
 */
public class MobTemplate {
}
