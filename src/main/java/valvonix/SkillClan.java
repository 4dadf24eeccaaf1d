/*
 * Empty type for DataCenter.vSkillClan entries, which the test checks are SkillClan instances.
 */
package valvonix;

public class SkillClan {
}
