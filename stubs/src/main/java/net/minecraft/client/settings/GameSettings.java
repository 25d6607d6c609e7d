// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.client.settings;

import net.minecraft.client.audio.SoundCategory;

public class GameSettings
{
	public KeyBinding field_74351_w = new KeyBinding("key.forward", 17, "key.categories.movement");
	public KeyBinding field_74370_x = new KeyBinding("key.left", 30, "key.categories.movement");
	public KeyBinding field_74368_y = new KeyBinding("key.back", 31, "key.categories.movement");
	public KeyBinding field_74366_z = new KeyBinding("key.right", 32, "key.categories.movement");
	public KeyBinding field_74314_A = new KeyBinding("key.jump", 57, "key.categories.movement");
	public KeyBinding field_74311_E = new KeyBinding("key.sneak", 42, "key.categories.movement");
	/** keyBindAttack (mouse button 0 is key code -100) */
	public KeyBinding field_74312_F = new KeyBinding("key.attack", -100, "key.categories.gameplay");
	/** keyBindUseItem (mouse button 1) */
	public KeyBinding field_74313_G = new KeyBinding("key.use", -99, "key.categories.gameplay");
	public KeyBinding[] field_74324_K = { field_74351_w, field_74370_x, field_74368_y, field_74366_z, field_74314_A, field_74311_E, field_74312_F, field_74313_G };
	/** hideGUI */
	public boolean field_74319_N;
	/** thirdPersonView */
	public int field_74320_O;
	/** guiScale (0 = auto) */
	public int field_74335_Z;
	/** language */
	public String field_74363_ab = "en_US";

	/** getSoundLevel: every category at full volume, as the defaults are. */
	public float func_151438_a(SoundCategory category) { return 1.0F; }
}
