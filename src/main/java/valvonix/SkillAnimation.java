/*
 * Holds one short field, a; in the test data, each entry's a equals its key.
 */
package valvonix;

public class SkillAnimation {
    public short a;
}
