// Stand-in for the Tinkers' Construct API (stubs/): the members the mod calls.
package tconstruct.tools;

import net.minecraft.item.Item;
import tconstruct.library.tools.DynamicToolPart;
import tconstruct.library.tools.ToolCore;

public class TinkerTools
{
	/** Crafting materials by damage value (8: necrotic bone). */
	public static Item materials = new Item();
	public static ToolCore cleaver = new ToolCore();
	public static DynamicToolPart toolRod = new DynamicToolPart();
}
