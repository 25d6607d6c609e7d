// Stand-in for the Tinkers' Construct API (stubs/): the members the mod calls.
package tconstruct.library.tools;

import net.minecraft.item.Item;

/** A modular tool; its parts' material ids live in the stack's "InfiTool" tag (Head, Handle, Accessory, Extra). */
public class ToolCore extends Item
{
}
