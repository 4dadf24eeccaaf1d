/*
 * Empty element type of the DataCenter.SkillTemplate array; it declares no fields.
 */
package valvonix;

public class SkillTemplate {
}
