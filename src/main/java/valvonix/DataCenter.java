/*
 * Holds the tables ServerGameData.read fills; the Hashtable and Vector fields are raw, so callers
 * must cast their entries.
 */
package valvonix;

import java.util.Hashtable;
import java.util.Vector;

public class DataCenter {
    public Hashtable skillAnimations;
    public Vector vSkillClan;
    public Task[] Task;
    public MapTemplate[] MapTemplate;
    public MobTemplate[] MobTemplate;
    public SkillTemplate[] SkillTemplate;
}
