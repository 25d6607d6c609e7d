// Stand-in for the Tinkers' Construct API (stubs/): the members the mod calls.
package tconstruct.library.tools;

import net.minecraft.item.Item;

/** A tool part whose damage value is its material id. */
public class DynamicToolPart extends Item
{
}
